// Stand-in for YACL's ConfigCategory; it is its own builder.
package dev.isxander.yacl3.api;

import java.util.*;
import net.minecraft.class_2561;

public final class ConfigCategory {
    private class_2561 name;
    private final List<OptionGroup> groups = new ArrayList<>();

    public static ConfigCategory createBuilder() { return new ConfigCategory(); }
    public ConfigCategory name(class_2561 name) { this.name = name; return this; }
    public ConfigCategory group(OptionGroup group) { groups.add(group); return this; }
    /**
     * Builds with no name check, unlike YACL, which throws when the name is missing.
     */
    public ConfigCategory build() { return this; }
    public class_2561 name() { return name; }
    public List<OptionGroup> groups() { return groups; }
}
