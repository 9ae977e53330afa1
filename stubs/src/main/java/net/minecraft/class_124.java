// Stand-in for Minecraft's Formatting: gray.
package net.minecraft;

public enum class_124 {
    field_1080(0xAAAAAA);

    final int colorValue;

    class_124(int colorValue) { this.colorValue = colorValue; }
}
