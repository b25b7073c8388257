// Stand-in for Minecraft's MeshDefinition.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class MeshDefinition {
    private final PartDefinition root = new PartDefinition(new ModelPart(java.util.List.of(), new java.util.LinkedHashMap<>(), PartPose.ZERO));

    public PartDefinition getRoot() { return root; }
}
