// Stand-in for Minecraft's Entity: every entity here has a player's size, 0.6 wide and 1.8 tall.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final UUID uuid;
    private final String name;
    private double x, y, z;

    public class_1297(UUID uuid, String name) {
        this.uuid = uuid;
        this.name = name;
    }

    public UUID method_5667() { return uuid; }
    public class_2338 method_24515() { return class_2338.method_49638(new class_243(x, y, z)); }
    /**
     * Bare name only; Minecraft's display name also adds team decoration and a hover event.
     */
    public class_238 method_5829() { return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }
    public class_2561 method_5476() { return class_2561.method_43470(name); }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
