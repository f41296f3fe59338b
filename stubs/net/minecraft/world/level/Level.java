// Stands in for Minecraft's Level: a side and the living entities in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;

public class Level {
    public boolean clientSide;
    public final List<LivingEntity> entities = new ArrayList<>();

    /** isClientSide */
    public boolean m_5776_() {
        return clientSide;
    }

    /** getEntitiesOfClass: those of the class whose box meets the given box */
    public <T extends LivingEntity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> {
            AABB b = e.m_20191_();
            return b.minX() <= box.maxX() && b.maxX() >= box.minX() && b.minY() <= box.maxY()
                    && b.maxY() >= box.minY() && b.minZ() <= box.maxZ() && b.maxZ() >= box.minZ();
        }).toList();
    }
}
