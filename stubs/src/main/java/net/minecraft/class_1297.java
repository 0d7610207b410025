// Stand-in for Minecraft's Entity: id, UUID, position, velocity, riding, removal and NBT.
package net.minecraft;

import java.util.*;
import net.minecraft.server.*;

public class class_1297 {
    private static int lastId;
    private final int id = ++lastId;
    UUID uuid = UUID.randomUUID();
    final class_1937 world;
    double x, y, z, prevX, prevY, prevZ, velocityX, velocityY, velocityZ;
    boolean noGravity, invulnerable, removed;
    class_1297 vehicle;
    final List<class_1297> passengers = new ArrayList<>();

    public class_1297(class_1937 world) { this.world = world; }

    // The world calls this before the entity's tick, so a skipped tick leaves it where it was.
    void resetPosition() { prevX = x; prevY = y; prevZ = z; }

    /**
     * Ticking does nothing here; Minecraft's Entity runs its base tick.
     */
    public void method_5773() {}
    /**
     * Only ticks here; Minecraft also zeroes velocity and repositions the rider on its vehicle.
     */
    public void method_5842() { method_5773(); }
    public int method_5628() { return id; }
    public UUID method_5667() { return uuid; }
    public class_1937 method_37908() { return world; }
    public MinecraftServer method_5682() { return world.server; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public class_243 method_30950(float delta) { return new class_243(prevX + (x - prevX) * delta, prevY + (y - prevY) * delta, prevZ + (z - prevZ) * delta); }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void method_33574(class_243 pos) { method_5814(pos.field_1352, pos.field_1351, pos.field_1350); }
    public void method_18800(double x, double y, double z) { velocityX = x; velocityY = y; velocityZ = z; }
    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }
    public void method_5684(boolean invulnerable) { this.invulnerable = invulnerable; }

    public boolean method_5873(class_1297 vehicle, boolean force) {
        if (vehicle == this || this.vehicle != null) return false;
        this.vehicle = vehicle;
        return vehicle.passengers.add(this);
    }

    public boolean method_5805() { return !removed; }
    public void method_31472() { removed = true; }
    public double method_5858(class_1297 other) { return method_5649(other.x, other.y, other.z); }
    public double method_5649(double x, double y, double z) { return new class_243(x, y, z).method_1025(method_19538()); }
    public boolean method_5643(class_1282 source, float amount) { return false; }
    /**
     * Only subclass data is saved here; Minecraft's Entity also writes position, motion and UUID.
     */
    public class_2487 method_5647(class_2487 nbt) { method_5652(nbt); return nbt; }
    public void method_5651(class_2487 nbt) { method_5749(nbt); }
    public void method_5652(class_2487 nbt) {}
    public void method_5749(class_2487 nbt) {}
}
