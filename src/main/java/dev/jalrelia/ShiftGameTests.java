/*
 * One game test runs the whole feature along a single timeline. It checks smoothing parity,
 * activation and cooldown, the saved ready tick, the payload round trip and client interval
 * selection, and slowed mobs, riders and arrows. It then checks blocked mob damage, normal player
 * hits and field expiry. Scheduled steps run at fixed tick offsets from the start, and their
 * limits assume the default settings: duration 100, interval 5, radius 8. The checks at 90 and 120
 * fall on either side of the field's 100-tick end.
 */
package dev.jalrelia;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.fabricmc.fabric.api.gametest.v1.FabricGameTest;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1430;
import net.minecraft.class_1439;
import net.minecraft.class_1452;
import net.minecraft.class_1642;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_4516;
import net.minecraft.class_5134;
import net.minecraft.class_6302;
import net.minecraft.class_9129;

public final class ShiftGameTests implements FabricGameTest {
    @class_6302(method_35936 = EMPTY_STRUCTURE, method_35932 = 150)
    public void parity(class_4516 context) {
        double at30 = 0, at60 = 0;
        // Both loops cover one second in total. Each step multiplies the gap by exp(-dt/0.2), so
        // both end at 10·(1−e^-5) ≈ 9.933.
        for (int i = 0; i < 30; i++) at30 = SmoothingMath.blend(at30, 10, 1.0 / 30, 0.20);
        for (int i = 0; i < 60; i++) at60 = SmoothingMath.blend(at60, 10, 1.0 / 60, 0.20);
        context.method_46226(Math.abs(at30 - at60) < 0.000001 && at30 > 9.9 && at30 <= 10, "Frame-independent smoothing");

        class_3222 player = context.method_51891();
        class_2338 pos = context.method_36052(new class_2338(1, 2, 1));
        player.method_5814(pos.method_10263(), pos.method_10264(), pos.method_10260());
        player.method_5875(true);
        class_1799 sword = new class_1799(Jalrelia.sword());
        player.method_6122(class_1268.field_5808, sword);
        context.method_46226(sword.method_7936() == 2031, "Netherite durability");
        context.method_46226(RealmShift.activate(player, sword, class_1268.field_5808), "Activation succeeds");
        // The second call comes in the same tick, well inside the 400-tick cooldown.
        context.method_46226(!RealmShift.activate(player, sword, class_1268.field_5808), "Cooldown rejects reuse");
        context.method_46226(!RealmShift.skipTick(player), "Players never slowed");
        class_2487 saved = player.method_5647(new class_2487());
        context.method_46226(saved.method_10537(RealmShift.READY) == RealmShift.readyAt(player.method_5667()), "Cooldown written to player NBT");
        long ready = RealmShift.readyAt(player.method_5667());
        // The in-memory ready tick is set to 0 before loading, so the check can only pass if
        // loading restores the saved value.
        RealmShift.setReadyAt(player.method_5667(), 0);
        player.method_5651(saved);
        context.method_46226(RealmShift.readyAt(player.method_5667()) == ready, "Cooldown restored from player NBT");

        // The zombie, the cow and a pig mounted on the cow all stand at the player's position,
        // inside the field. The mount covers the passenger path.
        class_1642 zombie = class_1299.field_6051.method_5883(context.method_35943());
        zombie.method_33574(player.method_19538());
        zombie.method_5977(true);
        zombie.method_5875(true);
        zombie.method_5684(true);
        context.method_35943().method_8649(zombie);
        class_1430 cow = class_1299.field_6085.method_5883(context.method_35943());
        cow.method_33574(player.method_19538());
        cow.method_5977(true);
        cow.method_5875(true);
        context.method_35943().method_8649(cow);
        class_1452 rider = class_1299.field_6093.method_5883(context.method_35943());
        rider.method_33574(player.method_19538());
        rider.method_5977(true);
        rider.method_5875(true);
        context.method_35943().method_8649(rider);
        context.method_46226(rider.method_5873(cow, true), "Mounted test setup");
        // Each mob gets the same 200-tick effect. The effect's remaining time shrinks once per
        // real tick of its entity, so the difference later shows how often each one ran.
        zombie.method_6092(new class_1293(class_1294.field_5907, 200));
        cow.method_6092(new class_1293(class_1294.field_5907, 200));
        rider.method_6092(new class_1293(class_1294.field_5907, 200));
        class_1667 arrow = class_1299.field_6122.method_5883(context.method_35943());
        // The arrow starts 1 block beside and 2 above the player, moving 0.3 per tick along x.
        arrow.method_5814(player.method_23317() + 1, player.method_23318() + 2, player.method_23321());
        arrow.method_5875(true);
        arrow.method_7433(true);
        arrow.method_18800(0.3, 0, 0);
        context.method_35943().method_8649(arrow);
        int[] baseline = new int[3];
        double[] start = new double[1];
        context.method_35951(10, () -> {
            baseline[0] = zombie.method_6112(class_1294.field_5907).method_5584();
            baseline[1] = cow.method_6112(class_1294.field_5907).method_5584();
            baseline[2] = rider.method_6112(class_1294.field_5907).method_5584();
            start[0] = arrow.method_23317();
            ShiftPayload payload = new ShiftPayload(context.method_35943().method_27983().method_29177(), 5,
                    List.of(new ShiftPayload.Zone(player.method_5667(), player.method_23317(), player.method_23318(), player.method_23321(), 8)));
            // The buffer is released in finally, so it is freed even if the assertion throws.
            class_9129 buffer = new class_9129(Unpooled.buffer(), context.method_35943().method_30349());
            try {
                ShiftPayload.CODEC.encode(buffer, payload);
                context.method_46226(ShiftPayload.CODEC.decode(buffer).equals(payload), "Payload round trip");
            } finally {
                buffer.release();
            }
            // Passing the snapshot to accept with this level lets clientInterval run here. The
            // arrow is within 8 of the zone, so it gets 5; the player always gets 1.
            ShiftPayload.accept(context.method_35943(), payload);
            context.method_46226(ShiftPayload.clientInterval(arrow) == 5 && ShiftPayload.clientInterval(player) == 1, "Client prediction selection");
            // An empty zone list replaces the snapshot, so the interval drops to 1 at once.
            ShiftPayload.accept(context.method_35943(), new ShiftPayload(payload.dimension(), 5, List.of()));
            context.method_46226(ShiftPayload.clientInterval(arrow) == 1, "Empty packet releases client slowdown");
            // The pig is never added to the level. isShifted only needs its level and position:
            // 7.5²=56.25 is within 64, and 8.5²=72.25 is not.
            class_1452 pig = class_1299.field_6093.method_5883(context.method_35943());
            pig.method_5814(player.method_23317(), player.method_23318() + 7.5, player.method_23321());
            context.method_46226(RealmShift.isShifted(pig), "Vertical 7.5 within radius");
            pig.method_5814(player.method_23317(), player.method_23318() + 8.5, player.method_23321());
            context.method_46226(!RealmShift.isShifted(pig), "Vertical 8.5 outside radius");
        });
        context.method_35951(30, () -> {
            int[] deltas = {
                    baseline[0] - zombie.method_6112(class_1294.field_5907).method_5584(),
                    baseline[1] - cow.method_6112(class_1294.field_5907).method_5584(),
                    baseline[2] - rider.method_6112(class_1294.field_5907).method_5584()};
            // From tick 10 to tick 30 is 20 ticks. At interval 5 that is about 4 real ticks, and
            // the 3–5 range allows one tick of slack either way.
            for (int delta : deltas) context.method_46226(delta >= 3 && delta <= 5, "Live mob/passenger ticks at 20%: " + delta);
            double distance = arrow.method_23317() - start[0];
            // At full speed, 20 ticks at 0.3 would carry the arrow about 6 blocks. Four updates
            // give roughly 1.2.
            context.method_46226(distance > 0.5 && distance < 1.6, "Arrow moves slowly through air: " + distance);
        });
        class_1430 victim = class_1299.field_6085.method_5883(context.method_35943());
        // The victim stands 2 blocks away, inside the field. The golem is never added to the
        // level, but its position is inside the field too.
        victim.method_5814(player.method_23317() + 2, player.method_23318(), player.method_23321());
        victim.method_5977(true);
        victim.method_5875(true);
        victim.method_5996(class_5134.field_23718).method_6192(1);
        context.method_35943().method_8649(victim);
        class_1439 golem = class_1299.field_6147.method_5883(context.method_35943());
        golem.method_33574(player.method_19538());
        context.method_35951(35, () -> {
            float health = victim.method_6032();
            // Both attackers are mobs inside the field, so blockDamage rejects their hits and the
            // victim's health stays the same.
            context.method_46226(!golem.method_6121(victim) && !zombie.method_6121(victim), "Neutral and hostile mob attacks blocked");
            context.method_46226(!victim.method_5643(context.method_35943().method_48963().method_48803(arrow, zombie), 4), "Mob projectile damage blocked");
            context.method_46226(victim.method_6032() == health, "Blocked damage preserves health");
        });
        // Player hits are not blocked. Ticks 40, 42 and 52 show that the victim's hit immunity
        // runs at world speed even though the victim is slowed, because skipTick counts its timers
        // down on skipped ticks.
        context.method_35951(40, () -> context.method_46226(victim.method_5643(context.method_35943().method_48963().method_48802(player), 4), "Player hit allowed"));
        context.method_35951(42, () -> context.method_46226(!victim.method_5643(context.method_35943().method_48963().method_48802(player), 4), "Normal short immunity"));
        context.method_35951(52, () -> context.method_46226(victim.method_5643(context.method_35943().method_48963().method_48802(player), 4), "Normal hit cadence"));
        context.method_35951(65, () -> context.method_46226(victim.field_6235 == 0 && victim.field_6008 <= 10, "World-speed combat timers"));
        // Tick 90 is before the field's end at 100, and tick 120 is after it.
        context.method_35951(90, () -> context.method_46226(RealmShift.isShifted(zombie), "Still active after four seconds"));
        context.method_35951(120, () -> {
            context.method_46226(!RealmShift.isShifted(zombie), "Five-second field expires");
            // The hit timer is reset, so the golem's damage is not swallowed by immunity left over
            // from the earlier hits.
            victim.field_6008 = 0;
            context.method_46226(victim.method_5643(context.method_35943().method_48963().method_48812(golem), 1), "Attacks resume after expiry");
            player.method_31472();
            context.method_36036();
        });
    }
}
