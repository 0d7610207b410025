// Stand-in for Minecraft's dedicated server: one overworld saved in a folder, and game tests.
package net.minecraft.server;

import java.io.*;
import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;
import com.google.gson.*;
import com.mojang.logging.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.networking.v1.*;
import net.fabricmc.loader.impl.*;
import net.minecraft.*;
import org.slf4j.*;

public class MinecraftServer {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static boolean initialized;
    private final Path folder;
    private final List<class_3218> worlds = new ArrayList<>();
    private final List<class_4516> tests = new ArrayList<>();

    public MinecraftServer(Path folder) { this.folder = folder; initMods(); }

    // Runs the mods' main entrypoints, once per JVM.
    public static synchronized void initMods() {
        if (!initialized) for (Object mod : Knot.entrypoints("main")) ((ModInitializer) mod).onInitialize();
        initialized = true;
    }

    public class_3218 method_30002() { return worlds.getFirst(); }
    public Iterable<class_3218> method_3738() { return worlds; }
    public Path method_27050(class_5218 path) { return folder; }

    public void start() {
        // Only the overworld is made, its time read from level.json; the game loads every
        // dimension from level.dat.
        worlds.add(new class_3218(this, new class_5321<>(class_2960.method_60655("minecraft", "overworld")), read("level").method_10537("Time")));
        ServerLifecycleEvents.SERVER_STARTING.listeners.forEach(listener -> listener.onServerStarting(this));
    }

    public void tick() {
        for (class_3218 world : worlds) world.tick();
        tests.removeIf(test -> !test.tick());
        ServerTickEvents.END_SERVER_TICK.listeners.forEach(listener -> listener.onEndTick(this));
    }

    // A player joins with the NBT saved when it last left, and with the client that connects it.
    public class_3222 join(String name, class_310 client) {
        class_3222 player = new class_3222(this, method_30002(), name);
        player.client = client;
        player.method_5651(read("playerdata/" + player.method_5667()));
        method_30002().method_8649(player);
        // Passes null as the packet sender, which Fabric's join event supplies in the game.
        ServerPlayConnectionEvents.JOIN.listeners.forEach(listener -> listener.onPlayReady(new class_3244(player), null, this));
        return player;
    }

    public void leave(class_3222 player) {
        write("playerdata/" + player.method_5667(), player.method_5647(new class_2487()));
        player.method_31472();
        player.disconnect();
    }

    public void stop() {
        method_30002().method_18456().forEach(this::leave);
        class_2487 level = new class_2487();
        level.method_10544("Time", method_30002().method_8510());
        write("level", level);
        ServerLifecycleEvents.SERVER_STOPPED.listeners.forEach(listener -> listener.onServerStopped(this));
    }

    // Runs each game test of the mods one after another; answers whether all passed.
    public boolean runGameTests() {
        int passed = 0, failed = 0;
        // Tests run one at a time, each ticked to its end before the next starts; the game runs
        // them in batches, each in its own structure.
        for (Object suite : Knot.entrypoints("fabric-gametest")) for (Method method : suite.getClass().getMethods()) {
            class_6302 test = method.getAnnotation(class_6302.class);
            if (test == null) continue;
            class_4516 context = new class_4516(method_30002(), test.method_35932());
            try {
                method.invoke(suite, context);
                for (tests.add(context); tests.contains(context); ) tick();
                if (context.failure() != null) throw context.failure();
                passed++;
                LOGGER.info("Game test {} passed", method.getName());
            } catch (InvocationTargetException | IllegalAccessException | RuntimeException e) {
                failed++;
                LOGGER.error("Game test {} failed", method.getName(), e instanceof InvocationTargetException i ? i.getCause() : e);
            }
        }
        LOGGER.info("Game tests: {} passed, {} failed", passed, failed);
        return failed == 0;
    }

    private class_2487 read(String name) {
        try {
            Path file = folder.resolve(name + ".json");
            return Files.exists(file) ? new Gson().fromJson(Files.readString(file), class_2487.class) : new class_2487();
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /**
     * Saves as JSON through Gson, where the game writes compressed NBT files.
     */
    private void write(String name, class_2487 nbt) {
        try {
            Files.createDirectories(folder.resolve(name).getParent());
            Files.writeString(folder.resolve(name + ".json"), new Gson().toJson(nbt));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    // Runs the server in ./world until "stop" is typed or the input ends; with -Dfabric-api.gametest,
    // runs the game tests and exits 0 only when all passed.
    public static void main(String[] args) throws InterruptedException {
        MinecraftServer server = new MinecraftServer(Path.of("world"));
        server.start();
        if (System.getProperty("fabric-api.gametest") != null) {
            boolean passed = server.runGameTests();
            server.stop();
            System.exit(passed ? 0 : 1);
        }
        Thread console = new Thread(() -> { for (Scanner in = new Scanner(System.in); in.hasNextLine() && !in.nextLine().trim().equals("stop"); ); });
        console.setDaemon(true);
        console.start();
        LOGGER.info("Server running in {}; type stop to stop it", server.folder.toAbsolutePath());
        while (console.isAlive()) {
            long next = System.currentTimeMillis() + 50;
            server.tick();
            Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
        }
        server.stop();
        LOGGER.info("Server stopped");
    }
}
