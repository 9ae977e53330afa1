// Stand-in for YACL's colour controller.
package dev.isxander.yacl3.api.controller;

public interface ColorControllerBuilder extends ControllerBuilder<java.awt.Color> {
    static ColorControllerBuilder create(dev.isxander.yacl3.api.Option<java.awt.Color> option) { return new ColorControllerBuilder() {}; }
    /**
     * Ignored here; in YACL it lets the colour picker edit alpha.
     */
    default ColorControllerBuilder allowAlpha(boolean allowAlpha) { return this; }
}
