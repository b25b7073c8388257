// Stand-in for Minecraft's NbtOps.
package net.minecraft.nbt;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.*;

public final class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();

    public Tag createString(String v) { return new StringTag(v); }
    public Tag createInt(int v) { return new IntTag(v); }
    public Tag createDouble(double v) { return new DoubleTag(v); }
    public Tag createBoolean(boolean v) { return ByteTag.valueOf(v); }

    public Tag createMap(Map<String, Tag> map) {
        CompoundTag c = new CompoundTag();
        c.tags.putAll(map);
        return c;
    }

    public DataResult<String> getStringValue(Tag in) { return get(in instanceof StringTag s ? s.value() : null, "string", in); }
    public DataResult<Number> getNumberValue(Tag in) { return get(CompoundTag.number(in), "number", in); }
    public DataResult<Boolean> getBooleanValue(Tag in) { return getNumberValue(in).map(n -> n.byteValue() != 0); }
    public DataResult<Map<String, Tag>> getMap(Tag in) { return get(in instanceof CompoundTag c ? new LinkedHashMap<>(c.tags) : null, "compound", in); }

    private static <R> DataResult<R> get(R value, String what, Tag in) {
        return value != null ? DataResult.success(value) : DataResult.error(() -> "Not a " + what + ": " + in);
    }
}
