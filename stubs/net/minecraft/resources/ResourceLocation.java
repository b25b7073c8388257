// Stand-in for Minecraft's ResourceLocation: a "namespace:path" id.
package net.minecraft.resources;

import com.mojang.serialization.*;

public final class ResourceLocation {
    // Written as its "ns:path" string; bad strings are read as errors.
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
    private final String namespace, path;

    private ResourceLocation(String namespace, String path) {
        if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9_./-]*"))
            throw new IllegalArgumentException("Invalid character in resource location: " + namespace + ":" + path);
        this.namespace = namespace;
        this.path = path;
    }

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }
    public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }

    // "ns:path", or "path" in the minecraft namespace.
    public static ResourceLocation parse(String s) {
        int i = s.indexOf(':');
        return i < 0 ? withDefaultNamespace(s) : new ResourceLocation(i == 0 ? "minecraft" : s.substring(0, i), s.substring(i + 1));
    }

    public String getNamespace() { return namespace; }
    public String getPath() { return path; }

    @Override public boolean equals(Object o) { return o instanceof ResourceLocation r && namespace.equals(r.namespace) && path.equals(r.path); }
    @Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
    @Override public String toString() { return namespace + ":" + path; }
}
