// Stand-in for YACL's ControllerBuilder: the widget that edits an option.
package dev.isxander.yacl3.api.controller;

public interface ControllerBuilder<T> {}
