// Stand-in for Minecraft's GuiGraphics: records blits.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public record Blit(ResourceLocation texture, int x, int y, int width, int height, float poseX, float poseY) {}

    public final List<Blit> blits = new ArrayList<>();
    private final PoseStack pose = new PoseStack();
    private final int width, height;

    public GuiGraphics(int width, int height) { this.width = width; this.height = height; }

    public PoseStack pose() { return pose; }
    public int guiWidth() { return width; }
    public int guiHeight() { return height; }
    /**
     * Draws nothing and ignores u and v; it only records the call with the pose's current
     * translation.
     */
    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        var m = pose.last().pose();
        blits.add(new Blit(texture, x, y, width, height, m.m30(), m.m31()));
    }
}
