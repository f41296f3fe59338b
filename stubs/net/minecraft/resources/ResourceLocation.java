// Stands in for Minecraft's ResourceLocation: an id such as "minecraft:wither", its namespace "minecraft" when left out.
package net.minecraft.resources;

public record ResourceLocation(String id) {
    static final String VALID = "([a-z0-9_.-]+:)?[a-z0-9_./-]+";

    public ResourceLocation {
        if (!id.matches(VALID)) throw new IllegalArgumentException("Non [a-z0-9_.-] character in resource id: " + id);
        if (!id.contains(":")) id = "minecraft:" + id;
    }

    public static ResourceLocation m_135820_(String id) {
        return id.matches(VALID) ? new ResourceLocation(id) : null;
    }
}
