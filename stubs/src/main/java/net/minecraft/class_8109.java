// Stand-in for Minecraft's DamageSources.
package net.minecraft;

public final class class_8109 {
    public class_1282 method_48802(class_1657 player) { return new class_1282(player); }
    /**
     * Drops the projectile; the game's source keeps it as the direct source.
     */
    public class_1282 method_48803(class_1297 projectile, class_1309 attacker) { return new class_1282(attacker); }
    public class_1282 method_48812(class_1309 attacker) { return new class_1282(attacker); }
}
