/*
 * Keeps the on/off switch in ModConfig: initFromConfig loads settings and clamps them, set saves a
 * change and tells the player, and toggle flips the switch through set.
 */
package dev.popcorn.healtimer.states;

import dev.popcorn.healtimer.config.ModConfig;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_746;

public class EnabledState {
    public static void initFromConfig() {
        ModConfig.load();
        // Negative loaded values are raised to zero.
        if (ModConfig.cooldown < 0) ModConfig.cooldown = 0;
        if (ModConfig.detectAmount < 0) ModConfig.detectAmount = 0;
    }

    public static boolean get() {
        return ModConfig.enabled;
    }

    public static void set(boolean value) {
        // An unchanged value returns here, so there is no save and no message.
        if (ModConfig.enabled == value) return;

        ModConfig.enabled = value;
        ModConfig.save();

        class_746 player = class_310.method_1551().field_1724;
        // With no player the change is still saved, just not announced.
        if (player != null) {
            player.method_7353(
                    class_2561.method_43471(value ? "text.healtimer.enabled" : "text.healtimer.disabled"),
                    true
            );
        }
    }

    public static void toggle() {
        set(!get());
    }
}
