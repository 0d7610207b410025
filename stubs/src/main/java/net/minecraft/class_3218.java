// Stand-in for Minecraft's ServerWorld: ticks entities and their passengers in the game's shape.
package net.minecraft;

import java.util.*;
import net.minecraft.server.*;

public class class_3218 extends class_1937 {
    public final List<class_243> particles = new ArrayList<>();

    public class_3218(MinecraftServer server, class_5321<class_1937> key, long time) { super(server, key, time); }

    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 entity : entities) if (entity instanceof class_3222 player && !player.removed) players.add(player);
        return players;
    }

    /**
     * Records the position once per particle and returns count; the game sends the particles to
     * nearby players and returns how many received them.
     */
    public int method_14199(class_2960 effect, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        for (int i = 0; i < count; i++) particles.add(new class_243(x, y, z));
        return count;
    }

    @Override void tickEntity(class_1297 entity) { method_18762(entity); }

    public void method_18762(class_1297 entity) {
        entity.method_5773();
        for (class_1297 passenger : List.copyOf(entity.passengers)) method_18763(entity, passenger);
    }

    public void method_18763(class_1297 vehicle, class_1297 passenger) {
        passenger.resetPosition();
        passenger.method_5842();
        for (class_1297 rider : List.copyOf(passenger.passengers)) method_18763(passenger, rider);
    }
}
