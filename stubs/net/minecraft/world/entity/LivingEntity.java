// Stands in for Minecraft's LivingEntity: a typed entity with a position and health.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class LivingEntity {
    public final EntityType<?> type;
    public final Level level;
    public final double x, y, z;
    public float health, maxHealth;

    public LivingEntity(EntityType<?> type, Level level, double x, double y, double z, float health, float maxHealth) {
        this.type = type;
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        this.health = health;
        this.maxHealth = maxHealth;
    }

    /** getType */
    public EntityType<?> m_6095_() {
        return type;
    }

    /** level */
    public Level m_9236_() {
        return level;
    }

    /** getX */
    public double m_20185_() {
        return x;
    }

    /** getY */
    public double m_20186_() {
        return y;
    }

    /** getZ */
    public double m_20189_() {
        return z;
    }

    /** getBoundingBox: here the entity's position alone */
    public AABB m_20191_() {
        return new AABB(x, y, z, x, y, z);
    }

    /** getHealth */
    public float m_21223_() {
        return health;
    }

    /** getMaxHealth */
    public float m_21233_() {
        return maxHealth;
    }

    /** setHealth, kept between 0 and max */
    public void m_21153_(float health) {
        this.health = Math.max(0, Math.min(health, maxHealth));
    }

    /** isDeadOrDying */
    public boolean m_21224_() {
        return health <= 0;
    }
}
