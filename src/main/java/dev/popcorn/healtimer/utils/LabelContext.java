/*
 * Per-thread state for one entity at a time: enter records its UUID, whether it is a player, and
 * resets the appended flag. exit clears all three so nothing carries over to the next use on that
 * thread.
 */
package dev.popcorn.healtimer.utils;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

public final class LabelContext {
    private static final ThreadLocal<UUID> CURRENT = new ThreadLocal<>();
    private static final ThreadLocal<Boolean> IS_PLAYER = new ThreadLocal<>();
    private static final ThreadLocal<Boolean> NAME_APPENDED = new ThreadLocal<>();

    private LabelContext() {}

    public static void enter(class_1297 e) {
        CURRENT.set(e == null ? null : e.method_5667());
        IS_PLAYER.set(e instanceof class_1657);
        NAME_APPENDED.set(false);
    }

    public static UUID current() {
        return CURRENT.get();
    }

    public static boolean isPlayer() {
        Boolean b = IS_PLAYER.get();
        // A missing value, as before enter, reads as false.
        return b != null && b;
    }

    public static boolean markNameAppendedOnce() {
        Boolean b = NAME_APPENDED.get();
        // Only the first call after enter returns true.
        if (b != null && b) return false;
        NAME_APPENDED.set(true);
        return true;
    }

    public static void exit() {
        CURRENT.remove();
        IS_PLAYER.remove();
        NAME_APPENDED.remove();
    }
}
