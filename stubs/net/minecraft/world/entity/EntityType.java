// Stands in for Minecraft's EntityType: one per entity id.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;

public class EntityType<T> {
    public final ResourceLocation id;

    public EntityType(ResourceLocation id) {
        this.id = id;
    }
}
