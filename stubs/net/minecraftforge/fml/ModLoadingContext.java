// Stands in for Forge's ModLoadingContext: the mod being loaded, and its config files.
package net.minecraftforge.fml;

import java.nio.file.Path;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public String modId;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /** Loads config/<mod id>-<type>.toml, corrects it by the spec, writes the comments and saves it. */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        Path file = Path.of("config", modId + "-" + type.name().toLowerCase() + ".toml");
        file.getParent().toFile().mkdirs();
        CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().build();
        config.load();
        spec.spec.correct(config);
        spec.comments.forEach(config::setComment);
        config.save();
        spec.config = config;
    }
}
