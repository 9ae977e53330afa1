/*
 * Drives the mod through the imitated game: a shared client whose world holds three players, then
 * the mod's "client" entrypoints, then, per test, score packets, key presses, ticks, label renders
 * or a config-screen save. Each test checks the cooldowns, labels and config file left behind.
 * Shared static state is restored by reset() before each test, and the file the entrypoints write
 * first is kept as firstConfig.
 */
package dev.popcorn.healtimer;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import com.mojang.authlib.GameProfile;
import com.terraformersmc.modmenu.api.ModMenuApi;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.gui.YACLScreen;
import dev.popcorn.healtimer.config.ModConfig;
import dev.popcorn.healtimer.states.EnabledState;
import dev.popcorn.healtimer.utils.CooldownUtils;
import java.awt.Color;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import org.junit.jupiter.api.*;
import org.lwjgl.glfw.GLFW;

/** The mod started as the game starts it: a client, its world and players, then the "client" entrypoints. */
class HealTimerTest {
    static final Path CONFIG = Path.of("config", "healtimer.json5");
    static final class_310 client = new class_310();
    static final class_746 self = new class_746(new GameProfile(UUID.randomUUID(), "You"));
    static final class_1657 alex = new class_1657(new GameProfile(UUID.randomUUID(), "Alex"));
    static final class_1657 blake = new class_1657(new GameProfile(UUID.randomUUID(), "Blake"));
    static JsonObject firstConfig;

    @BeforeAll
    static void start() throws Exception {
        // With no file left over, what the entrypoints write holds only their defaults.
        Files.deleteIfExists(CONFIG);
        // Registers the three players in the world before any score packet, since the tests name
        // them in entries either as "Alex" or as a UUID string.
        client.field_1687 = new class_638();
        client.field_1687.method_18456().addAll(List.of(self, alex, blake));
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        firstConfig = config();
    }

    @BeforeEach
    void reset() {
        client.field_1724 = self;
        // Restores the values the defaults test expects; endColor is not reset because no test
        // changes it.
        ModConfig.enabled = ModConfig.showSelfNametag = true;
        ModConfig.cooldown = 60;
        ModConfig.detectAmount = 20;
        ModConfig.startColor = 0xFF0052;
        CooldownUtils.resetAll();
        // Sent again because otherObjectiveOtherSlotAndDisabledModAreIgnored puts "kills" in slot
        // 1.
        client.method_1562().method_11159(new class_2736(2, "health"));
    }

    static JsonObject config() throws Exception {
        return JsonParser.parseString(Files.readString(CONFIG)).getAsJsonObject();
    }

    /**
     * Tests send a low score and then a high one for the same entry to make a heal.
     */
    static void score(String objective, String entry, int score) {
        client.method_1562().method_11118(new class_2757(objective, entry, score));
    }

    static long remaining(class_1297 player) {
        return CooldownUtils.getRemainingCooldownMillis(player.method_5667());
    }

    /**
     * Queues the key and runs client.method_1574 once, the tick that the G test's message speaks
     * of.
     */
    static void press(int key) {
        class_304.method_1420(key);
        client.method_1574();
    }

    /**
     * The imitated renderer prints the label, so System.out is swapped for a buffer around one
     * render call and then put back.
     */
    static String label(class_1297 entity) {
        PrintStream out = System.out;
        ByteArrayOutputStream drawn = new ByteArrayOutputStream();
        System.setOut(new PrintStream(drawn, true));
        new class_897().method_3936(entity, 0, 0, null, null, 0);
        System.setOut(out);
        return drawn.toString().trim();
    }

    @Test
    void clientEntrypointWritesTheDefaults() {
        // 16711762 is 0xFF0052 and 65428 is 0x00FF94, both with no alpha byte.
        assertEquals("{\"enabled\":true,\"showSelfNametag\":true,\"cooldown\":60,\"detectAmount\":20,\"startColor\":16711762,\"endColor\":65428}", firstConfig.toString());
    }

    @Test
    void negativeCooldownAndDetectAmountLoadAsZero() throws Exception {
        Files.writeString(CONFIG, "{ cooldown: -5, detectAmount: -3 }");
        EnabledState.initFromConfig();
        assertEquals(0, ModConfig.cooldown);
        assertEquals(0, ModConfig.detectAmount);
    }

    @Test
    void keyGTogglesAndSaves() throws Exception {
        press(GLFW.GLFW_KEY_G);
        assertFalse(ModConfig.enabled);
        assertFalse(config().get("enabled").getAsBoolean());
        // G is queued here and again by press, so one tick sees two presses (off, on, off);
        // handling only one would leave it on.
        class_304.method_1420(GLFW.GLFW_KEY_G);
        press(GLFW.GLFW_KEY_G);
        assertFalse(ModConfig.enabled, "two presses before a tick toggle twice");
    }

