// Stand-in for Minecraft's CompoundTag: an ordered map of named tags.
package net.minecraft.nbt;

import java.util.*;

public final class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public Tag put(String key, Tag tag) { return tags.put(key, tag); }
    public Tag get(String key) { return tags.get(key); }
    public boolean contains(String key) { return tags.containsKey(key); }

    // True when key holds a tag of that id (TAG_ANY_NUMERIC: any number).
    public boolean contains(String key, int type) {
        Tag t = tags.get(key);
        return t != null && (t.getId() == type || type == TAG_ANY_NUMERIC && number(t) != null);
    }

    public void putString(String key, String v) { put(key, StringTag.valueOf(v)); }
    public void putInt(String key, int v) { put(key, IntTag.valueOf(v)); }
    public void putLong(String key, long v) { put(key, LongTag.valueOf(v)); }
    public void putDouble(String key, double v) { put(key, DoubleTag.valueOf(v)); }
    public void putBoolean(String key, boolean v) { put(key, ByteTag.valueOf(v)); }

    // Getters give 0 / "" / false / a new empty compound when the key is missing or of another type.
    public String getString(String key) { return get(key) instanceof StringTag s ? s.value() : ""; }
    public int getInt(String key) { Number n = number(get(key)); return n == null ? 0 : n.intValue(); }
    public long getLong(String key) { Number n = number(get(key)); return n == null ? 0 : n.longValue(); }
    public double getDouble(String key) { Number n = number(get(key)); return n == null ? 0 : n.doubleValue(); }
    public boolean getBoolean(String key) { Number n = number(get(key)); return n != null && n.byteValue() != 0; }
    public CompoundTag getCompound(String key) { return get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    public Set<String> getAllKeys() { return tags.keySet(); }
    public void remove(String key) { tags.remove(key); }
    public boolean isEmpty() { return tags.isEmpty(); }
    public int size() { return tags.size(); }
    public byte getId() { return TAG_COMPOUND; }
    public String getAsString() { return toString(); }

    public CompoundTag copy() {
        CompoundTag c = new CompoundTag();
        tags.forEach((k, v) -> c.put(k, v.copy()));
        return c;
    }

    // The value of a numeric tag, else null.
    static Number number(Tag t) {
        if (t instanceof ByteTag b) return b.value();
        if (t instanceof IntTag i) return i.value();
        if (t instanceof LongTag l) return l.value();
        if (t instanceof DoubleTag d) return d.value();
        return null;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && tags.equals(c.tags); }
    @Override public int hashCode() { return tags.hashCode(); }

    @Override
    public String toString() {
        StringJoiner j = new StringJoiner(",", "{", "}");
        tags.forEach((k, v) -> j.add((k.matches("[A-Za-z0-9._+-]+") ? k : StringTag.quote(k)) + ":" + v));
        return j.toString();
    }
}
