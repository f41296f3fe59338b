/*
 * On a server player's death in darksouls mode, looks for entities of each configured boss type
 * near the death spot and passes each match's m_21233_ value to its m_21153_. It reads the shared
 * config that CombatResetMod assigns in its constructor, so that assignment must come before any
 * death event. CombatResetRpg listens to the same event, and the mode string decides which of the
 * two acts.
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
public class CombatResetDarkSouls {

    private static CombatResetConfig getConfig() {
        return CombatResetMod.config;
    }

    @SubscribeEvent
    public static void onPlayerDeathDarkSouls(LivingDeathEvent event) {
        CombatResetConfig config = getConfig();

        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!config.isEnabled()) return;
        // Case is ignored, so "DarkSouls" also matches.
        if (!"darksouls".equalsIgnoreCase(config.getMode())) return;
        if (player.m_9236_().m_5776_()) return;

        double px = player.m_20185_(), py = player.m_20186_(), pz = player.m_20189_();
        for (String bossName : config.getBossList()) {
            ResourceLocation bossId = ResourceLocation.m_135820_(bossName);
            EntityType<?> bossType = bossId == null ? null : ForgeRegistries.ENTITY_TYPES.getValue(bossId);
            if (bossType == null) continue;

            // The box reaches the configured distance each way on x and z but only 8 up and down.
            // With distance 64 and the player at y 70, it spans y 62 to 78. The query runs once
            // per list entry, so a name listed twice handles the same entities twice.
            List<LivingEntity> nearbyBosses = player.m_9236_().m_45976_(LivingEntity.class,
                    new AABB(px - config.getDistance(), py - 8, pz - config.getDistance(),
                            px + config.getDistance(), py + 8, pz + config.getDistance()));

            for (LivingEntity boss : nearbyBosses) {
                if (!bossType.equals(boss.m_6095_())) continue;
                boss.m_21153_(boss.m_21233_());
            }
        }
    }
}
