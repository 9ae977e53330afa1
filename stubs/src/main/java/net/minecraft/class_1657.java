// Stand-in for Minecraft's PlayerEntity: an action-bar message is printed.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_1657 extends class_1297 {
    private final GameProfile profile;

    public class_1657(GameProfile profile) {
        super(profile.getId(), profile.getName());
        this.profile = profile;
    }

    public GameProfile method_7334() { return profile; }
    public void method_7353(class_2561 message, boolean overlay) { System.out.println((overlay ? "action bar: " : "chat: ") + message.getString()); }
}
