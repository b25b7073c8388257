// Stand-in for Minecraft's ModelPart: a baked tree of posed boxes.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public final class ModelPart {
    public float x, y, z, xRot, yRot, zRot;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart getChild(String name) {
        ModelPart part = children.get(name);
        if (part == null)
            throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    public void loadPose(PartPose pose) {
        x = pose.x(); y = pose.y(); z = pose.z();
        xRot = pose.xRot(); yRot = pose.yRot(); zRot = pose.zRot();
    }

    // offset is in pixels (1/16 block); rotation applied z, then y, then x
    public void translateAndRotate(PoseStack poseStack) {
        poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        if (xRot != 0 || yRot != 0 || zRot != 0)
            poseStack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
    }

    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        poseStack.pushPose();
        translateAndRotate(poseStack);
        Matrix4f pose = poseStack.last().pose();
        for (Cube cube : cubes)
            cube.emit(pose, buffer, packedLight, packedOverlay, color);
        for (ModelPart child : children.values())
            child.render(poseStack, buffer, packedLight, packedOverlay, color);
        poseStack.popPose();
    }

    // an axis-aligned box in pixels, with its texture offset
    public record Cube(int u, int v, float minX, float minY, float minZ, float maxX, float maxY, float maxZ, boolean mirror) {
        // the 8 corners, moved into block units and through the pose
        void emit(Matrix4f pose, VertexConsumer buffer, int light, int overlay, int color) {
            for (int i = 0; i < 8; i++) {
                Vector3f p = pose.transformPosition(new Vector3f(
                        ((i & 1) == 0 ? minX : maxX) / 16.0F,
                        ((i & 2) == 0 ? minY : maxY) / 16.0F,
                        ((i & 4) == 0 ? minZ : maxZ) / 16.0F));
                buffer.addVertex(p.x, p.y, p.z).setColor(color).setLight(light).setOverlay(overlay);
            }
        }
    }
}
