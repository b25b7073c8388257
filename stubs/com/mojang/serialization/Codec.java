// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import java.util.Map;
import java.util.Objects;
import java.util.function.BiFunction;

public interface Codec<A> {
    <T> DataResult<A> parse(DynamicOps<T> ops, T input);
    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value);

    Codec<String> STRING = of(DynamicOps::getStringValue, DynamicOps::createString);
    Codec<Integer> INT = of((ops, in) -> ops.getNumberValue(in).map(Number::intValue), DynamicOps::createInt);
    Codec<Double> DOUBLE = of((ops, in) -> ops.getNumberValue(in).map(Number::doubleValue), DynamicOps::createDouble);
    Codec<Boolean> BOOL = of(DynamicOps::getBooleanValue, DynamicOps::createBoolean);

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <A> Codec<A> of(BiFunction<DynamicOps<Object>, Object, DataResult<A>> read, BiFunction<DynamicOps<Object>, A, Object> write) {
        return new Codec<>() {
            public <T> DataResult<A> parse(DynamicOps<T> ops, T in) { return read.apply((DynamicOps) ops, in); }
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A v) { return DataResult.success((T) write.apply((DynamicOps) ops, v)); }
        };
    }

    // A map entry: def when missing, left out when equal to def.
    default MapCodec<A> optionalFieldOf(String name, A def) {
        return new MapCodec<>() {
            public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> in) {
                T v = in.get(name);
                return v == null ? DataResult.success(def) : parse(ops, v).mapError(e -> name + ": " + e);
            }

            public <T> DataResult<Map<String, T>> encode(A value, DynamicOps<T> ops, Map<String, T> out) {
                return Objects.equals(value, def) ? DataResult.success(out) : encodeStart(ops, value).map(t -> { out.put(name, t); return out; });
            }
        };
    }
}
