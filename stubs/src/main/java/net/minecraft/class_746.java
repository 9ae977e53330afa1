// Stand-in for Minecraft's ClientPlayerEntity, the local player.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(com.mojang.authlib.GameProfile profile) { super(profile); }
}
