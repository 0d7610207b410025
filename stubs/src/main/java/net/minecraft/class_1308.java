// Stand-in for Minecraft's MobEntity; it has no AI to disable.
package net.minecraft;

public class class_1308 extends class_1309 {
    public class_1308(class_1937 world, float health) { super(world, health); }

    public void method_5977(boolean aiDisabled) {}
}
