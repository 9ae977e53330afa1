/*
 * Builds the YACL settings screen over ModConfig's static fields. There is a cooldown category
 * with two toggles and two integer fields, and a visual category with two colour pickers. Each
 * option binds a default, a getter and a setter straight to a ModConfig field, and the library's
 * save hook writes the file through ModConfig.save. Integer options go through intField, which
 * clamps on write as well as limiting the input widget.
 */
package dev.popcorn.healtimer.config;

import dev.isxander.yacl3.api.Binding;
import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.ColorControllerBuilder;
import dev.isxander.yacl3.api.controller.IntegerFieldControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;

import java.awt.Color;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public final class ModConfigScreen {
    /**
     * Only the static factory is used, so no instances are made.
     */
    private ModConfigScreen() {}

    /**
     * Builds a new config model and screen on every call, so the options always show the current
     * static values; parent is handed to the library as the screen to return to.
     */
    public static class_437 create(class_437 parent) {
        // The widget limits input to this range and intField clamps again before storing, so a
        // value of 5000 would be saved as 1000.
        final int MIN = 1, MAX = 1000;

        // Labels are translation keys prefixed with the mod id, so the language files need
        // matching entries. The colour setters drop the picked alpha and force it to 0xFF: a
        // picked 0x80FF0052 is stored as 0xFFFF0052. The colour getters build Color with alpha
        // taken from the stored int.
        YetAnotherConfigLib.Builder lib = YetAnotherConfigLib.createBuilder()
                .title(class_2561.method_43471(ModConfig.modid + ".config.title"))

                .category(ConfigCategory.createBuilder()
                        .name(class_2561.method_43471(ModConfig.modid + ".config.section.healcooldown"))

                        .group(OptionGroup.createBuilder()
                                .name(class_2561.method_43471(ModConfig.modid + ".config.group.general"))

                                .option(Option.<Boolean>createBuilder()
                                        .name(class_2561.method_43471(ModConfig.modid + ".config.rule.enabled"))
                                        .description(OptionDescription.of(class_2561.method_43471(ModConfig.modid + ".config.desc.enabled")))
                                        .binding(Binding.generic(true, () -> ModConfig.enabled, v -> ModConfig.enabled = v))
                                        .controller(TickBoxControllerBuilder::create)
                                        .build()
                                )

                                .option(Option.<Boolean>createBuilder()
                                        .name(class_2561.method_43471(ModConfig.modid + ".config.rule.show_self_nametag"))
                                        .description(OptionDescription.of(class_2561.method_43471(ModConfig.modid + ".config.desc.show_self_nametag")))
                                        .binding(Binding.generic(true, () -> ModConfig.showSelfNametag, v -> ModConfig.showSelfNametag = v))
                                        .controller(TickBoxControllerBuilder::create)
                                        .build()
                                )

                                .build()
                        )

                        .group(OptionGroup.createBuilder()
                                .name(class_2561.method_43471(ModConfig.modid + ".config.group.timer"))

                                .option(intField(class_2561.method_43471(ModConfig.modid + ".config.timer.cooldown"),
                                        MIN, MAX, () -> ModConfig.cooldown, v -> ModConfig.cooldown = v))
                                .option(intField(class_2561.method_43471(ModConfig.modid + ".config.timer.detect_amount"),
                                        MIN, MAX, () -> ModConfig.detectAmount, v -> ModConfig.detectAmount = v))

                                .build()
                        )

                        .build()
                )

                .category(ConfigCategory.createBuilder()
                        .name(class_2561.method_43471(ModConfig.modid + ".config.section.visual"))

                        .group(OptionGroup.createBuilder()
                                .name(class_2561.method_43471(ModConfig.modid + ".config.section.color"))

                                .option(Option.<Color>createBuilder()
                                        .name(class_2561.method_43471(ModConfig.modid + ".config.color.start_color"))
                                        .description(OptionDescription.of(class_2561.method_43471(ModConfig.modid + ".config.desc.start_color")))
                                        .binding(Binding.generic(
                                                new Color(0xFFFF0052, true),
                                                () -> new Color(ModConfig.startColor, true),
                                                c -> ModConfig.startColor = 0xFF000000 | (c.getRGB() & 0x00FFFFFF)
                                        ))
                                        .controller(opt -> ColorControllerBuilder.create(opt).allowAlpha(false))
                                        .build()
                                )

                                .option(Option.<Color>createBuilder()
                                        .name(class_2561.method_43471(ModConfig.modid + ".config.color.end_color"))
                                        .description(OptionDescription.of(class_2561.method_43471(ModConfig.modid + ".config.desc.end_color")))
                                        .binding(Binding.generic(
                                                new Color(0xFF00FF94, true),
                                                () -> new Color(ModConfig.endColor, true),
                                                c -> ModConfig.endColor = 0xFF000000 | (c.getRGB() & 0x00FFFFFF)
                                        ))
                                        .controller(opt -> ColorControllerBuilder.create(opt).allowAlpha(false))
                                        .build()
                                )

                                .build()
                        )

                        .build()
                )

                .save(ModConfig::save);

        // The save hook set above runs when the user saves on this screen.
        return lib.build().generateScreen(parent);
    }

    /**
     * Builds an integer option with no description. Its default is the value read when the screen
     * is built, so a reset restores what the field held when the screen opened, not the field's
     * initializer.
     */
    private static Option<Integer> intField(class_2561 name, int min, int max, Supplier<Integer> getter, Consumer<Integer> setter) {
        // The setter clamps before calling the caller's consumer, which guards against values that
        // bypass the widget's range.
        return Option.<Integer>createBuilder()
                .name(name)
                .binding(Binding.generic(getter.get(), getter, v -> setter.accept(clamp(v, min, max))))
                .controller(opt -> IntegerFieldControllerBuilder.create(opt).range(min, max))
                .build();
    }

    /**
     * Bounds v to [min, max] and assumes min <= max: with 1 and 1000, 0 becomes 1 and 1500 becomes
     * 1000.
     */
    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }
}
