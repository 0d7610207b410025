/*
 * Runs the time-slowing ability on the server. activate starts a Field that follows the player and
 * records when the sword can be used again. tick runs at the end of every server tick: it drops
 * finished fields, sends each dimension's zones to that dimension's players and draws particle
 * rings. isShifted, skipTick and blockDamage answer per-entity questions from the same static
 * FIELDS map, so all state is shared across the server. Every time value comes from the clock of
 * the level returned by method_30002, so all dimensions use one tick count.
 */
package dev.jalrelia;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

public final class RealmShift {
    /**
     * Key for the ready tick in saved player data; the game test reads it there.
     */
    public static final String READY = "jalreliaReadyAt";
    /**
     * Each player has at most one Field, keyed by UUID. owner is the live player object, so the
     * zone moves with the player. end is an absolute tick.
     */
    private record Field(class_3222 owner, long end, double radius) {}
    private static final Map<UUID, Field> FIELDS = new HashMap<>();
    private static final Map<UUID, Long> COOLDOWNS = new HashMap<>();
    // Dimensions that received a non-empty snapshot and still need a final empty one
    private static final Set<class_5321<class_1937>> SYNCED = new HashSet<>();

    /**
     * A missing entry returns 0, so a player who has never used the sword is ready at once.
     */
    public static long readyAt(UUID id) { return COOLDOWNS.getOrDefault(id, 0L); }
    public static void setReadyAt(UUID id, long ready) { COOLDOWNS.put(id, ready); }

    public static boolean activate(class_3222 player, class_1799 stack, class_1268 hand) {
        long now = player.field_13995.method_30002().method_8510();
        long remaining = readyAt(player.method_5667()) - now;
        if (remaining > 0) {
            // The remaining ticks are rounded up to whole seconds: 21 ticks gives (21 + 19) / 20 =
            // 2.
            player.method_7353(class_2561.method_43469("message.jalrelia.cooldown", (remaining + 19) / 20), true);
            // The cooldown on the item is refreshed on rejection and capped at 72,000 before the
            // int cast.
            player.method_7357().method_7906(Jalrelia.sword(), (int) Math.min(remaining, 72_000));
            return false;
        }
        // The cooldown is never shorter than the field's duration. With duration 100 and cooldown
        // 60, the player waits 100 ticks, so a second field cannot overlap a running one.
        int cooldown = Math.max(ShiftConfig.duration, ShiftConfig.cooldown);
        setReadyAt(player.method_5667(), now + cooldown);
        player.method_7357().method_7906(Jalrelia.sword(), cooldown);
        FIELDS.put(player.method_5667(), new Field(player, now + ShiftConfig.duration, ShiftConfig.radius));
        // Durability is taken only after the field is stored; a cost of 0 leaves the stack
        // unchanged.
        stack.method_7970(ShiftConfig.cost, player, class_1309.method_56079(hand));
        player.method_51469().method_8396(null, player.method_24515(), class_3417.field_43154,
                class_3419.field_15248, 1, 0.6F);
        player.method_7353(class_2561.method_43471("message.jalrelia.active"), true);
        return true;
    }

