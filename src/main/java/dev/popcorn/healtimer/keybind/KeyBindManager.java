/*
 * Registers two keyboard bindings, G to flip the enabled state and R to clear every cooldown, plus
 * a tick callback that handles their presses. init must run once before ticks start, because the
 * callback reads the static fields it sets.
 */
package dev.popcorn.healtimer.keybind;

import dev.popcorn.healtimer.states.EnabledState;
import dev.popcorn.healtimer.utils.CooldownUtils;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class KeyBindManager {
    public static class_304 toggle;
    public static class_304 reset;

    public static void init() {
        toggle = KeyBindingHelper.registerKeyBinding(new class_304("key.healtimer.toggle",
                class_3675.class_307.field_1668, GLFW.GLFW_KEY_G, "category.healtimer"));

        reset = KeyBindingHelper.registerKeyBinding(new class_304("key.healtimer.reset",
                class_3675.class_307.field_1668, GLFW.GLFW_KEY_R, "category.healtimer"));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client == null) return;

            // Loops until no press is left, so several presses in one tick are each handled; two
            // presses toggle twice and end where they began.
            while (toggle.method_1436()) {
                EnabledState.toggle();
            }

            while (reset.method_1436()) {
                CooldownUtils.resetAll();
                // The confirmation message needs a player, but the reset above applies even when
                // there is none.
                if (client.field_1724 != null) {
                    client.field_1724.method_7353(class_2561.method_43471("text.healtimer.cooldown_reset_all"), true);
                }
            }
        });
    }
}
