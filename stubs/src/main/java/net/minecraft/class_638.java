// Stand-in for Minecraft's ClientWorld: its players and the blocks placed in it, air elsewhere.
package net.minecraft;

import java.util.*;

public class class_638 {
    private final List<class_1657> players = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();

    public List<class_1657> method_18456() { return players; }
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }
    /**
     * Always true; Minecraft returns false when unchanged.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) { blocks.put(pos, state); return true; }
}
