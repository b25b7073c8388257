// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.phys.Vec3;

public class MinecraftServer {
    private final Commands commands = new Commands();
    private final StructureTemplateManager structureManager = new StructureTemplateManager();
    private final ServerLevel overworld = new ServerLevel(this);

    public ServerLevel overworld() { return overworld; }
    public Commands getCommands() { return commands; }
    public StructureTemplateManager getStructureManager() { return structureManager; }
    /**
     * Sources start at the origin; the game's server source sits at the overworld spawn point.
     */
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, null, Vec3.ZERO, false); }
    public void tickServer() { overworld.tick(); }
}
