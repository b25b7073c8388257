// Stand-in for Minecraft's MinMaxBounds.
package net.minecraft.advancements.critereon;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public interface MinMaxBounds {
    record Ints(Optional<Integer> min, Optional<Integer> max) {
        public static final Ints ANY = new Ints(Optional.empty(), Optional.empty());
        public static final Codec<Ints> CODEC = new Codec<>() {
            @Override
            public <T> DataResult<Ints> parse(DynamicOps<T> ops, T input) {
                DataResult<Number> exact = ops.getNumberValue(input);
                if (exact.isSuccess()) return exact.map(n -> new Ints(Optional.of(n.intValue()), Optional.of(n.intValue())));
                return ops.getMap(input).flatMap(map -> bound(ops, map.get("min"))
                        .flatMap(min -> bound(ops, map.get("max")).map(max -> new Ints(min, max))));
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Ints bounds) {
                Map<String, T> map = new LinkedHashMap<>();
                bounds.min().ifPresent(min -> map.put("min", ops.createInt(min)));
                bounds.max().ifPresent(max -> map.put("max", ops.createInt(max)));
                return DataResult.success(ops.createMap(map));
            }
        };

        private static <T> DataResult<Optional<Integer>> bound(DynamicOps<T> ops, T value) {
            return value == null ? DataResult.success(Optional.empty()) : Codec.INT.parse(ops, value).map(Optional::of);
        }

        public boolean matches(int value) {
            return min.map(min -> min <= value).orElse(true) && max.map(max -> value <= max).orElse(true);
        }
    }
}
