// Stand-in for Minecraft's FastColor: packing of colour channels into an int.
package net.minecraft.util;

public class FastColor {
    public static class ARGB32 {
        public static int alpha(int color) { return color >>> 24; }

        public static int red(int color) { return color >> 16 & 0xFF; }

        public static int green(int color) { return color >> 8 & 0xFF; }

        public static int blue(int color) { return color & 0xFF; }

        public static int color(int alpha, int red, int green, int blue) { return alpha << 24 | red << 16 | green << 8 | blue; }

        public static int opaque(int rgb) { return rgb | 0xFF000000; }

        public static int colorFromFloat(float alpha, float red, float green, float blue) {
            return color(as8Bit(alpha), as8Bit(red), as8Bit(green), as8Bit(blue));
        }

        // 0..1 to 0..255, clamped so channels cannot spill over
        private static int as8Bit(float value) { return Math.max(0, Math.min(255, (int) Math.floor(value * 255.0F))); }
    }
}
