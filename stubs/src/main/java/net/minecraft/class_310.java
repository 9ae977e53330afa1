// Stand-in for Minecraft's MinecraftClient: the client with its world, local player and network handler.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_638 field_1687;
    private final class_634 networkHandler = new class_634(this);

    public class_310() { instance = this; }

    public static class_310 method_1551() { return instance; }
    public class_634 method_1562() { return field_1724 == null ? null : networkHandler; }
    /**
     * Fires only END_CLIENT_TICK; no game logic runs.
     */
    public void method_1574() { ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this); }
}
