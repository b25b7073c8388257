// Stand-in for Minecraft's VertexConsumer: where a model's vertices are sent.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    VertexConsumer addVertex(float x, float y, float z);

    VertexConsumer setColor(int argb);

    default VertexConsumer setLight(int packedLight) { return this; }

    default VertexConsumer setOverlay(int packedOverlay) { return this; }
}
