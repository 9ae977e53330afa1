// Stand-in for Minecraft's ClientPlayNetworkHandler: its player list holds the world's players.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import java.util.function.Predicate;

public class class_634 {
    private final class_310 client;

    public class_634(class_310 client) { this.client = client; }

    public class_640 method_2874(String name) { return find(p -> p.getName().equals(name)); }
    public class_640 method_2871(UUID id) { return find(p -> p.getId().equals(id)); }
    /**
     * Both packet handlers ignore their packet, whereas Minecraft updates the client scoreboard.
     */
    public void method_11159(class_2736 packet) {}
    public void method_11118(class_2757 packet) {}

    private class_640 find(Predicate<GameProfile> match) {
        for (class_1657 p : client.field_1687.method_18456()) if (match.test(p.method_7334())) return new class_640(p.method_7334());
        return null;
    }
}
