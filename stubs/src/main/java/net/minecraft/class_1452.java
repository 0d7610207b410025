// Stand-in for Minecraft's PigEntity.
package net.minecraft;

public class class_1452 extends class_1308 {
    public class_1452(class_1937 world) { super(world, 10); }
}
