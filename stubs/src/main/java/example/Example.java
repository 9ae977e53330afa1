// Example: plays the game's part. It starts the client, runs every "client" entrypoint as Fabric Loader does, then goes through the mod's jobs, printing what the game would show.
package example;

import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.terraformersmc.modmenu.api.ModMenuApi;
import dev.isxander.yacl3.api.*;
import dev.isxander.yacl3.gui.YACLScreen;
import java.awt.Color;
import java.nio.file.*;
import java.util.UUID;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

public final class Example {
    private static final Path CONFIG = Path.of("config", "healtimer.json5");

    public static void main(String[] args) throws Exception {
        Files.deleteIfExists(CONFIG);
        class_310 client = new class_310();
        client.field_1687 = new class_638();
        client.field_1724 = new class_746(new GameProfile(UUID.randomUUID(), "You"));
        class_1657 alex = new class_1657(new GameProfile(UUID.randomUUID(), "Alex"));
        class_1657 blake = new class_1657(new GameProfile(UUID.randomUUID(), "Blake"));
        class_1657[] players = {client.field_1724, alex, blake};
        client.field_1687.method_18456().addAll(java.util.List.of(players));
        // Only "client" entrypoints run here; Fabric Loader runs every "main" entrypoint before
        // them.
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        System.out.println("config/healtimer.json5:\n" + Files.readString(CONFIG));

        System.out.println("\n-- heals: Alex, and Blake on a pink edge, 10 -> 35");
        class_634 network = client.method_1562();
        network.method_11159(new class_2736(2, "health"));
        network.method_11118(new class_2757("health", "Alex", 10));
        network.method_11118(new class_2757("health", "Alex", 35));
        client.field_1687.method_8501(new class_2338(0, 63, 0), class_2246.field_10434.method_9564());
        blake.method_5814(1.2, 64, 0.5);
        network.method_11118(new class_2757("health", blake.method_5667().toString(), 10));
        client.method_1574();
        network.method_11118(new class_2757("health", "Blake", 35));
        network.method_11118(new class_2757("kills", "Blake", 99));
        render(players);

        System.out.println("\n-- Mod Menu opens the config screen; cooldown 30, detect amount 5000, start colour #FFAA00");
        ModMenuApi menu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        YACLScreen screen = (YACLScreen) menu.getModConfigScreenFactory().create(new class_437(class_2561.method_43470("Mods")));
        System.out.println("screen: " + screen.method_25440().getString());
        Object[] values = {null, null, 30, 5000, new Color(0xFFAA00), null};
        int i = 0;
        for (ConfigCategory category : screen.config.categories()) {
            for (OptionGroup group : category.groups()) {
                for (Option<?> option : group.options()) {
                    System.out.println(category.name().getString() + " / " + group.name().getString() + " / " + option.name().getString());
                    Object value = values[i++];
                    if (value != null) set(option, value);
                }
            }
        }
        screen.finishOrSave();
        System.out.println("saved:\n" + Files.readString(CONFIG));
        render(players);

        System.out.println("\n-- keys G, G, R");
        for (int key : new int[] {71, 71, 82}) {
            class_304.method_1420(key);
            client.method_1574();
            System.out.println("enabled in file: " + JsonParser.parseString(Files.readString(CONFIG)).getAsJsonObject().get("enabled"));
        }
        render(players);
    }

    private static void render(class_1657... players) {
        for (class_1657 p : players) new class_897().method_3936(p, 0, 0, null, null, 0);
    }

    @SuppressWarnings("unchecked")
    private static <T> void set(Option<T> option, Object value) {
        option.requestSet((T) value);
    }
}
