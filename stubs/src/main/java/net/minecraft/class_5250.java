// Stand-in for Minecraft's MutableText: translation keys resolve from each loaded mod's assets/<modid>/lang/en_us.json.
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.*;
import java.util.*;
import java.util.function.UnaryOperator;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;

public class class_5250 implements class_2561 {
    private static Map<String, String> language;
    private final String content;
    private final boolean translatable;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    class_5250(String content, boolean translatable) {
        this.content = content;
        this.translatable = translatable;
    }

    public class_5250 method_10852(class_2561 text) { siblings.add(text); return this; }
    public class_5250 method_27692(class_124 formatting) { return method_27694(s -> s.method_27703(class_5251.method_27717(formatting.colorValue))); }
    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) { style = styleUpdater.apply(style); return this; }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(content, translatable);
        copy.siblings.addAll(siblings);
        copy.style = style;
        return copy;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(text());
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }

    // Each part quoted, followed by its colour where it has one.
    @Override
    public String toString() {
        StringBuilder out = new StringBuilder('"' + text() + '"');
        if (style.color() != null) out.append('(').append(style.color()).append(')');
        siblings.forEach(s -> out.append(' ').append(s));
        return out.toString();
    }

    private String text() {
        // Keys are looked up in the mods' English files only, not in Minecraft's current language.
        return translatable ? language().getOrDefault(content, content) : content;
    }

    private static synchronized Map<String, String> language() {
        // The map is loaded once and never refreshed, whereas Minecraft reloads its language on
        // each resource reload.
        if (language != null) return language;
        language = new HashMap<>();
        for (ModContainer mod : FabricLoader.getInstance().getAllMods()) {
            // Only the system classpath is searched, so resource packs never apply, unlike
            // Minecraft's resource loading.
            try (InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + mod.getMetadata().getId() + "/lang/en_us.json")) {
                if (in != null) JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonObject()
                        .entrySet().forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return language;
    }
}
