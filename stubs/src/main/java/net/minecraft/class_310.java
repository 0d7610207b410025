// Stand-in for Minecraft's client: loading, title screen, ticks, frames, joining a server in this JVM.
package net.minecraft;

import java.util.*;
import java.util.concurrent.*;
import com.mojang.logging.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.*;
import net.fabricmc.loader.impl.*;
import net.minecraft.server.*;

public class class_310 {
    private static final int LOADING_TICKS = 10;
    private static boolean initialized;
    public Object field_1755;
    public class_638 world;
    public class_746 player;
    private final class_918 itemRenderer = new class_918();
    private final class_897<class_1297> entityRenderer = new class_897<>();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private int ticks;
    private volatile boolean running = true;

    public class_310() {
        MinecraftServer.initMods();
        synchronized (class_310.class) {
            if (!initialized) for (Object mod : Knot.entrypoints("client")) ((ClientModInitializer) mod).onInitializeClient();
            initialized = true;
        }
    }

    public Object method_18506() { return ticks < LOADING_TICKS ? "loading" : null; }
    public class_918 method_1480() { return itemRenderer; }
    public void method_1592() { running = false; }
    public void execute(Runnable task) { tasks.add(task); }

    // Joins as the named player: a client world for the player's dimension and time, with the player.
    public class_3222 join(MinecraftServer server, String name) {
        class_3222 joined = server.join(name, this);
        world = new class_638(joined.method_37908().method_27983(), joined.method_37908().method_8510());
        player = new class_746(world, joined.method_5667());
        player.method_33574(joined.method_19538());
        world.method_8649(player);
        return joined;
    }

    public void tick() {
        if (++ticks == LOADING_TICKS) field_1755 = new class_442();
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        if (world != null) world.tick();
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
        render(1);
    }

    // Draws a frame: where each entity of the client world is drawn.
    public Map<class_1297, class_243> render(float tickDelta) {
        Map<class_1297, class_243> drawn = new HashMap<>();
        if (world != null) for (class_1297 entity : world.entities)
            drawn.put(entity, entity.method_30950(tickDelta).method_1019(entityRenderer.method_23169(entity, tickDelta)));
        return drawn;
    }

    // Runs the client at 20 ticks a second until it is told to stop.
    public static void main(String[] args) throws InterruptedException {
        class_310 client = new class_310();
        while (client.running) {
            long next = System.currentTimeMillis() + 50;
            client.tick();
            Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
        }
        LogUtils.getLogger().info("Client stopped");
    }
}
