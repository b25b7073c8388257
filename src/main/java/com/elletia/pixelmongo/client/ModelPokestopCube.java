/*
 * Client model of a single large cube, tilted and lifted far from its origin. The layer definition
 * is built once into a static field, each instance bakes its own "bb_main" part from it, and
 * rendering draws that part with the solid render type.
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

public class ModelPokestopCube extends Model {

    private static final LayerDefinition DEFINITION = createBodyLayer();
    private final ModelPart bb_main = DEFINITION.bakeRoot().getChild("bb_main");

    public ModelPokestopCube() {
        // The texture location passed to the render-type function is ignored, so every texture
        // renders as solid.
        super(resourceLocation -> RenderType.solid());
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        PartDefinition bb_main = root.addOrReplaceChild("bb_main", CubeListBuilder.create(), PartPose.ZERO);

        // The box spans 64 units on each side centred on its pivot, the pivot sits 240 units from
        // the origin on Y, and 0.7853982 radians is 45° about both X and Z.
        bb_main.addOrReplaceChild("cube", CubeListBuilder.create().texOffs(64, 128).addBox(-32.0F, -32.0F, -32.0F, 64.0F, 64.0F, 64.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -240.0F, 0.0F, 0.7853982F, 0.0F, 0.7853982F));
        // The 512×256 size must match the texture image for the UVs starting at texOffs(64, 128)
        // to map correctly.
        return LayerDefinition.create(mesh, 512, 256);
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        bb_main.render(poseStack, buffer, packedLight, packedOverlay, color);
    }
}
