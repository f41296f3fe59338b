// Stands in for Forge's ForgeRegistries: the registered entity types by id.
package net.minecraftforge.registries;

import java.util.HashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public class ForgeRegistries {
    public static final Registry<EntityType<?>> ENTITY_TYPES = new Registry<>();

    public static class Registry<V> extends HashMap<ResourceLocation, V> {
        /** What is registered under the id, or null. */
        public V getValue(ResourceLocation id) {
            return get(id);
        }
    }
}
