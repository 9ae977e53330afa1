/*
 * Detects heals from the below-name scoreboard. When the server puts an objective in the
 * below-name slot, its name is remembered. Each later score update for that objective is matched
 * to a tab-list player, and a rise of at least detectAmount since that player's previous score
 * starts their cooldown if none is running. Updates shortly after PinkSurfaceTracker reports the
 * player on pink only refresh the stored score.
 */
package dev.popcorn.healtimer.mixin;

import dev.popcorn.healtimer.config.ModConfig;
import dev.popcorn.healtimer.tracker.BelowNameTracker;
import dev.popcorn.healtimer.tracker.PinkSurfaceTracker;
import dev.popcorn.healtimer.utils.CooldownUtils;

import java.util.UUID;

import net.minecraft.class_2736;
import net.minecraft.class_2757;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_640;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public abstract class HealCooldownScoreboardMixin {
    @Unique private static final int SLOT_BELOW_NAME = 2;

    @Inject(method = "onScoreboardDisplay", at = @At("TAIL"))
    private void healtimer$onDisplay(class_2736 packet, CallbackInfo ci) {
        if (!ModConfig.enabled) return;
        if (packet.method_11806() == SLOT_BELOW_NAME) {
            BelowNameTracker.setBelowNameObjective(packet.method_11804());
        }
    }

    @Inject(method = "onScoreboardPlayerUpdate", at = @At("TAIL"))
    private void healtimer$onScore(class_2757 packet, CallbackInfo ci) {
        if (!ModConfig.enabled) return;

        String below = BelowNameTracker.getBelowNameObjective();
        // Nothing is tracked until a below-name objective has been seen, and scores for other
        // objectives are ignored.
        if (below.isEmpty() || !below.equals(packet.method_11864())) return;

        class_310 mc = class_310.method_1551();
        if (mc == null || mc.method_1562() == null) return;

        String entry = packet.method_11862();
        // The score holder is tried first as a player name and then as a UUID; a holder that is
        // neither is dropped, because fromString throws on bad input.
        class_640 ple = mc.method_1562().method_2874(entry);
        if (ple == null) {
            try { ple = mc.method_1562().method_2871(UUID.fromString(entry)); }
            catch (IllegalArgumentException ignored) {}
        }
        if (ple == null) return;

        UUID id = ple.method_2966().getId();
        if (id == null) return;

        // Within this window the new score only becomes the baseline, so a rise there never starts
        // a cooldown.
        if (PinkSurfaceTracker.wasRecentlyOnPink(id, 150)) {
            CooldownUtils.setLastHealth(id, packet.method_11865());
            return;
        }

        float cur = packet.method_11865();
        float last = CooldownUtils.getLastHealth(id);
        long remain = CooldownUtils.getRemainingCooldownMillis(id);

        // A negative stored value skips detection, so the first score only sets the baseline. With
        // last 10, cur 32 and detectAmount 20, healed is 22 and a cooldown starts if none remains.
        if (last >= 0f) {
            float healed = cur - last;
            if (healed >= ModConfig.detectAmount && remain <= 0) {
                CooldownUtils.startCooldown(id);
            }
        }
        // The baseline moves on every update, so healing spread over several updates that are each
        // below detectAmount never triggers a cooldown.
        CooldownUtils.setLastHealth(id, cur);
    }
}
