// Stand-in for Minecraft's TagParser: reads a compound tag from text, in lenient JSON syntax (via gson).
package net.minecraft.nbt;

import com.google.gson.*;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Map;

public final class TagParser {
    public static CompoundTag parseTag(String text) throws CommandSyntaxException {
        JsonElement json;
        try {
            json = JsonParser.parseString(text); // lenient: unquoted keys and strings are fine
        } catch (JsonParseException e) {
            throw new CommandSyntaxException("Malformed tag: " + e.getMessage());
        }
        if (!json.isJsonObject()) throw new CommandSyntaxException("Expected a compound tag: " + text);
        return (CompoundTag) convert(json);
    }

    private static Tag convert(JsonElement e) throws CommandSyntaxException {
        if (e.isJsonObject()) {
            CompoundTag c = new CompoundTag();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) c.put(en.getKey(), convert(en.getValue()));
            return c;
        }
        if (e.isJsonArray()) {
            ListTag l = new ListTag();
            for (JsonElement x : e.getAsJsonArray()) l.add(convert(x));
            return l;
        }
        if (e.isJsonNull()) throw new CommandSyntaxException("Unexpected null");
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return ByteTag.valueOf(p.getAsBoolean());
        if (p.isString()) return StringTag.valueOf(p.getAsString());
        String n = p.getAsString();
        if (n.matches("-?\\d{1,18}")) { // integral and fits a long
            long v = Long.parseLong(n);
            return v == (int) v ? IntTag.valueOf((int) v) : LongTag.valueOf(v);
        }
        return DoubleTag.valueOf(p.getAsDouble());
    }
}
