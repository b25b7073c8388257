// Stand-in for Minecraft's Component: literal or translated chat text; translations come from the mods' en_us.json.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public record Component(String text, boolean translate) {
    private static final Map<String, JsonObject> LANG = new HashMap<>();

    public static Component literal(String text) { return new Component(text, false); }
    public static Component translatable(String key) { return new Component(key, true); }

    public String getString() {
        if (!translate) return text;
        String[] parts = text.split("\\.");
        // Only the file named by the key's second segment is read, mymod for "item.mymod.gem"; the
        // game merges all loaded language files.
        JsonObject lang = parts.length > 1 ? lang(parts[1]) : new JsonObject();
        if (lang.has(text)) return lang.get(text).getAsString();
        // Without the game's assets a vanilla key shows its last word: "item.minecraft.apple" as "Apple"
        String last = parts[parts.length - 1].replace('_', ' ');
        return Character.toUpperCase(last.charAt(0)) + last.substring(1);
    }

    private static synchronized JsonObject lang(String namespace) {
        return LANG.computeIfAbsent(namespace, ns -> {
            try (InputStream in = Component.class.getClassLoader().getResourceAsStream("assets/" + ns + "/lang/en_us.json")) {
                return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Override
    public String toString() { return getString(); }
}
