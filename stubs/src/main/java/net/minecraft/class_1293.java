// Stand-in for Minecraft's StatusEffectInstance: its time drops on each tick its entity runs.
package net.minecraft;

public final class class_1293 {
    final class_2960 effect;
    int duration;

    public class_1293(class_2960 effect, int duration) { this.effect = effect; this.duration = duration; }
    public int method_5584() { return duration; }
}
