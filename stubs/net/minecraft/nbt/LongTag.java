// Stand-in for Minecraft's LongTag: an NBT long.
package net.minecraft.nbt;

public record LongTag(long value) implements Tag {
    public static LongTag valueOf(long v) { return new LongTag(v); }
    public byte getId() { return TAG_LONG; }
    public LongTag copy() { return this; }
    public String getAsString() { return Long.toString(value); }
    @Override public String toString() { return value + "L"; }
}
