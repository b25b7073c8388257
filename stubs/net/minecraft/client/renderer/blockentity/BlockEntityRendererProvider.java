// Stand-in for Minecraft's BlockEntityRendererProvider: makes a renderer from a context.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(Context context);

    // the game passes its renderers and models here; the stand-in needs none
    class Context {
        public Context() {}
    }
}
