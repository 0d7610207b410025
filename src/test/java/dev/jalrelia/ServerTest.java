/*
 * Server-side tests that start a MinecraftServer on a temporary folder, join a player and use the
 * sword through method_7836. They check the written config, activation feedback and cost, the game
 * tests, and a ready time kept across a restart; the start and use helpers are also called from
 * ClientTest.
 */
package dev.jalrelia;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ServerTest {
    static final class_1268 HAND = class_1268.field_5808;

    static MinecraftServer start(Path dir) {
        MinecraftServer server = new MinecraftServer(dir);
        server.start();
        return server;
    }

    static class_1271.Result use(class_3222 player) {
        return Jalrelia.sword().method_7836(player.method_37908(), player, HAND).result();
    }

    static String config(Path file) throws Exception {
        // Removes each comment line together with its newline, so only the key=value lines are
        // compared.
        return Files.readString(file).replaceAll("#.*\n", "");
    }

    @Test
    void configIsWrittenWithDefaultsAndBadValuesComeBackClamped(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("serverconfig/jalrelia-fabric.properties");
        start(dir).stop();
        String defaults = "activeDurationTicks=100\ncooldownTicks=400\ndurabilityCost=8\nparticles=true\nradiusBlocks=8.0\ntickInterval=5\n";
        assertEquals(defaults, config(file));
        Files.writeString(file, "activeDurationTicks=0\ncooldownTicks=99999999\ntickInterval=fast\nradiusBlocks=NaN\nparticles=false\n");
        start(dir).stop();
        // Expected after the restart: 0 is raised to 1, 99999999 lowered to 72000, fast and NaN
        // fall back to 5 and 8.0, the absent durabilityCost returns as 8, and particles stays
        // false.
        assertEquals(defaults.replace("=100", "=1").replace("=400", "=72000").replace("true", "false"), config(file));
    }

    @Test
    void swordOpensFieldThenRefusesWithSecondsLeft(@TempDir Path dir) {
        MinecraftServer server = start(dir);
        class_3222 player = server.join("Alex", null);
        class_1799 stack = new class_1799(Jalrelia.sword());
        player.method_6122(HAND, stack);
        assertEquals(class_1271.Result.SUCCESS, use(player));
        for (int i = 0; i < 21; i++) server.tick();
        // After 21 ticks about 379 of the 400 cooldown ticks remain, 18.95 s, which the message
        // shows as 19 s.
        assertEquals(class_1271.Result.FAIL, use(player));
        assertEquals(List.of("Realm Shift active", "Realm Shift ready in 19 s"), player.messages);
        // Only the successful use spent durability, the default cost of 8.
        assertEquals(8, stack.method_7919());
        assertEquals(1, player.method_37908().sounds.size());
        // A ring of 24 on ticks 4, 8, 12, 16 and 20.
        assertEquals(120, player.method_51469().particles.size());
        server.stop();
    }

    @Test
    void gameTestsPass(@TempDir Path dir) {
        MinecraftServer server = start(dir);
        assertTrue(server.runGameTests());
        server.stop();
    }

    @Test
    void readyTimeSurvivesRestartAndRejoin(@TempDir Path dir) {
        MinecraftServer server = start(dir);
        class_3222 player = server.join("Alex", null);
        player.method_6122(HAND, new class_1799(Jalrelia.sword()));
        use(player);
        long ready = RealmShift.readyAt(player.method_5667());
        server.tick();
        server.stop();
        // Stopping clears the in-memory ready time, so the value read after rejoining can only
        // come from saved data.
        assertEquals(0, RealmShift.readyAt(player.method_5667()));
        server = start(dir);
        player = server.join("Alex", null);
        assertEquals(ready, RealmShift.readyAt(player.method_5667()));
        assertTrue(player.method_7357().method_7904(Jalrelia.sword()));
        server.stop();
    }
}
