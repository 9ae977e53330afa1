/*
 * Holds the settings as static fields that a YACL handler reads from and writes to a
 * pretty-printed JSON5 file in the Fabric config directory, named after the mod id. load and save
 * delegate to that handler, and other classes read and assign the fields directly.
 */
package dev.popcorn.healtimer.config;

import com.google.gson.GsonBuilder;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.SerialEntry;
import dev.isxander.yacl3.config.v2.api.serializer.GsonConfigSerializerBuilder;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

public class ModConfig {
    /**
     * Resolved from loader metadata when the class loads; get() throws if no mod with this id is
     * present.
     */
    public static String modid = FabricLoader.getInstance().getModContainer("healtimer").get().getMetadata().getId();

    public static final class_2960 ID = class_2960.method_43902(modid, "config");

    public static final ConfigClassHandler<ModConfig> HANDLER = ConfigClassHandler
            .createBuilder(ModConfig.class)
            .id(ID)
            .serializer(cfg -> GsonConfigSerializerBuilder.create(cfg)
                    .setPath(FabricLoader.getInstance().getConfigDir().resolve(modid + ".json5"))
                    .appendGsonBuilder(GsonBuilder::setPrettyPrinting)
                    .setJson5(true)
                    .build())
            .build();

    @SerialEntry public static boolean enabled = true;
    @SerialEntry public static boolean showSelfNametag = true;

    /**
     * Treated as seconds by the nameplate, where it is the full span of the colour fade.
     */
    @SerialEntry public static int cooldown = 60;
    /**
     * Smallest rise between two below-name scores that counts as a heal.
     */
    @SerialEntry public static int detectAmount = 20;

    /**
     * Packed RGB; the settings screen's setters add full alpha when storing.
     */
    @SerialEntry public static int startColor = 0xFF0052;
    @SerialEntry public static int endColor = 0x00FF94;

    public static void load() { HANDLER.load(); }
    public static void save() { HANDLER.save(); }
}
