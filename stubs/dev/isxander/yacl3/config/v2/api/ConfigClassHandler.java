// Stand-in for YetAnotherConfigLib's config handler (builder and result in one): instance, defaults, serializer.
package dev.isxander.yacl3.config.v2.api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.Function;

import net.minecraft.class_2960;

public class ConfigClassHandler<T> {
    private final T instance;
    private final T defaults;
    private ConfigSerializer<T> serializer;

    private ConfigClassHandler(Class<T> type) throws ReflectiveOperationException {
        instance = type.getDeclaredConstructor().newInstance();
        defaults = type.getDeclaredConstructor().newInstance();
    }

    public static <T> ConfigClassHandler<T> createBuilder(Class<T> type) {
        try {
            return new ConfigClassHandler<>(type);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Config class needs a no-argument constructor: " + type, e);
        }
    }

    /**
     * The id is dropped here; YetAnotherConfigLib's handler keeps it as the config's identifier.
     */
    public ConfigClassHandler<T> id(class_2960 id) { return this; }
    public ConfigClassHandler<T> serializer(Function<ConfigClassHandler<T>, ConfigSerializer<T>> serializerOf) {
        serializer = serializerOf.apply(this);
        return this;
    }
    public ConfigClassHandler<T> build() { return this; }
    public T instance() { return instance; }
    public T defaults() { return defaults; }

    public void load() {
        try {
            serializer.load(instance);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save() {
        try {
            serializer.save(instance);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
