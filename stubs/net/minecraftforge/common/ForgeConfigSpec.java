// Stands in for Forge's ForgeConfigSpec: config rules, handed on to NightConfig's ConfigSpec.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.ConfigSpec;

public class ForgeConfigSpec {
    public final ConfigSpec spec = new ConfigSpec();
    public final Map<String, String> comments = new HashMap<>();
    /** The loaded file that the values read. */
    public Config config;

    public static class Builder {
        private final ForgeConfigSpec result = new ForgeConfigSpec();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        private <V extends ConfigValue<?>> V value(String path, V value) {
            result.comments.put(path, comment);
            comment = null;
            value.spec = result;
            value.path = path;
            return value;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            result.spec.define(path, defaultValue, Boolean.class::isInstance);
            return value(path, new BooleanValue());
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            result.spec.define(path, defaultValue, defaultValue.getClass()::isInstance);
            return value(path, new ConfigValue<>());
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            result.spec.defineInRange(path, defaultValue, min, max);
            return value(path, new IntValue());
        }

        public <T> ConfigValue<List<? extends T>> defineList(String path, Supplier<List<? extends T>> defaultSupplier,
                Predicate<Object> elementValidator) {
            result.spec.defineList(path, defaultSupplier::get, elementValidator);
            return value(path, new ConfigValue<>());
        }

        public ForgeConfigSpec build() {
            return result;
        }
    }

    public static class ConfigValue<T> {
        ForgeConfigSpec spec;
        String path;

        public T get() {
            // Reads the loaded config on every call and fails with a NullPointerException before
            // registerConfig sets it; Forge's ConfigValue instead caches the value and throws
            // IllegalStateException when the config is not loaded.
            return spec.config.get(path);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }

    public static class IntValue extends ConfigValue<Integer> {
    }
}
