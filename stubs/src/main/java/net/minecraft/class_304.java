// Stand-in for Minecraft's KeyBinding: presses of its key queue on it and wasPressed takes them one by one.
package net.minecraft;

import java.util.*;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    private final int code;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.code = code;
        ALL.add(this);
    }

    /**
     * Unlike Minecraft, every binding on this code counts.
     */
    public static void method_1420(int code) { ALL.stream().filter(k -> k.code == code).forEach(k -> k.timesPressed++); }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }
}