    public static void tick(MinecraftServer server) {
        long now = server.method_30002().method_8510();
        // Fields past their end, or whose owner fails the method_5805 or method_14239 checks, are
        // removed first, so they are neither sent nor drawn.
        FIELDS.values().removeIf(field -> !field.owner.method_5805() || field.owner.method_14239() || now >= field.end);
        for (class_3218 level : server.method_3738()) {
            List<ShiftPayload.Zone> zones = FIELDS.values().stream()
                    .filter(field -> field.owner.method_37908() == level)
                    .map(field -> new ShiftPayload.Zone(field.owner.method_5667(), field.owner.method_23317(), field.owner.method_23318(),
                            field.owner.method_23321(), field.radius)).toList();
            // A dimension that had zones last tick gets one more packet with an empty list. This
            // lets clients release the slowdown at once instead of waiting for their snapshot to
            // lapse. After that the dimension sends nothing until zones return.
            if (!zones.isEmpty() || SYNCED.contains(level.method_27983())) {
                ShiftPayload payload = new ShiftPayload(level.method_27983().method_29177(), ShiftConfig.interval, zones);
                for (class_3222 player : level.method_18456()) {
                    // Clients that cannot receive this payload type are skipped.
                    if (ServerPlayNetworking.canSend(player, ShiftPayload.TYPE))
                        ServerPlayNetworking.send(player, payload);
                }
            }
            if (zones.isEmpty()) SYNCED.remove(level.method_27983());
            else SYNCED.add(level.method_27983());
        }
        // Rings are drawn every 4th tick as 24 points spaced 15 degrees apart. The ring turns
        // 0.025 rad per tick, so it advances 0.1 rad between draws.
        if (ShiftConfig.particles && now % 4 == 0) {
            for (Field f : FIELDS.values()) for (int i = 0; i < 24; i++) {
                double a = Math.PI * 2 * i / 24 + now * 0.025;
                f.owner.method_51469().method_14199(class_2398.field_11215, f.owner.method_23317() + Math.cos(a) * f.radius,
                        f.owner.method_23318() + 0.5, f.owner.method_23321() + Math.sin(a) * f.radius, 1, 0, 0.3, 0, 0.05);
            }
        }
    }

    public static boolean isShifted(class_1297 entity) {
        // Players are never shifted. Client-side entities use ShiftPayload.clientInterval instead,
        // and an empty map skips the clock read.
        if (entity instanceof class_1657 || entity.method_37908().method_8608() || FIELDS.isEmpty()) return false;
        long now = entity.method_5682().method_30002().method_8510();
        // End, liveness and dimension are checked again because a field can end before the next
        // tick prunes it. The distance test is squared 3D distance: with radius 8, the limit is
        // 64. A point 7.5 above the owner gives 56.25 (inside); 8.5 above gives 72.25 (outside).
        return FIELDS.values().stream().anyMatch(f -> now < f.end && f.owner.method_5805() && !f.owner.method_14239()
                && f.owner.method_37908() == entity.method_37908()
                && entity.method_5858(f.owner) <= f.radius * f.radius);
    }

    public static boolean skipPassenger(class_1297 entity) {
        // Passengers follow the same rule as other entities, so a mounted mob is slowed like an
        // unmounted one.
        return skipTick(entity);
    }

    // Shifted entities only tick every interval-th tick; skipped ticks still count down their damage timers
    public static boolean skipTick(class_1297 entity) {
        if (entity instanceof class_1657) return false;
        int interval;
        // On the client the interval comes from the last received snapshot; on the server it comes
        // from the live fields.
        if (entity.method_37908().method_8608()) interval = ShiftPayload.clientInterval(entity);
        else interval = isShifted(entity) ? ShiftConfig.interval : 1;
        long now = entity.method_37908().method_8608()
                ? entity.method_37908().method_8510()
                : entity.method_5682().method_30002().method_8510();
        // Adding the entity id spreads slowed entities across different ticks. With interval 5 and
        // id 7: at tick 103, floorMod(110, 5) = 0, so the entity runs; at tick 104 it is skipped.
        // floorMod keeps the result non-negative.
        boolean skip = interval > 1 && Math.floorMod(now + entity.method_5628(), interval) != 0;
        if (skip && entity instanceof class_1309 living) {
            // These two timers are counted down on skipped ticks, so hit immunity lasts its normal
            // world time even while the entity is slowed.
            if (living.field_6235 > 0) living.field_6235--;
            if (living.field_6008 > 0) living.field_6008--;
        }
        return skip;
    }

    public static boolean blockDamage(class_1282 source) {
        // Blocks only damage whose attacker is a mob that is itself inside a field.
        return source.method_5529() instanceof class_1308 mob && isShifted(mob);
    }

    public static void restoreOverlay(class_3222 player) {
        long remaining = readyAt(player.method_5667()) - player.field_13995.method_30002().method_8510();
        if (remaining > 0)
            player.method_7357().method_7906(Jalrelia.sword(), (int) Math.min(remaining, 72_000));
    }

    public static void clear() {
        FIELDS.clear();
        COOLDOWNS.clear();
        SYNCED.clear();
    }
}
