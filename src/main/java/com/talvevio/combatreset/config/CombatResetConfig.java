/*
 * Declares the mod's common config spec and exposes its current values through instance getters.
 * The four values are defined in order on one static builder before the static block builds SPEC.
 * CombatResetMod registers SPEC and keeps one instance, which both death handlers read on every
 * event. The getters read static values, so every instance sees the same settings.
 */
package com.talvevio.combatreset.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class CombatResetConfig {

    public static final ForgeConfigSpec SPEC;

    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    private static final ForgeConfigSpec.BooleanValue ENABLED = BUILDER
            .comment("Enable the CombatReset mod")
            .define("enabled", true);

    /**
     * Limited to 1 to 128, with a default of 64. The handlers use it as the horizontal reach of
     * the search box, and in rpg mode also as the size of the player count around each boss.
     */
    private static final ForgeConfigSpec.IntValue DISTANCE = BUILDER
            .comment("Radius to detect players near boss")
            .defineInRange("distance", 64, 1, 128);

    /**
     * Only String entries pass the validator. Handlers turn each entry into a ResourceLocation,
     * and any entry that is no valid id or whose registry lookup gives null is skipped.
     */
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> BOSS_LIST = BUILDER
            .comment("List of boss entity IDs")
            .defineList("bossList", () -> new ArrayList<>(
                    List.of(
                            "minecraft:wither",
                            "irons_spellbooks:dead_king",
                            "mowziesmobs:umvuthi",
                            "mowziesmobs:ferrous_wroughtnaut",
                            "mowziesmobs:frostmaw",
                            "block_factorys_bosses:yeti",
                            "block_factorys_bosses:sandworm",
                            "block_factorys_bosses:infernal_dragon",
                            "block_factorys_bosses:underworld_knight",
                            "dungeons_and_combat:kamath",
                            "dungeons_and_combat:sunleia",
                            "cataclysm:ancient_remnant",
                            "cataclysm:ender_golem",
                            "cataclysm:ender_guardian",
                            "cataclysm:ignis",
                            "cataclysm:maledictus",
                            "cataclysm:netherite_monstrosity",
                            "cataclysm:scylla",
                            "cataclysm:the_harbinger",
                            "cataclysm:the_leviathan",
                            "aquamirae:captain_cornelia",
                            "terramity:gob",
                            "terramity:gundalf",
                            "terramity:super_sniffer",
                            "terramity:trial_guardian",
                            "terramity:ultra_sniffer",
                            "terramity:virtue",
                            "aether:valkyrie_queen",
                            "aether:slider",
                            "aether:sun_spirit",
                            "blue_skies:summoner",
                            "blue_skies:alchemist",
                            "meetyourfight:swampjaw",
                            "meetyourfight:bellringer",
                            "meetyourfight:dame_fortuna",
                            "meetyourfight:rosalyne",
                            "eeeabsmobs:nameless_guardian",
                            "divinerpg:king_of_scorchers",
                            "divinerpg:the_watcher",
                            "divinerpg:ancient_entity",
                            "divinerpg:hive_queen",
                            "divinerpg:quadro",
                            "divinerpg:lady_luna",
                            "divinerpg:wreck",
                            "divinerpg:raglok",
                            "divinerpg:reyvor",
                            "divinerpg:karot",
                            "divinerpg:vamacheron",
                            "divinerpg:soul_fiend",
                            "divinerpg:twilight_demon",
                            "divinerpg:parasecta",
                            "divinerpg:dramix"
                    )),
                    o -> o instanceof String
            );

    /**
     * The handlers compare this case-insensitively. "rpg", the default, and "darksouls" each
     * enable one handler; any other string, a typo included, makes player deaths change nothing.
     */
    private static final ForgeConfigSpec.ConfigValue<String> MODE = BUILDER
            .comment("Mode can be: darksouls or rpg")
            .define("mode", "rpg");

    static {
        // Must stay after every define above, since build takes only what the builder holds at
        // this point.
        SPEC = BUILDER.build();
    }

    /**
     * Checked by both handlers right after the player check, and false makes them return at once.
     */
    public boolean isEnabled() {
        return ENABLED.get();
    }

    public int getDistance() {
        return DISTANCE.get();
    }

    /**
     * Builds a fresh list on every call by passing each stored element through String.valueOf, so
     * callers can change the result without touching the config. An empty config list gives an
     * empty result, and the handlers then do nothing.
     */
    public List<String> getBossList() {
        List<String> bosses = new ArrayList<>();
        for (Object o : BOSS_LIST.get()) {
            bosses.add(String.valueOf(o));
        }
        return bosses;
    }

    public String getMode() {
        return MODE.get();
    }

}
