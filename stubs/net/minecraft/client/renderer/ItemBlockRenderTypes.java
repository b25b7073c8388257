// Stand-in for Minecraft's ItemBlockRenderTypes.
package net.minecraft.client.renderer;

import java.util.HashMap;
import net.minecraft.world.level.block.Block;

public class ItemBlockRenderTypes {
    private static final HashMap<Block, RenderType> TYPES = new HashMap<>();

    public static void setRenderLayer(Block block, RenderType type) { TYPES.put(block, type); }
    public static RenderType getChunkRenderType(net.minecraft.world.level.block.state.BlockState state) {
        return TYPES.getOrDefault(state.getBlock(), RenderType.solid());
    }
}
