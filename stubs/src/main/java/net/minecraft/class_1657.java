// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

/**
 * Built from a world alone, unlike the game's player, which also needs a profile and position.
 */
public class class_1657 extends class_1309 {
    private final class_1796 cooldowns = new class_1796(this);

    public class_1657(class_1937 world) {
        super(world, 20);
    }

    public class_1796 method_7357() { return cooldowns; }
}
