// Stand-in for Minecraft's FastColor.
package net.minecraft.util;

public class FastColor {
    public static class ARGB32 {
        public static int opaque(int rgb) { return rgb | 0xFF000000; }
        public static int colorFromFloat(float a, float r, float g, float b) { return as8Bit(a) << 24 | as8Bit(r) << 16 | as8Bit(g) << 8 | as8Bit(b); }
        private static int as8Bit(float value) { return Math.max(0, Math.min(255, (int) Math.floor(value * 255.0F))); }
    }
}
