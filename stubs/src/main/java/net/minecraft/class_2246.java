// Stand-in for Minecraft's Blocks: air and pink concrete.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248();
    public static final class_2248 field_10434 = new class_2248();
}
