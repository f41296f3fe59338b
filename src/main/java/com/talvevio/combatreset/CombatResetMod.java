package com.talvevio.combatreset;

import com.talvevio.combatreset.config.CombatResetConfig;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("combatreset")
public class CombatResetMod {
    /**
     * Both handlers read this on every death. It is assigned once in the constructor at mod load,
     * before any LivingDeathEvent reaches them.
     */
    public static CombatResetConfig config;

    public CombatResetMod() {
        // Instanciar config
        config = new CombatResetConfig();
        
        // Registrar configuración con Forge
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CombatResetConfig.SPEC);
        
        // NOTA: En Forge, los eventos se registran automáticamente con @Mod.EventBusSubscriber
        // No necesitas MinecraftForge.EVENT_BUS.register() para clases individuales
        
        System.out.println("[CombatReset] Configuración registrada (Forge gestiona eventos automáticamente)");
    }
}
