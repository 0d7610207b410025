/*
 * Client-side tests that drive a class_310 either against a server from ServerTest.start or with
 * ShiftPayload snapshots passed straight to ShiftPayload.accept. A mob's executed ticks are
 * counted by its effect timer, and drawn positions are read back from client.render.
 */
package dev.jalrelia;

import static org.junit.jupiter.api.Assertions.*;

import io.netty.buffer.Unpooled;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.TimeUnit;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientTest {
    static final class_5321<class_1937> OVERWORLD = new class_5321<>(class_2960.method_60655("minecraft", "overworld"));
    static final List<ShiftPayload.Zone> ZONES = List.of(new ShiftPayload.Zone(UUID.randomUUID(), 0, 0, 0, 8));

    // Counts the ticks the mob runs, by its effect's remaining time.
    static int ticksRun(class_1309 mob, Runnable tick, int ticks) {
        mob.method_6092(new class_1293(class_1294.field_5907, 1000));
        for (int i = 0; i < ticks; i++) tick.run();
        // Each tick the mob runs takes one off the fresh 1000-tick effect, so 990 left after 50
        // calls means 10 ticks ran.
        return 1000 - mob.method_6112(class_1294.field_5907).method_5584();
    }

    @Test
    void clientMobTicksSlowlyInsideReceivedField(@TempDir Path dir) {
        MinecraftServer server = ServerTest.start(dir);
        class_310 client = new class_310();
        class_3222 player = client.join(server, "Alex");
        player.method_6122(ServerTest.HAND, new class_1799(Jalrelia.sword()));
        assertEquals(class_1271.Result.SUCCESS, ServerTest.use(player));
        class_1642 zombie = class_1299.field_6051.method_5883(client.world);
        zombie.method_33574(client.player.method_19538());
        client.world.method_8649(zombie);
        Runnable tick = () -> { server.tick(); client.tick(); };
        // Inside the field roughly one tick in five runs: 50 steps give 10, with a tolerance of 1
        // for where the cycle starts.
        assertEquals(10, ticksRun(zombie, tick, 50), 1);
        // Sixty more steps, 110 in all, pass the default activeDurationTicks of 100, so the field
        // has closed and the next 20 steps all run.
        ticksRun(zombie, tick, 60);
        assertEquals(20, ticksRun(zombie, tick, 20));
        server.stop();
    }

    @Test
    void snapshotsForOtherDimensionsAreIgnoredAndExpire() {
        class_638 world = new class_638(OVERWORLD, 0);
        class_1642 zombie = class_1299.field_6051.method_5883(world);
        ShiftPayload.accept(world, new ShiftPayload(class_2960.method_60655("minecraft", "the_nether"), 5, ZONES));
        assertEquals(1, ShiftPayload.clientInterval(zombie));
        ShiftPayload.accept(world, new ShiftPayload(OVERWORLD.method_29177(), 5, ZONES));
        assertEquals(5, ShiftPayload.clientInterval(zombie));
        for (int i = 0; i < 6; i++) world.tick();
        assertEquals(1, ShiftPayload.clientInterval(zombie));
    }

    @Test
    void decodeRefusesBadCountsAndIntervals() {
        // Each pair is written after the dimension id as interval then zone count: counts -1 and
        // 4097 with interval 5, then intervals 1 and 21 with no zones. No zone data follows, so
        // the exception must come from a check made before any zone is read.
        for (int[] bad : new int[][] {{5, -1}, {5, 4097}, {1, 0}, {21, 0}}) {
            class_9129 buffer = new class_9129(Unpooled.buffer(), null);
            buffer.method_10812(OVERWORLD.method_29177()).method_10804(bad[0]).method_10804(bad[1]);
            assertThrows(IllegalArgumentException.class, () -> ShiftPayload.CODEC.decode(buffer));
        }
    }

    @Test
    void slowedEntityIsDrawnBehindThenCatchesUp() throws InterruptedException {
        class_310 client = new class_310();
        client.world = new class_638(OVERWORLD, 0);
        class_1667 arrow = class_1299.field_6122.method_5883(client.world);
        arrow.method_5875(true);
        arrow.method_18800(1, 0, 0);
        client.world.method_8649(arrow);
        ShiftPayload.accept(client.world, new ShiftPayload(OVERWORLD.method_29177(), 5, ZONES));
        client.render(1);
        while (arrow.method_23317() == 0) client.tick();
        // The loop before this ends on the first tick that actually runs; right after that jump
        // the drawn x still lags under 0.5.
        assertTrue(client.render(1).get(arrow).field_1352 < 0.5);
        // Forty renders 20 ms apart give about 800 ms of real time with no ticks, which must be
        // enough for the drawn x to catch up within 0.05.
        for (int i = 0; i < 40; i++, Thread.sleep(20)) client.render(1);
        assertEquals(arrow.method_23317(), client.render(1).get(arrow).field_1352, 0.05);
    }

    @Test
    void clientSmokeTestEndsByItself() throws Exception {
        Process client = new ProcessBuilder(ProcessHandle.current().info().command().orElseThrow(), "-Djalrelia.clientSmokeTest=true",
                "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.impl.Knot", "client").redirectErrorStream(true).start();
        // The 60-second limit turns a client that never exits into a failure rather than a hang;
        // exit code 0 plus the marker line show the smoke test ran to its end.
        assertTrue(client.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, client.exitValue());
        assertTrue(new String(client.getInputStream().readAllBytes()).contains("CLIENT_SMOKE_TEST_PASSED"));
    }

    @Test
    void combatTabHoldsTheSword() {
        new class_310();
        assertTrue(class_1761.open(class_7706.field_40202).stream().anyMatch(stack -> stack.method_7909() == Jalrelia.sword()));
    }
}
