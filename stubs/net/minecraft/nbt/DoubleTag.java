// Stand-in for Minecraft's DoubleTag.
package net.minecraft.nbt;

public record DoubleTag(double value) implements Tag {
    public byte getId() { return TAG_DOUBLE; }
    @Override public String toString() { return value + "d"; }
}
