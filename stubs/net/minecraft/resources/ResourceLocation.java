// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

import com.mojang.serialization.*;

public record ResourceLocation(String getNamespace, String getPath) {
    public static final Codec<ResourceLocation> CODEC = new Codec<>() {
        public <T> DataResult<ResourceLocation> parse(DynamicOps<T> ops, T in) {
            return Codec.STRING.parse(ops, in).flatMap(s -> {
                try {
                    return DataResult.success(ResourceLocation.parse(s));
                } catch (IllegalArgumentException e) {
                    return DataResult.error(e::getMessage);
                }
            });
        }

        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, ResourceLocation v) { return Codec.STRING.encodeStart(ops, v.toString()); }
    };

    /**
     * Throws IllegalArgumentException, where the game throws its own ResourceLocationException, so
     * a catch written for one misses the other.
     */
    public ResourceLocation {
        if (!getNamespace.matches("[a-z0-9_.-]*") || !getPath.matches("[a-z0-9_./-]*"))
            throw new IllegalArgumentException("Invalid character in resource location: " + getNamespace + ":" + getPath);
    }

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }
    public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }

    // "ns:path", or "path" as minecraft:path.
    public static ResourceLocation parse(String s) {
        int i = s.indexOf(':');
        return i < 0 ? withDefaultNamespace(s) : new ResourceLocation(i == 0 ? "minecraft" : s.substring(0, i), s.substring(i + 1));
    }

    @Override public String toString() { return getNamespace + ":" + getPath; }
}
