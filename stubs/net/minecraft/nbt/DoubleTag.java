// Stand-in for Minecraft's DoubleTag: an NBT double.
package net.minecraft.nbt;

public record DoubleTag(double value) implements Tag {
    public static DoubleTag valueOf(double v) { return new DoubleTag(v); }
    public byte getId() { return TAG_DOUBLE; }
    public DoubleTag copy() { return this; }
    public String getAsString() { return Double.toString(value); }
    @Override public String toString() { return value + "d"; }
}
