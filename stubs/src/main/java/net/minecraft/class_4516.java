// Stand-in for Minecraft's TestContext: callbacks at ticks from the test's start, and a tick limit.
package net.minecraft;

import java.util.*;
import com.mojang.logging.*;

public final class class_4516 {
    private final class_3218 world;
    private final int tickLimit;
    private final Map<Long, List<Runnable>> callbacks = new HashMap<>();
    private long ticks;
    private boolean complete;
    private RuntimeException failure;

    public class_4516(class_3218 world, int tickLimit) { this.world = world; this.tickLimit = tickLimit; }

    public class_3218 method_35943() { return world; }

    public class_3222 method_51891() {
        class_3222 player = new class_3222(world.server, world, "test-mock-player");
        world.method_8649(player);
        return player;
    }

    // The test area starts at height 100.
    public class_2338 method_36052(class_2338 pos) { return new class_2338(pos.method_10263(), pos.method_10264() + 100, pos.method_10260()); }

    public void method_35951(long tick, Runnable callback) { callbacks.computeIfAbsent(tick, t -> new ArrayList<>()).add(callback); }

    public void method_46226(boolean condition, String message) {
        if (!condition) throw new IllegalStateException(message);
        LogUtils.getLogger().info("Check passed: {}", message);
    }

    public void method_36036() { complete = true; }
    public RuntimeException failure() { return failure; }

    // Runs the callbacks due at this tick; answers whether the test still runs.
    public boolean tick() {
        try {
            for (Runnable callback : callbacks.getOrDefault(++ticks, List.of())) callback.run();
            if (!complete && ticks >= tickLimit) throw new IllegalStateException("Not complete by tick " + tickLimit);
        } catch (RuntimeException e) { failure = e; }
        return !complete && failure == null;
    }
}
