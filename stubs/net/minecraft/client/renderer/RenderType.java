// Stand-in for Minecraft's RenderType: a named way of drawing, maybe with a texture.
package net.minecraft.client.renderer;

import org.jetbrains.annotations.Nullable;

import net.minecraft.resources.ResourceLocation;

// a record, so two entitySolid(tex) of the same texture are equal
public record RenderType(String name, @Nullable ResourceLocation texture) {
    private static final RenderType SOLID = new RenderType("solid", null);
    private static final RenderType CUTOUT = new RenderType("cutout", null);
    private static final RenderType TRANSLUCENT = new RenderType("translucent", null);

    public static RenderType solid() { return SOLID; }

    public static RenderType cutout() { return CUTOUT; }

    public static RenderType translucent() { return TRANSLUCENT; }

    public static RenderType entitySolid(ResourceLocation texture) { return new RenderType("entity_solid", texture); }
}
