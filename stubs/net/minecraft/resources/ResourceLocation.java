// Stands in for Minecraft's ResourceLocation: an id such as "minecraft:wither".
package net.minecraft.resources;

public record ResourceLocation(String id) {
}
