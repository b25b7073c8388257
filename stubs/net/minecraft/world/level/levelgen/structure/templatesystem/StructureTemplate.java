// Stand-in for Minecraft's StructureTemplate: placing one records it in the world; no blocks are built.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;

public record StructureTemplate(ResourceLocation id) {
    public boolean placeInWorld(ServerLevel level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
        level.structures.put(pos, id);
        return true;
    }
}
