// Stand-in for Minecraft's World: its time, its entities, and the sounds played in it.
package net.minecraft;

import java.util.*;
import net.minecraft.server.*;

public abstract class class_1937 {
    private static final class_5455 REGISTRIES = new class_5455();
    private static final class_8109 DAMAGE_SOURCES = new class_8109();
    final MinecraftServer server;
    private final class_5321<class_1937> key;
    long time;
    final List<class_1297> entities = new ArrayList<>();
    public final List<class_2960> sounds = new ArrayList<>();

    class_1937(MinecraftServer server, class_5321<class_1937> key, long time) { this.server = server; this.key = key; this.time = time; }

    public long method_8510() { return time; }
    public boolean method_8608() { return server == null; }
    public class_5321<class_1937> method_27983() { return key; }
    public class_5455 method_30349() { return REGISTRIES; }
    public class_8109 method_48963() { return DAMAGE_SOURCES; }

    public class_1657 method_18470(UUID id) {
        for (class_1297 entity : entities) if (entity instanceof class_1657 player && player.uuid.equals(id)) return player;
        return null;
    }

    public boolean method_8649(class_1297 entity) {
        entity.resetPosition();
        return entities.add(entity);
    }

    /**
     * Only records the sound's id; the game's method also skips the given player, positions the
     * sound and applies category, volume and pitch.
     */
    public void method_8396(class_1657 except, class_2338 pos, class_2960 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    // Advances the time and ticks each entity that rides nothing; riders tick through their vehicle.
    public void tick() {
        time++;
        for (class_1297 entity : List.copyOf(entities)) if (entity.vehicle == null && !entity.removed) {
            entity.resetPosition();
            tickEntity(entity);
        }
        entities.removeIf(entity -> entity.removed);
    }

    abstract void tickEntity(class_1297 entity);
}
