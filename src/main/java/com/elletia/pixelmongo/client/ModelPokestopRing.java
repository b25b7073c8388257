/*
 * Builds the pokestop ring as eight textured boxes under one root part, on a 512x256 texture. It
 * draws them using the caller's pose, buffer, light, overlay and tint. Vanilla model parts divide
 * offsets by 16, so an offset of 116 is 7.25 blocks.
 */
package com.elletia.pixelmongo.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;

public class ModelPokestopRing extends Model {

    /**
     * The layer is built once when the class loads, and each instance bakes its own part tree from
     * it.
     */
    private static final LayerDefinition DEFINITION = createBodyLayer();
    private final ModelPart bb_main = DEFINITION.bakeRoot().getChild("bb_main");

    public ModelPokestopRing() {
        // This render-type function is never used by renderToBuffer, which draws into whatever
        // consumer the caller passes.
        super(resourceLocation -> RenderType.solid());
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        PartDefinition bb_main = root.addOrReplaceChild("bb_main", CubeListBuilder.create(), PartPose.ZERO);

        // ring1 and ring2 are 128-unit vertical posts at x = ±116, centred on y = -240. Offsets
        // such as -7.99 and -8.01 keep the faces of adjoining boxes from being exactly coplanar.
        bb_main.addOrReplaceChild("ring1", CubeListBuilder.create().mirror().texOffs(0, 112).addBox(-7.99F, -64.0F, -7.99F, 16.0F, 128.0F, 15.9F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(116.0F, -240.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        bb_main.addOrReplaceChild("ring2", CubeListBuilder.create().mirror().texOffs(0, 112).addBox(-8.01F, -64.0F, -8.01F, 16.0F, 128.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-116.0F, -240.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        // ring3 and ring4 are turned 45° about X and 90° about Y. They sit at y = -332, between
        // the post tops at -304 and the top bar at -363.7.
        bb_main.addOrReplaceChild("ring3", CubeListBuilder.create().mirror().texOffs(320, 144).addBox(-7.99F, -48.0F, -8.01F, 16.0F, 96.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(84.6F, -332.0F, 0.0F, 0.7853982F, 1.570796F, 0.0F));

        bb_main.addOrReplaceChild("ring4", CubeListBuilder.create().mirror().texOffs(320, 144).addBox(-8.0F, -48.0F, -8.0F, 16.0F, 96.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-84.6F, -332.0F, 0.0F, -0.7853982F, 1.570796F, 0.0F));

        // ring5 is the 112-unit horizontal bar across the top.
        bb_main.addOrReplaceChild("ring5", CubeListBuilder.create().mirror().texOffs(64, 96).addBox(-56.01F, -8.0F, -7.99F, 112.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.4F, -363.7F, 0.2F, 0.0F, 0.0F, 0.0F));

        // ring6 and ring7 mirror ring3 and ring4 below the posts at y = -148, with the Y turn
        // negated.
        bb_main.addOrReplaceChild("ring6", CubeListBuilder.create().mirror().texOffs(320, 144).addBox(-8.01F, -48.0F, -7.99F, 16.0F, 96.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(84.6F, -148.0F, 0.0F, 0.7853982F, -1.570796F, 0.0F));

        bb_main.addOrReplaceChild("ring7", CubeListBuilder.create().mirror().texOffs(320, 144).addBox(-7.99F, -48.0F, -8.01F, 16.0F, 96.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-84.6F, -148.0F, 0.0F, -0.7853982F, -1.570796F, 0.0F));

        // ring8 is the bottom bar at y = -116.7.
        bb_main.addOrReplaceChild("ring8", CubeListBuilder.create().mirror().texOffs(64, 96).addBox(-56.0F, -8.0F, -8.0F, 112.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.4F, -116.7F, 0.2F, 0.0F, 0.0F, 0.0F));
        // The texOffs values above index into a 512x256 texture, so the bound image must use that
        // layout.
        return LayerDefinition.create(mesh, 512, 256);
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        // Rendering the root part draws all eight child boxes with the same tint.
        bb_main.render(poseStack, buffer, packedLight, packedOverlay, color);
    }
}
