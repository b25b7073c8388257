// Stand-in for Minecraft's ModelPart.
package net.minecraft.client.model.geom;

import java.util.*;
import org.joml.*;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public record ModelPart(List<Cube> cubes, Map<String, ModelPart> children, PartPose pose) {
    public ModelPart getChild(String name) { return Optional.ofNullable(children.get(name)).orElseThrow(); }

    // boxes are in pixels (1/16 block); rotation is z, then y, then x
    public void render(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, int color) {
        poseStack.pushPose();
        poseStack.translate(pose.x() / 16.0F, pose.y() / 16.0F, pose.z() / 16.0F);
        if (pose.xRot() != 0 || pose.yRot() != 0 || pose.zRot() != 0)
            poseStack.mulPose(new Quaternionf().rotationZYX(pose.zRot(), pose.yRot(), pose.xRot()));
        Matrix4f m = poseStack.last().pose();
        // Emits only the eight corners of each cube with a color, ignoring light and overlay;
        // Minecraft's ModelPart draws textured faces with normals.
        for (Cube c : cubes)
            for (int i = 0; i < 8; i++) {
                Vector3f p = new Vector3f(i % 2 == 0 ? c.minX : c.maxX, (i & 2) == 0 ? c.minY : c.maxY, i < 4 ? c.minZ : c.maxZ);
                m.transformPosition(p.div(16.0F));
                buffer.addVertex(p.x, p.y, p.z).setColor(color);
            }
        for (ModelPart child : children.values())
            child.render(poseStack, buffer, light, overlay, color);
        poseStack.popPose();
    }

    public record Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {}
}
