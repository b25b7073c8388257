// Stand-in for Minecraft's PartDefinition.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public record PartDefinition(ModelPart part) {
    public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose pose) {
        // Keeps the builder's live cube list; Minecraft's copies it here.
        ModelPart child = new ModelPart(cubes.cubes, new java.util.LinkedHashMap<>(), pose);
        part.children().put(name, child);
        return new PartDefinition(child);
    }
}
