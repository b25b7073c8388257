// Stand-in for Minecraft's LayerDefinition (the texture size is unused).
package net.minecraft.client.model.geom.builders;

public record LayerDefinition(MeshDefinition mesh) {
    public static LayerDefinition create(MeshDefinition mesh, int texWidth, int texHeight) { return new LayerDefinition(mesh); }
    public net.minecraft.client.model.geom.ModelPart bakeRoot() { return mesh.getRoot().part(); }
}
