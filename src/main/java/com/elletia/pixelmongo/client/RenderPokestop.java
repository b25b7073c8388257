/*
 * Draws a pokestop as a ring and a cube spinning in opposite directions about the vertical axis,
 * both using one solid texture. Their tint's red channel shows how much of the local player's
 * cooldown is left, and blue is fixed at 0.8. The renderer opts out of frustum culling and reports
 * a 256-block view distance.
 */
package com.elletia.pixelmongo.client;

import com.elletia.pixelmongo.Constants;
import com.elletia.pixelmongo.block.entity.PokestopBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.util.FastColor;
import net.minecraft.world.phys.AABB;

public class RenderPokestop implements BlockEntityRenderer<PokestopBlockEntity> {

    private final RenderType renderType = RenderType.entitySolid(Constants.rl("textures/models/pokestop.png"));
    private final ModelPokestopRing ring;
    private final ModelPokestopCube cube;

    public RenderPokestop(BlockEntityRendererProvider.Context context) {
        ring = new ModelPokestopRing();
        cube = new ModelPokestopCube();
    }

    @Override
    public void render(PokestopBlockEntity tile, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        float red = 0;
        LocalPlayer lp = Minecraft.getInstance().player;
        if (lp != null && tile.playerTime().containsKey(lp.getUUID())) {
            // The fraction is the remaining share of the 6000-tick cooldown: it reads 5999/6000,
            // nearly full red, just after a spin and fades to 0. With no entry, red stays at 0,
            // which leaves only blue.
            red = tile.playerTime().get(lp.getUUID()) / 6000f;
        }

        int color = FastColor.ARGB32.colorFromFloat(1, red, 0, 0.8f);
        VertexConsumer consumer = bufferSource.getBuffer(renderType);
        poseStack.pushPose();
        // The half turn about Y is applied before the 32-unit lift, and it applies to both models.
        poseStack.mulPose(Axis.YP.rotationDegrees(180));
        poseStack.translate(0, 32, 0);

        poseStack.pushPose();
        // Adding partialTick smooths the angle between ticks, because rotation grows by exactly 1
        // per tick. The ring spins about negative Y and the cube about positive Y, so they turn in
        // opposite directions.
        poseStack.mulPose(Axis.YN.rotationDegrees(tile.rotation() + partialTick));
        ring.renderToBuffer(poseStack, consumer, packedLight, packedOverlay, color);
        poseStack.popPose();

        poseStack.pushPose();
        poseStack.mulPose(Axis.YP.rotationDegrees(tile.rotation() + partialTick));
        cube.renderToBuffer(poseStack, consumer, packedLight, packedOverlay, color);
        poseStack.popPose();

        poseStack.popPose();
    }

    // should always be visible
    @Override public boolean shouldRenderOffScreen(PokestopBlockEntity pokestop) { return true; }
    /**
     * The value returned is 256 blocks.
     */
    @Override public int getViewDistance() { return 256; }
    /**
     * An infinite box means frustum checks never cull the pokestop.
     */
    @Override public AABB getRenderBoundingBox(PokestopBlockEntity blockEntity) { return AABB.INFINITE; }
}
