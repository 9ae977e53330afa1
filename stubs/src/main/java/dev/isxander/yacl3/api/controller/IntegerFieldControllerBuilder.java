// Stand-in for YACL's integer field controller.
package dev.isxander.yacl3.api.controller;

public interface IntegerFieldControllerBuilder extends ControllerBuilder<Integer> {
    static IntegerFieldControllerBuilder create(dev.isxander.yacl3.api.Option<Integer> option) { return new IntegerFieldControllerBuilder() {}; }
    /**
     * Ignored here; YACL's field keeps values within min and max.
     */
    default IntegerFieldControllerBuilder range(Integer min, Integer max) { return this; }
}
