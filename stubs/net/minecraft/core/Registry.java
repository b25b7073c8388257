// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record Registry<T>(ResourceKey<? extends Registry<T>> key, Map<ResourceLocation, T> byId, Map<T, ResourceLocation> byValue) {
    public Registry(ResourceKey<? extends Registry<T>> key) { this(key, new LinkedHashMap<>(), new HashMap<>()); }

    /**
     * Unknown ids give null, whereas the game's item and block registries give air.
     */
    public T get(ResourceLocation id) { return byId.get(id); }
    public Optional<T> getOptional(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }
    public ResourceLocation getKey(T value) { return byValue.get(value); }
    public Set<ResourceLocation> keySet() { return byId.keySet(); }

    public <V extends T> V register(ResourceLocation id, V value) {
        if (byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        byValue.put(value, id);
        return value;
    }

    @Override
    public int hashCode() { return System.identityHashCode(this); }
    @Override
    public boolean equals(Object other) { return this == other; }
}
