// Stand-in for DataFixerUpper's JsonOps.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.*;
import java.util.function.*;

public final class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    public JsonElement createString(String v) { return new JsonPrimitive(v); }
    public JsonElement createInt(int v) { return new JsonPrimitive(v); }
    public JsonElement createDouble(double v) { return new JsonPrimitive(v); }
    public JsonElement createBoolean(boolean v) { return new JsonPrimitive(v); }

    public JsonElement createMap(Map<String, JsonElement> map) {
        JsonObject o = new JsonObject();
        map.forEach(o::add);
        return o;
    }

    public DataResult<String> getStringValue(JsonElement in) { return get(in, JsonPrimitive::isString, JsonPrimitive::getAsString, "string"); }
    public DataResult<Number> getNumberValue(JsonElement in) { return get(in, JsonPrimitive::isNumber, JsonPrimitive::getAsNumber, "number"); }
    public DataResult<Boolean> getBooleanValue(JsonElement in) { return get(in, JsonPrimitive::isBoolean, JsonPrimitive::getAsBoolean, "boolean"); }

    /**
     * Takes only the exact primitive kind, so true is not a number here; DataFixerUpper's JsonOps
     * reads a boolean as the number 1 or 0.
     */
    private static <R> DataResult<R> get(JsonElement in, Predicate<JsonPrimitive> is, Function<JsonPrimitive, R> f, String what) {
        return in instanceof JsonPrimitive p && is.test(p) ? DataResult.success(f.apply(p)) : DataResult.error(() -> "Not a " + what + ": " + in);
    }

    public DataResult<Map<String, JsonElement>> getMap(JsonElement in) {
        if (!(in instanceof JsonObject o)) return DataResult.error(() -> "Not a JSON object: " + in);
        Map<String, JsonElement> map = new LinkedHashMap<>(o.asMap());
        map.values().removeIf(JsonElement::isJsonNull); // nulls count as missing
        return DataResult.success(map);
    }
}
