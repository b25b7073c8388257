// Stand-in for Minecraft's ByteTag: an NBT byte, also used for booleans.
package net.minecraft.nbt;

public record ByteTag(byte value) implements Tag {
    public static ByteTag valueOf(byte v) { return new ByteTag(v); }
    public static ByteTag valueOf(boolean v) { return new ByteTag((byte) (v ? 1 : 0)); }
    public byte getId() { return TAG_BYTE; }
    public ByteTag copy() { return this; }
    public String getAsString() { return Byte.toString(value); }
    @Override public String toString() { return value + "b"; }
}
