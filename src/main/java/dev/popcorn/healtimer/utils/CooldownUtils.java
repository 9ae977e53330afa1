/*
 * Tracks per UUID when a cooldown began and the last seen health. Remaining time is worked out on
 * each call from that start and ModConfig.cooldown in seconds, so a config change affects
 * cooldowns already running.
 */
package dev.popcorn.healtimer.utils;

import dev.popcorn.healtimer.config.ModConfig;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class CooldownUtils {
    private static final Map<UUID, Long> cooldownStartAt = new ConcurrentHashMap<>();
    private static final Map<UUID, Float> lastHealth = new ConcurrentHashMap<>();

    private CooldownUtils() {}

    public static void startCooldown(UUID id) {
        cooldownStartAt.put(id, System.currentTimeMillis());
    }

    public static long getRemainingCooldownMillis(UUID id) {
        Long start = cooldownStartAt.get(id);
        if (start == null) return 0;

        long elapsed = System.currentTimeMillis() - start;
        long duration = Math.max(0, ModConfig.cooldown) * 1000L;
        // With cooldown 5 the duration is 5000 ms; after 1200 ms, 3800 remain, and past 5000 the
        // result is clamped to 0.
        long remaining = duration - elapsed;
        return Math.max(0, remaining);
    }

    public static float getLastHealth(UUID id) {
        // -1 marks a UUID with no recorded health.
        return lastHealth.getOrDefault(id, -1f);
    }

    public static void setLastHealth(UUID id, float health) {
        lastHealth.put(id, health);
    }

    public static void resetAll() {
        cooldownStartAt.clear();
        lastHealth.clear();
    }
}
