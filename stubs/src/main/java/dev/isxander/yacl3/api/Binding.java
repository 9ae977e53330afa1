// Stand-in for YACL's Binding: an option's default, getter and setter.
package dev.isxander.yacl3.api;

import java.util.function.*;

public record Binding<T>(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
    public static <T> Binding<T> generic(T defaultValue, Supplier<T> getter, Consumer<T> setter) { return new Binding<>(defaultValue, getter, setter); }
    public T getValue() { return getter.get(); }
    public void setValue(T value) { setter.accept(value); }
}
