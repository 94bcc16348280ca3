// Stands in for Minecraft's ResourceLocation, which no registry here serves.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation tryParse(String id) {
        int colon = id.indexOf(':');
        // An empty namespace gives null here; Minecraft reads it as minecraft.
        String namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        String path = id.substring(colon + 1);
        if (namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]+")) {
            return new ResourceLocation(namespace, path);
        }
        return null;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
