/*
 * On a server player's death in rpg mode, restores nearby entities of each configured boss type,
 * and how much depends on whether players remain around them. Matches are found the same way as in
 * CombatResetDarkSouls. For each match, a second query around that entity, sized by the same
 * distance, counts players whose m_21224_ is false. With none counted the entity gets the full
 * reset; otherwise it gets only a capped 10% step.
 */
package com.talvevio.combatreset;

import com.talvevio.combatreset.config.CombatResetConfig;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "combatreset", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CombatResetRpg {

    private static CombatResetConfig getConfig() {
        return CombatResetMod.config;
    }

    @SubscribeEvent
    public static void onPlayerDeathRpg(LivingDeathEvent event) {
        CombatResetConfig config = getConfig();

        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!config.isEnabled()) return;
        if (!"rpg".equalsIgnoreCase(config.getMode())) return;
        if (player.m_9236_().m_5776_()) return;

        double px = player.m_20185_(), py = player.m_20186_(), pz = player.m_20189_();
        for (String bossName : config.getBossList()) {
            ResourceLocation bossId = ResourceLocation.m_135820_(bossName);
            EntityType<?> bossType = bossId == null ? null : ForgeRegistries.ENTITY_TYPES.getValue(bossId);
            if (bossType == null) continue;

            List<LivingEntity> nearbyBosses = player.m_9236_().m_45976_(LivingEntity.class,
                    new AABB(px - config.getDistance(), py - 8, pz - config.getDistance(),
                            px + config.getDistance(), py + 8, pz + config.getDistance()));

            for (LivingEntity boss : nearbyBosses) {
                if (!bossType.equals(boss.m_6095_())) continue;

                List<ServerPlayer> nearbyPlayers = boss.m_9236_().m_45976_(
                        ServerPlayer.class, boss.m_20191_().m_82400_(config.getDistance()));
                long vivos = nearbyPlayers.stream().filter(p -> !p.m_21224_()).count();

                // With zero counted players the entity gets the same m_21153_(m_21233_()) call as
                // in darksouls mode.
                if (vivos == 0){
                    boss.m_21153_(boss.m_21233_());
                } else {
                    float currentHealth = boss.m_21223_();
                    float maxHealth = boss.m_21233_();
                    float healAmount = maxHealth * 0.10f;
                    // The step is 10% of maxHealth, clamped by Math.min. With maxHealth 200, a
                    // currentHealth of 150 becomes 170, while 190 would reach 210 and is capped at
                    // 200. A boss name listed twice applies the step once per occurrence.
                    boss.m_21153_(Math.min(currentHealth + healAmount, maxHealth));
                }
            }
        }
    }
}
