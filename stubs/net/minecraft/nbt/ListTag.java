// Stand-in for Minecraft's ListTag: an NBT list of tags.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    public Tag get(int i) { return list.get(i); }
    public int size() { return list.size(); }
    public Tag set(int i, Tag t) { return list.set(i, t); }
    public void add(int i, Tag t) { list.add(i, t); }
    public Tag remove(int i) { return list.remove(i); }
    public byte getId() { return TAG_LIST; }
    public String getAsString() { return toString(); }

    public ListTag copy() {
        ListTag c = new ListTag();
        list.forEach(t -> c.add(t.copy()));
        return c;
    }
}
