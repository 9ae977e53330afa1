/*
 * Appends a heal-cooldown readout to player nameplates. The render hooks bracket each entity
 * render in LabelContext so that the label hook knows whose label it is drawing. The label hook
 * then adds a grey separator followed by either the remaining seconds, coloured along a fade
 * between the configured colours, or a check mark in the end colour.
 */
package dev.popcorn.healtimer.mixin;

import dev.popcorn.healtimer.config.ModConfig;
import dev.popcorn.healtimer.states.EnabledState;
import dev.popcorn.healtimer.utils.CooldownUtils;
import dev.popcorn.healtimer.utils.LabelContext;

import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5250;
import net.minecraft.class_5251;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_897.class)
public abstract class HealCooldownNameplateMixin {
    // The label drawn during render belongs to this entity until render returns.
    @Inject(method = "render", at = @At("HEAD"))
    private void healtimer$enterLabel(class_1297 entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
        LabelContext.enter(entity);
    }

    @Inject(method = "render", at = @At("RETURN"))
    private void healtimer$exitLabel(class_1297 entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
        LabelContext.exit();
    }

    @ModifyVariable(
            method = "renderLabelIfPresent(Lnet/minecraft/entity/Entity;Lnet/minecraft/text/Text;Lnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;I)V",
            at = @At("HEAD"),
            argsOnly = true
    )
    private class_2561 healtimer$appendCooldown(class_2561 inText) {
        // Either the key-toggled state or the config switch being off leaves the label untouched.
        if (!EnabledState.get() || !ModConfig.enabled) return inText;

        if (!LabelContext.isPlayer()) return inText;

        UUID id = LabelContext.current();
        if (id == null) return inText;

        class_310 mc = class_310.method_1551();
        // With the own-nametag option off, the local player's label is skipped by comparing UUIDs.
        if (!ModConfig.showSelfNametag && mc.field_1724 != null && id.equals(mc.field_1724.method_5667())) return inText;

        if (!LabelContext.markNameAppendedOnce()) return inText;

        long ms = CooldownUtils.getRemainingCooldownMillis(id);

        // Alpha is masked off so that lerpRGB and the text colour get plain 0xRRGGBB.
        final int startRGB = ModConfig.startColor & 0xFFFFFF;
        final int endRGB   = ModConfig.endColor   & 0xFFFFFF;

        class_5250 out = inText.method_27661()
                .method_10852(class_2561.method_43470(" | ").method_27692(class_124.field_1080));

        if (ms > 0) {
            // Rounds up to whole seconds, so 1 ms shows 1 and 60000 ms shows 60; while time
            // remains the readout never shows 0.
            long seconds = (ms + 999) / 1000;
            // Keeps the divisor in lerpRGB at 1 or more if the file holds a cooldown of 0 or less.
            int total = Math.max(1, ModConfig.cooldown);
            int rgb = lerpRGB(startRGB, endRGB, seconds, total);
            out.method_10852(class_2561.method_43470(String.valueOf(seconds))
                    .method_27694(s -> s.method_27703(class_5251.method_27717(rgb))));
        } else {
            out.method_10852(class_2561.method_43470("\u2714")
                    .method_27694(s -> s.method_27703(class_5251.method_27717(endRGB))));
        }
        return out;
    }

    /**
     * Moves from the start colour toward the end colour as sec falls. t is sec/total clamped to
     * [0,1], and the end colour's weight is 1 - t. With total 60 and sec 15, t is 0.25, so the red
     * channel going from 0xFF to 0x00 becomes 255 - 255*0.75 = 63.75, which truncates to 63.
     */
    private static int lerpRGB(int startRGB, int endRGB, long sec, int total) {
        float t = Math.min(1f, Math.max(0f, (float) sec / total));

        int r1 = (startRGB >> 16) & 0xFF, g1 = (startRGB >> 8) & 0xFF, b1 = startRGB & 0xFF;
        int r2 = (endRGB   >> 16) & 0xFF, g2 = (endRGB   >> 8) & 0xFF, b2 = endRGB   & 0xFF;

        int r = (int)(r1 + (r2 - r1) * (1f - t));
        int g = (int)(g1 + (g2 - g1) * (1f - t));
        int b = (int)(b1 + (b2 - b1) * (1f - t));

        return (r << 16) | (g << 8) | b;
    }
}
