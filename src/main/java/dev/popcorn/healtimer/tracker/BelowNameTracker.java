/*
 * Holds one objective name that any thread can set or read without locking.
 */
package dev.popcorn.healtimer.tracker;

import java.util.concurrent.atomic.AtomicReference;

public final class BelowNameTracker {
    private static final AtomicReference<String> BELOW_NAME_OBJECTIVE = new AtomicReference<>("");

    private BelowNameTracker() {}

    public static void setBelowNameObjective(String name) {
        // Null is stored as an empty string, so the getter never returns null.
        BELOW_NAME_OBJECTIVE.set(name == null ? "" : name);
    }

    public static String getBelowNameObjective() {
        return BELOW_NAME_OBJECTIVE.get();
    }
}
