// Stand-in for Minecraft's Tag.
package net.minecraft.nbt;

public interface Tag {
    int TAG_BYTE = 1, TAG_INT = 3, TAG_DOUBLE = 6, TAG_STRING = 8, TAG_COMPOUND = 10;

    byte getId();
}
