// Stand-in for YACL's ConfigClassHandler: an instance of the config class, loaded and saved by its serializer.
package dev.isxander.yacl3.config.v2.api;

import java.util.function.Function;
import net.minecraft.class_2960;

public final class ConfigClassHandler<T> {
    private final Class<T> configClass;
    private final T instance;
    private ConfigSerializer<T> serializer;

    private ConfigClassHandler(Class<T> configClass) {
        this.configClass = configClass;
        try {
            this.instance = configClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T> Builder<T> createBuilder(Class<T> configClass) { return new Builder<>(configClass); }
    public Class<T> configClass() { return configClass; }
    public T instance() { return instance; }
    public void load() { serializer.load(); }
    public void save() { serializer.save(); }

    public static final class Builder<T> {
        private final Class<T> configClass;
        private Function<ConfigClassHandler<T>, ConfigSerializer<T>> serializer;

        private Builder(Class<T> configClass) { this.configClass = configClass; }
        /**
         * The id is dropped here; YACL keeps it as the handler's id.
         */
        public Builder<T> id(class_2960 id) { return this; }
        public Builder<T> serializer(Function<ConfigClassHandler<T>, ConfigSerializer<T>> serializer) { this.serializer = serializer; return this; }

        public ConfigClassHandler<T> build() {
            ConfigClassHandler<T> handler = new ConfigClassHandler<>(configClass);
            handler.serializer = serializer.apply(handler);
            return handler;
        }
    }
}
