/*
 * Runs the boss-healing mod end to end: healths writes a TOML config, loads the mod through Main,
 * reads a small world, kills its first entity and returns every entity's health afterwards. Tests
 * differ only in config text, world lines and side, and all share one config file that each writes
 * or deletes before loading.
 */
package com.talvevio.combatreset;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import net.minecraft.server.Main;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

/** Loads the mod as the stand-in server does; surefire runs it in target/, so config/ is written there. */
class CombatResetTest {
    static final Path FILE = Path.of("config/combatreset-common.toml");
    /**
     * World lines read id, x, y, z, health, max health; killFirst kills entity 0, so DEATH leads
     * every world where a player's death should heal.
     */
    static final String DEATH = "minecraft:player 0 64 0 20 20\n";
    static final String PLAYER = "minecraft:player 5 64 0 20 20\n";
    static final String WITHER = "minecraft:wither 10 64 0 150 300\n";

    /** Loads the mod with this config file, lets the world's first entity die and gives every health. */
    static float[] healths(String toml, boolean clientSide, String world) throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, toml);
        // Reconstructs the mod so it reads the file just written; re-registering handlers adds
        // none twice, since the bus keeps them in a set.
        Main.loadMods();
        Level level = Main.readWorld(new StringReader(world));
        level.clientSide = clientSide;
        Main.killFirst(level);
        float[] result = new float[level.entities.size()];
        // Entity 0 was killed, hence every expected array starts with 0.
        for (int i = 0; i < result.length; i++) result[i] = level.entities.get(i).m_21223_();
        return result;
    }

    @Test
    void loadingWritesTheDefaultConfig() throws Exception {
        Files.deleteIfExists(FILE);
        Main.loadMods();
        Config config = new TomlParser().parse(Files.readString(FILE));
        assertEquals(true, config.get("enabled"));
        assertEquals(64, config.<Integer>get("distance"));
        assertEquals("minecraft:wither", config.<List<String>>get("bossList").get(0));
        assertEquals(52, config.<List<String>>get("bossList").size());
        assertEquals("rpg", config.get("mode"));
    }

    @Test
    void darksoulsHealsTheBossToFull() throws Exception {
        assertArrayEquals(new float[] {0, 20, 300}, healths("mode = \"darksouls\"", false, DEATH + PLAYER + WITHER));
    }

    @Test
    void rpgHealsATenthNearALivingPlayerElseToFull() throws Exception {
        String cappedWither = "minecraft:wither -10 64 0 290 300\n";
        // Rpg, the default: a tenth of max health when a living player is near, 150 + 30 = 180,
        // and 290 + 30 = 320 clamped to 300.
        assertArrayEquals(new float[] {0, 20, 180, 300}, healths("", false, DEATH + PLAYER + WITHER + cappedWither));
        assertArrayEquals(new float[] {0, 300}, healths("", false, DEATH + WITHER));
    }

    @Test
    void onlyListedBossesInsideTheBoxAreHealed() throws Exception {
        String outside = "minecraft:wither 0 73 0 150 300\nminecraft:wither 0 55 0 150 300\n"
                + "minecraft:wither 11 64 0 150 300\nminecraft:wither 0 64 -11 150 300\nminecraft:zombie 5 64 0 10 20\n";
        // Withers at y 73 or 55, or 11 away on x or z, stay at 150; the wither at 5, 70, 5 goes to
        // full, with no player alive.
        assertArrayEquals(new float[] {0, 150, 150, 150, 150, 10, 300},
                healths("distance = 10", false, DEATH + outside + "minecraft:wither 5 70 5 150 300\n"));
    }

    @Test
    void guardsLeaveBossesAsTheyWere() throws Exception {
        float[] untouched = {0, 150};
        assertArrayEquals(untouched, healths("enabled = false", false, DEATH + WITHER));
        assertArrayEquals(untouched, healths("mode = \"other\"", false, DEATH + WITHER));
        assertArrayEquals(untouched, healths("", false, "minecraft:zombie 0 64 0 20 20\n" + WITHER));
        assertArrayEquals(untouched, healths("", true, DEATH + WITHER));
    }

    @Test
    void modeIgnoresCaseAndUnknownOrMalformedBossesAreSkipped() throws Exception {
        String bosses = "bossList = [\"nomod:nothing\", \"Minecraft:Wither\", \"minecraft:wither\"]";
        // nomod:nothing is unregistered and Minecraft:Wither is not a valid id, so only the
        // lowercase entry counts.
        assertArrayEquals(new float[] {0, 20, 300}, healths("mode = \"DarkSouls\"\n" + bosses, false, DEATH + PLAYER + WITHER));
        assertArrayEquals(new float[] {0, 20, 180}, healths(bosses, false, DEATH + PLAYER + WITHER));
    }

    @Test
    void brokenValuesAreCorrectedToTheirDefaults() throws Exception {
        String toml = "distance = 500\nbossList = [\"minecraft:zombie\", 5]";
        String world = DEATH + WITHER + "minecraft:zombie 5 64 0 10 20\nminecraft:wither 100 64 0 150 300\n";
        // Distance 500 and the non-string entry revert to defaults: the wither at x 100 stays at
        // 150 and the zombie stays at 10.
        assertArrayEquals(new float[] {0, 300, 10, 150}, healths(toml, false, world));
    }
}
