// Stands in for Minecraft's ServerPlayer: a player on the server side.
package net.minecraft.server.level;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ServerPlayer extends LivingEntity {

    public ServerPlayer(EntityType<?> type, Level level, double x, double y, double z, float health, float maxHealth) {
        super(type, level, x, y, z, health, maxHealth);
    }
}
