// Stand-in for Minecraft's DataComponentPatch: components by id, read and written through each registered type's codec.
package net.minecraft.core.component;

import com.mojang.serialization.*;

import java.util.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public record DataComponentPatch(Map<DataComponentType<?>, Object> entries) {
    // An unknown or unreadable component is an error; the others stay as the partial result
    public static final Codec<DataComponentPatch> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<DataComponentPatch> parse(DynamicOps<T> ops, T input) {
            return ops.getMap(input).flatMap(map -> {
                DataComponentPatch patch = new DataComponentPatch(new LinkedHashMap<>());
                List<String> errors = new ArrayList<>();
                map.forEach((key, value) -> {
                    // A key with a leading "!", which the game's codec reads as a removal, fails
                    // here as an unknown type.
                    DataComponentType<?> type = ResourceLocation.CODEC.parse(ops, ops.createString(key)).result()
                            .map(BuiltInRegistries.DATA_COMPONENT_TYPE::get).orElse(null);
                    DataResult<?> read = type == null || type.codec() == null ? DataResult.error(() -> "no component with this type") : type.codec().parse(ops, value);
                    read.result().ifPresent(component -> patch.entries().put(type, component));
                    read.errorMessage().ifPresent(error -> errors.add(key + ": " + error));
                });
                return errors.isEmpty() ? DataResult.success(patch) : DataResult.error(() -> String.join("; ", errors), patch);
            });
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, DataComponentPatch patch) {
            Map<String, T> map = new LinkedHashMap<>();
            patch.entries().forEach((type, value) -> map.put(type.toString(), (T) ((Codec) type.codec()).encodeStart(ops, value).getOrThrow()));
            return DataResult.success(ops.createMap(map));
        }
    };
}
