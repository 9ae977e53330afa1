// Stand-in for YACL's OptionGroup; it is its own builder.
package dev.isxander.yacl3.api;

import java.util.*;
import net.minecraft.class_2561;

public final class OptionGroup {
    private class_2561 name;
    private final List<Option<?>> options = new ArrayList<>();

    public static OptionGroup createBuilder() { return new OptionGroup(); }
    public OptionGroup name(class_2561 name) { this.name = name; return this; }
    public OptionGroup option(Option<?> option) { options.add(option); return this; }
    public OptionGroup build() { return this; }
    public class_2561 name() { return name; }
    public List<Option<?>> options() { return options; }
}