    @Test
    void keyRResetsCooldownsEvenWithoutPlayer() {
        CooldownUtils.startCooldown(alex.method_5667());
        client.field_1724 = null;
        press(GLFW.GLFW_KEY_R);
        assertEquals(0, remaining(alex));
    }

    @Test
    void healOfDetectAmountStartsACooldownThatIsNotRestarted() throws Exception {
        // With detectAmount 20, the rise of 19 from 10 to 29 starts nothing, while the rise of
        // exactly 20 from 29 to 49 starts the 60 s cooldown, so over 59 000 ms remain.
        score("health", "Alex", 10);
        score("health", "Alex", 29);
        assertEquals(0, remaining(alex));
        score("health", "Alex", 49);
        assertTrue(remaining(alex) > 59_000);
        // 50 ms later a rise of 30 must not restart it: at most 59 950 ms may remain, where a
        // restart would show nearly 60 000.
        Thread.sleep(50);
        score("health", "Alex", 10);
        score("health", "Alex", 40);
        assertTrue(remaining(alex) <= 59_950);
    }

    @Test
    void otherObjectiveOtherSlotAndDisabledModAreIgnored() {
        client.method_1562().method_11159(new class_2736(1, "kills"));
        score("kills", "Alex", 10);
        score("kills", "Alex", 40);
        ModConfig.enabled = false;
        score("health", "Alex", 10);
        score("health", "Alex", 40);
        assertEquals(0, remaining(alex));
    }

    @Test
    void entryGivenAsUuidIsFound() {
        score("health", alex.method_5667().toString(), 10);
        score("health", alex.method_5667().toString(), 40);
        assertTrue(remaining(alex) > 0);
    }

    @Test
    void healJustAfterStandingOnAPinkEdgeStartsNothing() {
        // Blake stands at x 1.2, past the edge at x 1 of the block set at (0, 63, 0); a tick runs
        // between the scores, and the rise of 30 must start nothing.
        client.field_1687.method_8501(new class_2338(0, 63, 0), class_2246.field_10434.method_9564());
        blake.method_5814(1.2, 64, 0.5);
        score("health", "Blake", 10);
        client.method_1574();
        score("health", "Blake", 40);
        assertEquals(0, remaining(blake));
    }

    @Test
    void labelsShowSecondsOrTick() {
        // A fresh 60 s cooldown reads "60" in startColor; no cooldown shows a check mark in
        // endColor.
        CooldownUtils.startCooldown(alex.method_5667());
        assertEquals("label: \"Alex\" \" | \"(#AAAAAA) \"60\"(#FF0052)", label(alex));
        assertEquals("label: \"Blake\" \" | \"(#AAAAAA) \"\u2714\"(#00FF94)", label(blake));
    }

    @Test
    void labelsLeftAsTheyAre() {
        ModConfig.showSelfNametag = false;
        assertEquals("label: \"You\"", label(self));
        assertEquals("label: \"Pig\"", label(new class_1297(UUID.randomUUID(), "Pig")));
        ModConfig.enabled = false;
        assertEquals("label: \"Alex\"", label(alex));
    }

    @Test
    @SuppressWarnings("unchecked")
    void configScreenClampsIntegersAndForcesColourAlpha() throws Exception {
        CooldownUtils.startCooldown(alex.method_5667());
        ModMenuApi menu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        YACLScreen screen = (YACLScreen) menu.getModConfigScreenFactory().create(new class_437(class_2561.method_43470("Mods")));
        // Group 1 of category 0 holds cooldown and then detect amount; category 1 begins with the
        // start colour.
        var timer = screen.config.categories().get(0).groups().get(1).options();
        ((Option<Integer>) timer.get(0)).requestSet(5000);
        ((Option<Integer>) timer.get(1)).requestSet(0);
        ((Option<Color>) screen.config.categories().get(1).groups().get(0).options().get(0)).requestSet(new Color(0x123456));
        screen.finishOrSave();
        // IntegerFieldControllerBuilder.range does nothing here, so 1000 and 1 show the mod itself
        // clamping 5000 and 0; 0xFF123456 shows alpha forced to full.
        assertEquals(1000, config().get("cooldown").getAsInt());
        assertEquals(1, config().get("detectAmount").getAsInt());
        assertEquals(0xFF123456, config().get("startColor").getAsInt());
        // Alex's cooldown, started under the 60 s setting, now reports over 60 000 ms, so the
        // change reaches cooldowns already running.
        assertTrue(remaining(alex) > 60_000);
    }
}
