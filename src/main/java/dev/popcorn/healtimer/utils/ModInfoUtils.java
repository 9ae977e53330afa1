/*
 * Reads version and author data from the Fabric metadata of the mod with id healtimer.
 */
package dev.popcorn.healtimer.utils;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;

public class ModInfoUtils {

    /**
     * Resolved once at class load; get throws if no such mod is loaded.
     */
    public static final ModContainer container  = FabricLoader.getInstance().getModContainer("healtimer").get();

    public static String getVersion() {
        return container.getMetadata().getVersion().getFriendlyString();
    }

    public static Object[] getAuthors() {
        return container.getMetadata().getAuthors().toArray();
    }
}
