// Stand-in for Minecraft's ItemCooldownManager, counting by its player's world time.
package net.minecraft;

import java.util.*;

/**
 * The game's manager counts its own ticks, advanced by its update, not world time.
 */
public final class class_1796 {
    private final class_1657 player;
    private final Map<class_1792, Long> ends = new HashMap<>();

    class_1796(class_1657 player) { this.player = player; }

    public void method_7906(class_1792 item, int ticks) { ends.put(item, player.method_37908().method_8510() + ticks); }
    public boolean method_7904(class_1792 item) { return ends.getOrDefault(item, 0L) > player.method_37908().method_8510(); }
}
