// Stand-in for Fabric API's KeyBindingHelper: a binding takes key presses from its creation on.
package net.fabricmc.fabric.api.client.keybinding.v1;

public final class KeyBindingHelper {
    /**
     * This returns any binding as given; Fabric API refuses a second binding with the same name.
     */
    public static net.minecraft.class_304 registerKeyBinding(net.minecraft.class_304 binding) { return binding; }
}
