// Stand-in for YACL's Option: holds a pending value until it is applied through its binding.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;
import java.util.Objects;
import java.util.function.Function;
import net.minecraft.class_2561;

public final class Option<T> {
    private final class_2561 name;
    private final Binding<T> binding;
    private T pendingValue;

    private Option(class_2561 name, Binding<T> binding) {
        this.name = name;
        this.binding = binding;
        this.pendingValue = binding.getValue();
    }

    public static <T> Builder<T> createBuilder() { return new Builder<>(); }
    public class_2561 name() { return name; }
    public void requestSet(T value) { pendingValue = value; }
    public boolean changed() { return !Objects.equals(pendingValue, binding.getValue()); }
    public void applyValue() { binding.setValue(pendingValue); }

    public static final class Builder<T> {
        private class_2561 name;
        private Binding<T> binding;
        private Function<Option<T>, ? extends ControllerBuilder<T>> controller;

        public Builder<T> name(class_2561 name) { this.name = name; return this; }
        /**
         * The description is dropped here; YACL keeps it to show with the option.
         */
        public Builder<T> description(OptionDescription description) { return this; }
        public Builder<T> binding(Binding<T> binding) { this.binding = binding; return this; }
        public Builder<T> controller(Function<Option<T>, ? extends ControllerBuilder<T>> controller) { this.controller = controller; return this; }

        /**
         * No null checks on binding or controller here, unlike YACL's builder, which throws when
         * one is missing.
         */
        public Option<T> build() {
            Option<T> option = new Option<>(name, binding);
            controller.apply(option);
            return option;
        }
    }
}
