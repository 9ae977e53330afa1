/*
 * Records, per player UUID, the last wall-clock time that player stood on, under or at the edge of
 * the one block isPink matches. tick must run repeatedly to refresh the stamps, and
 * wasRecentlyOnPink then checks whether a stamp falls inside a window. Entries are only
 * overwritten, never removed.
 */
package dev.popcorn.healtimer.tracker;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_638;

public final class PinkSurfaceTracker {
    private static final Map<UUID, Long> lastOnPinkMs = new ConcurrentHashMap<>();

    private PinkSurfaceTracker() {}

    public static void tick(class_310 mc) {
        // Without a world there are no players to scan.
        if (mc == null || mc.field_1687 == null) return;

        for (class_1657 p : mc.field_1687.method_18456()) {
            if (isOnPink(mc, p)) {
                lastOnPinkMs.put(p.method_5667(), System.currentTimeMillis());
            }
        }
    }

    public static boolean wasRecentlyOnPink(UUID id, int windowMs) {
        Long t = lastOnPinkMs.get(id);
        if (t == null) return false;
        // A negative window counts as zero; a stamp 300 ms old passes a 500 ms window but fails a
        // 200 ms one.
        return (System.currentTimeMillis() - t) <= Math.max(0, windowMs);
    }

    private static boolean isOnPink(class_310 mc, class_1657 p) {
        class_638 world = mc.field_1687;
        if (world == null) return false;

        class_2338 feet = p.method_24515();
        class_2338 under = feet.method_10074();

        // 1) 腳下/腳下再下一格
        if (isPink(world.method_8320(feet).method_26204())) return true;
        if (isPink(world.method_8320(under).method_26204())) return true;

        // 2) 邊緣踩方塊：取「腳底盒」四角的點，檢查該格與其下一格
        //    這能抓到雙腳踩在粉塊邊上、但自身位置沒落進 feet/under 的情況
        class_238 box = p.method_5829().method_989(0.0, -0.05, 0.0); // 往下偏移一點
        class_243[] corners = new class_243[] {
                new class_243(box.field_1323, box.field_1322, box.field_1321),
                new class_243(box.field_1320, box.field_1322, box.field_1321),
                new class_243(box.field_1323, box.field_1322, box.field_1324),
                new class_243(box.field_1320, box.field_1322, box.field_1324)
        };

        for (class_243 c : corners) {
            // Each corner's block and the block beneath it are checked, so with the two checks
            // above a player takes up to ten lookups.
            class_2338 pos = class_2338.method_49638(c);
            if (isPink(world.method_8320(pos).method_26204())) return true;
            if (isPink(world.method_8320(pos.method_10074()).method_26204())) return true;
        }

        return false;
    }

    private static boolean isPink(class_2248 block) {
        if (block == class_2246.field_10434) return true;
        return false;
    }
}
