// Stand-in for Minecraft's LivingEntity: health, hit immunity, status effects, attributes and hands.
package net.minecraft;

import java.util.*;

public class class_1309 extends class_1297 {
    public int field_6235;
    public int field_6008;
    private float health;
    private float lastDamage;
    private final Map<class_2960, class_1293> effects = new HashMap<>();
    private final Map<class_2960, class_1324> attributes = new HashMap<>();
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);

    public class_1309(class_1937 world, float health) { super(world); this.health = health; }

    @Override
    public void method_5773() {
        if (field_6235 > 0) field_6235--;
        if (field_6008 > 0) field_6008--;
        effects.values().removeIf(effect -> --effect.duration <= 0);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (invulnerable || !method_5805()) return false;
        // While immunity lasts, only a hit larger than the last one lands.
        if (field_6008 > 10 && amount <= lastDamage) return false;
        // A bigger hit during immunity subtracts its full amount and restarts the timers here;
        // Minecraft subtracts only the excess over the last hit and leaves the timer running.
        health = Math.max(0, health - amount);
        lastDamage = amount;
        field_6008 = 20;
        field_6235 = 10;
        return true;
    }

    // A mob's attack hurts its target with a mob-attack source.
    public boolean method_6121(class_1297 target) {
        return target.method_5643(world.method_48963().method_48812(this), 2);
    }

    @Override public boolean method_5805() { return super.method_5805() && health > 0; }
    public float method_6032() { return health; }
    public void method_6092(class_1293 effect) { effects.put(effect.effect, effect); }
    public class_1293 method_6112(class_2960 effect) { return effects.get(effect); }
    public class_1324 method_5996(class_2960 attribute) { return attributes.computeIfAbsent(attribute, a -> new class_1324()); }
    public void method_6122(class_1268 hand, class_1799 stack) { hands.put(hand, stack); }
    public class_1799 method_5998(class_1268 hand) { return hands.get(hand); }
    public static class_1304 method_56079(class_1268 hand) { return class_1304.field_6173; }
}
