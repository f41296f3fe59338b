// Stands in for the dedicated server: loads the mods as Forge does, reads a world, lets its first entity die.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {

    /**
     * Minecraft's Main starts the dedicated server; this one loads the mods, reads a world from
     * standard input, kills its first entity and prints each entity's type, position and health.
     */
    public static void main(String[] args) throws Exception {
        loadMods();
        Level level = readWorld(new InputStreamReader(System.in));
        killFirst(level);
        for (LivingEntity e : level.entities) {
            System.out.println(e.type.id.id() + " " + e.x + " " + e.y + " " + e.z + " " + e.health + "/" + e.maxHealth);
        }
    }

    /** The first entity dies: its health goes to 0 and its LivingDeathEvent is posted. */
    public static void killFirst(Level level) throws ReflectiveOperationException {
        LivingEntity dying = level.entities.get(0);
        dying.m_21153_(0);
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(dying));
    }

    /** Constructs each @Mod class and registers each event subscriber found beside META-INF/mods.toml. */
    public static void loadMods() throws Exception {
        ClassLoader loader = Main.class.getClassLoader();
        Path root = Path.of(loader.getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        List<Path> files;
        try (var walk = Files.walk(root)) {
            files = walk.filter(p -> p.toString().endsWith(".class")).toList();
        }
        for (Path file : files) {
            String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
            Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, loader);
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null) {
                ModLoadingContext.get().modId = mod.value();
                type.getConstructor().newInstance();
            }
            // Registers the class whatever its bus and modid say, unlike Forge, which routes each
            // subscriber to the bus the annotation names.
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(type);
        }
    }

    /** One entity a line: type id, x, y, z, health, max health; minecraft:player makes a ServerPlayer. */
    public static Level readWorld(Reader in) {
        Level level = new Level();
        for (String line : new BufferedReader(in).lines().toList()) {
            String[] f = line.trim().split("\\s+");
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.computeIfAbsent(new ResourceLocation(f[0]), EntityType::new);
            double x = Double.parseDouble(f[1]), y = Double.parseDouble(f[2]), z = Double.parseDouble(f[3]);
            float health = Float.parseFloat(f[4]), max = Float.parseFloat(f[5]);
            level.entities.add(type.id.id().equals("minecraft:player") ? new ServerPlayer(type, level, x, y, z, health, max)
                    : new LivingEntity(type, level, x, y, z, health, max));
        }
        return level;
    }
}
