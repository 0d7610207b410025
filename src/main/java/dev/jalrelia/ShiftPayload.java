/*
 * Carries one dimension's active zones from server to client and keeps the latest one per client
 * level. The client uses it to predict which entities to slow. CODEC writes the dimension id, the
 * interval and a count, then a UUID and four doubles for each zone; decode reads them in the same
 * order. accept stores a snapshot that lapses 6 ticks later unless it is refreshed. clientInterval
 * answers skipTick on the client side from that snapshot.
 */
package dev.jalrelia;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record ShiftPayload(class_2960 dimension, int interval, List<ShiftPayload.Zone> zones) implements class_8710 {
    public record Zone(UUID owner, double x, double y, double z, double radius) {}
    public static final class_8710.class_9154<ShiftPayload> TYPE = new class_8710.class_9154<>(class_2960.method_60655(Jalrelia.ID, "shift"));
    public static final class_9139<class_9129, ShiftPayload> CODEC = new class_9139<>() {
        public ShiftPayload decode(class_9129 buf) {
            var dim = buf.method_10810();
            int interval = buf.method_10816();
            int count = buf.method_10816();
            // The interval bounds 2–20 match the tickInterval clamp in ShiftConfig. The count is
            // checked before any zone is read, which caps the list at 4096 entries.
            if (count < 0 || count > 4096 || interval < 2 || interval > 20) throw new IllegalArgumentException("Invalid Realm Shift snapshot");
            List<Zone> zones = new ArrayList<>();
            for (int i = 0; i < count; i++) zones.add(new Zone(buf.method_10790(), buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble()));
            // List.copyOf makes the list unmodifiable. Record equality compares the lists element
            // by element, which the round-trip test relies on.
            return new ShiftPayload(dim, interval, List.copyOf(zones));
        }

        public void encode(class_9129 buf, ShiftPayload packet) {
            buf.method_10812(packet.dimension);
            buf.method_10804(packet.interval);
            buf.method_10804(packet.zones.size());
            for (Zone z : packet.zones) {
                buf.method_10797(z.owner);
                buf.method_52940(z.x);
                buf.method_52940(z.y);
                buf.method_52940(z.z);
                buf.method_52940(z.radius);
            }
        }
    };
    @Override public class_8710.class_9154<ShiftPayload> method_56479() { return TYPE; }

    private record Snapshot(ShiftPayload payload, long expires) {}
    // Latest snapshot per client level; it goes stale a few ticks after the server stops sending
    private static final Map<class_1937, Snapshot> CLIENT = new WeakHashMap<>();

    public static void accept(class_1937 level, ShiftPayload payload) {
        // A snapshot for a different dimension is ignored. One accepted at tick 200 stays in use
        // while the level's time is below 206. The server resends every tick while zones exist, so
        // six missed ticks end the slowdown.
        if (level.method_27983().method_29177().equals(payload.dimension)) CLIENT.put(level, new Snapshot(payload, level.method_8510() + 6));
    }

    public static int clientInterval(class_1297 entity) {
        if (entity instanceof class_1657) return 1;
        Snapshot snapshot = CLIENT.get(entity.method_37908());
        if (snapshot == null || entity.method_37908().method_8510() >= snapshot.expires) return 1;
        for (Zone z : snapshot.payload.zones) {
            // If the owner is loaded in this level, its current position is used instead of the
            // sent one, so the zone follows the player between packets.
            class_1657 owner = entity.method_37908().method_18470(z.owner);
            double x = owner == null ? z.x : owner.method_23317();
            double y = owner == null ? z.y : owner.method_23318();
            double zz = owner == null ? z.z : owner.method_23321();
            // The first zone that contains the entity decides the result; all zones in a payload
            // share one interval.
            if (entity.method_5649(x, y, zz) <= z.radius * z.radius) return snapshot.payload.interval;
        }
        return 1;
    }
}
