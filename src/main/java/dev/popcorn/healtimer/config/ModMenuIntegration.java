/*
 * Gives Mod Menu ModConfigScreen.create as the factory for this mod's config screen; Mod Menu
 * passes in the parent screen.
 */
package dev.popcorn.healtimer.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public final class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return ModConfigScreen::create;
    }
}
