// Stand-in for Minecraft's IronGolemEntity.
package net.minecraft;

public class class_1439 extends class_1308 {
    public class_1439(class_1937 world) { super(world, 100); }
}
