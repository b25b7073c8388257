// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * Lacks the level, name and permission level that the game's source carries.
 */
public record CommandSourceStack(MinecraftServer server, Entity getEntity, Vec3 getPosition, boolean isSilent) {
    public CommandSourceStack withSuppressedOutput() { return new CommandSourceStack(server, getEntity, getPosition, true); }
    public CommandSourceStack withEntity(Entity entity) { return new CommandSourceStack(server, entity, getPosition, isSilent); }
    public CommandSourceStack withPosition(Vec3 position) { return new CommandSourceStack(server, getEntity, position, isSilent); }
}
