// Stand-in for YetAnotherConfigLib's Gson serializer: the @SerialEntry fields to and from a JSON file, colours as #RRGGBB.
package dev.isxander.yacl3.config.v2.api.serializer;

import com.google.gson.*;
import dev.isxander.yacl3.config.v2.api.*;

import java.awt.Color;
import java.io.IOException;
import java.nio.file.*;

public class GsonConfigSerializerBuilder<T> implements ConfigSerializer<T> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting()
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override public boolean shouldSkipField(FieldAttributes field) { return field.getAnnotation(SerialEntry.class) == null; }
                @Override public boolean shouldSkipClass(Class<?> type) { return false; }
            })
            .registerTypeAdapter(Color.class, (JsonSerializer<Color>) (color, type, context) -> new JsonPrimitive(String.format("#%06X", color.getRGB() & 0xFFFFFF)))
            .registerTypeAdapter(Color.class, (JsonDeserializer<Color>) (json, type, context) -> Color.decode(json.getAsString()))
            .create();

    private Path path;

    /**
     * The handler is ignored here; YetAnotherConfigLib's builder keeps it.
     */
    public static <T> GsonConfigSerializerBuilder<T> create(ConfigClassHandler<T> handler) { return new GsonConfigSerializerBuilder<>(); }
    public GsonConfigSerializerBuilder<T> setPath(Path path) {
        this.path = path;
        return this;
    }
    public ConfigSerializer<T> build() { return this; }

    @Override
    public void save(T instance) throws IOException {
        Files.createDirectories(path.toAbsolutePath().getParent());
        Files.writeString(path, GSON.toJson(instance));
    }

    // Reads the file into the given instance; with no file, or an entry missing there, its values stay.
    @Override
    public void load(T instance) throws IOException {
        if (!Files.exists(path)) return;
        GSON.newBuilder().registerTypeAdapter(instance.getClass(), (InstanceCreator<T>) type -> instance).create()
                .fromJson(Files.readString(path), instance.getClass());
    }
}
