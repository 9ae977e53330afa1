/*
 * Runs once at client start: it logs, restores the enabled state from config and registers the key
 * bindings, then hooks an end-of-tick callback that drives the pink-surface tracker.
 */
package dev.popcorn.healtimer;

import dev.popcorn.healtimer.config.ModConfig;
import dev.popcorn.healtimer.keybind.KeyBindManager;
import dev.popcorn.healtimer.states.EnabledState;
import dev.popcorn.healtimer.tracker.PinkSurfaceTracker;
import dev.popcorn.healtimer.utils.LoggerUtils;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

@Environment(EnvType.CLIENT)
public class HealTimer implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        LoggerUtils.log("Initializing HealTimer");
        LoggerUtils.logModInfo();
        EnabledState.initFromConfig();
        KeyBindManager.init();

        LoggerUtils.log("Initialized");

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The config flag is read on every tick, so switching it off in the settings screen
            // stops tracking without re-registering anything.
            if (!ModConfig.enabled) return;
            PinkSurfaceTracker.tick(client);
        });
    }
}
