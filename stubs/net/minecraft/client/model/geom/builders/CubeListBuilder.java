// Stand-in for Minecraft's CubeListBuilder.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.geom.ModelPart.Cube;

public class CubeListBuilder {
    final List<Cube> cubes = new ArrayList<>();

    public static CubeListBuilder create() { return new CubeListBuilder(); }
    /**
     * Mirror and texture offsets are ignored here; Minecraft's builder applies them to the boxes
     * added after.
     */
    public CubeListBuilder mirror() { return this; }
    public CubeListBuilder texOffs(int u, int v) { return this; }
    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth, CubeDeformation d) {
        float g = d.grow();
        cubes.add(new Cube(x - g, y - g, z - g, x + width + g, y + height + g, z + depth + g));
        return this;
    }
}
