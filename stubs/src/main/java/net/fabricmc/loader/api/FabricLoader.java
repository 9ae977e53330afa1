// Stand-in for Fabric Loader: the mods are read from every fabric.mod.json on the class path.
package net.fabricmc.loader.api;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.nio.file.Path;
import java.util.*;
import net.fabricmc.loader.api.metadata.*;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final List<JsonObject> mods = new ArrayList<>();
    private final List<ModContainer> containers = new ArrayList<>();

    private FabricLoader() {
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                try (Reader in = new InputStreamReader(url.openStream(), "UTF-8")) {
                    mods.add(JsonParser.parseReader(in).getAsJsonObject());
                }
            }
            for (JsonObject mod : mods) {
                List<Person> authors = new ArrayList<>();
                // Authors must be a present array of strings here; Fabric Loader also accepts a
                // missing list and author objects with a name.
                mod.getAsJsonArray("authors").forEach(a -> authors.add(new Person(a.getAsString())));
                containers.add(new ModContainer(new ModMetadata(mod.get("id").getAsString(), new Version(mod.get("version").getAsString()), authors)));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static FabricLoader getInstance() { return INSTANCE; }
    public Path getConfigDir() { return Path.of("config").toAbsolutePath(); }
    public List<String> getMixinConfigs() { return strings(null, "mixins"); }

    public List<ModContainer> getAllMods() { return containers; }

    public Optional<ModContainer> getModContainer(String id) {
        return getAllMods().stream().filter(m -> m.getMetadata().getId().equals(id)).findFirst();
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (String name : strings("entrypoints", key)) {
            try {
                out.add(type.cast(Class.forName(name).getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create entrypoint " + name, e);
            }
        }
        return out;
    }

    private List<String> strings(String object, String key) {
        List<String> out = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject parent = object == null ? mod : mod.getAsJsonObject(object);
            // Entrypoints must be plain class names here; Fabric Loader also accepts objects
            // giving a value and an adapter.
            if (parent != null && parent.has(key)) parent.getAsJsonArray(key).forEach(e -> out.add(e.getAsString()));
        }
        return out;
    }
}
