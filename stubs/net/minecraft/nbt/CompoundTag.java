// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public final class CompoundTag implements Tag {
    final Map<String, Tag> tags = new LinkedHashMap<>();

    public Tag put(String key, Tag tag) { return tags.put(key, tag); }
    public Tag get(String key) { return tags.get(key); }
    public boolean contains(String key) { return tags.containsKey(key); }

    /**
     * Exact id only; the game's 99 for any number gives false here.
     */
    public boolean contains(String key, int type) { return contains(key) && get(key).getId() == type; }
    public void putString(String key, String v) { put(key, new StringTag(v)); }
    public void putInt(String key, int v) { put(key, new IntTag(v)); }
    public String getString(String key) { return get(key) instanceof StringTag s ? s.value() : ""; }
    /**
     * Doubles truncate toward zero, where the game floors them: -1.5 gives -1, not -2.
     */
    public int getInt(String key) { Number n = number(get(key)); return n == null ? 0 : n.intValue(); }
    public CompoundTag getCompound(String key) { return get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    public Set<String> getAllKeys() { return tags.keySet(); }
    public boolean isEmpty() { return tags.isEmpty(); }
    public byte getId() { return TAG_COMPOUND; }

    static Number number(Tag t) {
        if (t instanceof ByteTag b) return b.value();
        if (t instanceof IntTag i) return i.value();
        return t instanceof DoubleTag d ? d.value() : null;
    }

    @Override
    public String toString() {
        StringJoiner j = new StringJoiner(",", "{", "}");
        tags.forEach((k, v) -> j.add((k.matches("[A-Za-z0-9._+-]+") ? k : StringTag.quote(k)) + ":" + v));
        return j.toString();
    }
}
