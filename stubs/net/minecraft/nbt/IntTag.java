// Stand-in for Minecraft's IntTag: an NBT int.
package net.minecraft.nbt;

public record IntTag(int value) implements Tag {
    public static IntTag valueOf(int v) { return new IntTag(v); }
    public byte getId() { return TAG_INT; }
    public IntTag copy() { return this; }
    public String getAsString() { return Integer.toString(value); }
    @Override public String toString() { return getAsString(); }
}
