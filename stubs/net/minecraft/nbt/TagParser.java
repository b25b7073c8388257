// Stand-in for Minecraft's TagParser: a compound tag from lenient JSON text.
package net.minecraft.nbt;

import com.google.gson.*;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class TagParser {
    public static CompoundTag parseTag(String text) throws CommandSyntaxException {
        try {
            // SNBT suffixes such as 1b or 2.5d, lists and arrays, which the game's parser reads,
            // are not read the same way here.
            if (JsonParser.parseString(text) instanceof JsonObject o) return (CompoundTag) convert(o);
        } catch (JsonParseException e) {
            throw new CommandSyntaxException("Malformed tag: " + e.getMessage());
        }
        throw new CommandSyntaxException("Expected a compound tag: " + text);
    }

    // Objects, strings, booleans (as bytes), numbers (ints, else doubles); no lists or nulls.
    private static Tag convert(JsonElement e) throws CommandSyntaxException {
        if (e instanceof JsonObject o) {
            CompoundTag c = new CompoundTag();
            for (var en : o.entrySet()) c.put(en.getKey(), convert(en.getValue()));
            return c;
        }
        if (!(e instanceof JsonPrimitive p)) throw new CommandSyntaxException("Unsupported value: " + e);
        if (p.isBoolean()) return ByteTag.valueOf(p.getAsBoolean());
        if (p.isString()) return new StringTag(p.getAsString());
        try {
            return new IntTag(Integer.parseInt(p.getAsString()));
        } catch (NumberFormatException x) {
            return new DoubleTag(p.getAsDouble());
        }
    }
}
