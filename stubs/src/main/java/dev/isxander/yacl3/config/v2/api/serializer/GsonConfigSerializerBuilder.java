// Stand-in for YACL's Gson serializer: the @SerialEntry fields as a JSON object, read leniently (so JSON5 reads).
package dev.isxander.yacl3.config.v2.api.serializer;

import com.google.gson.*;
import dev.isxander.yacl3.config.v2.api.*;
import java.lang.reflect.Field;
import java.nio.file.*;
import java.util.function.UnaryOperator;

public final class GsonConfigSerializerBuilder<T> {
    private final ConfigClassHandler<T> handler;
    private Path path;
    private GsonBuilder gsonBuilder = new GsonBuilder();

    private GsonConfigSerializerBuilder(ConfigClassHandler<T> handler) { this.handler = handler; }

    public static <T> GsonConfigSerializerBuilder<T> create(ConfigClassHandler<T> handler) { return new GsonConfigSerializerBuilder<>(handler); }
    public GsonConfigSerializerBuilder<T> setPath(Path path) { this.path = path; return this; }
    public GsonConfigSerializerBuilder<T> appendGsonBuilder(UnaryOperator<GsonBuilder> op) { gsonBuilder = op.apply(gsonBuilder); return this; }
    /**
     * Ignored here, so output is always plain JSON; YACL with JSON5 on writes JSON5.
     */
    public GsonConfigSerializerBuilder<T> setJson5(boolean json5) { return this; }

    public ConfigSerializer<T> build() {
        Gson gson = gsonBuilder.create();
        return new ConfigSerializer<>() {
            @Override
            public void save() {
                try {
                    JsonObject json = new JsonObject();
                    for (Field f : entries()) json.add(f.getName(), gson.toJsonTree(f.get(handler.instance())));
                    Files.createDirectories(path.getParent());
                    Files.writeString(path, gson.toJson(json));
                } catch (Exception e) {
                    throw new IllegalStateException("Cannot save " + path, e);
                }
            }

            @Override
            public void load() {
                if (!Files.exists(path)) {
                    save();
                    return;
                }
                try {
                    JsonObject json = JsonParser.parseString(Files.readString(path)).getAsJsonObject();
                    for (Field f : entries()) {
                        if (json.has(f.getName())) f.set(handler.instance(), gson.fromJson(json.get(f.getName()), f.getType()));
                    }
                } catch (Exception e) {
                    throw new IllegalStateException("Cannot load " + path, e);
                }
            }
        };
    }

    private Field[] entries() {
        return java.util.Arrays.stream(handler.configClass().getDeclaredFields()).filter(f -> f.isAnnotationPresent(SerialEntry.class)).toArray(Field[]::new);
    }
}
