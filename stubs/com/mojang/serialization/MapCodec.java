// Stand-in for DataFixerUpper's MapCodec: reads/writes some named entries of a map.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public interface MapCodec<A> {
    <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input);

    // Adds value's entries to out and returns out.
    <T> DataResult<Map<String, T>> encode(A value, DynamicOps<T> ops, Map<String, T> out);

    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(getter, this); }

    // A codec for a whole map.
    default Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<>() {
            public <T> DataResult<A> parse(DynamicOps<T> ops, T in) { return ops.getMap(in).flatMap(m -> self.decode(ops, m)); }
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A v) { return self.encode(v, ops, new LinkedHashMap<>()).map(ops::createMap); }
        };
    }
}
