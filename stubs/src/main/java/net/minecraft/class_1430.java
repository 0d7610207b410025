// Stand-in for Minecraft's CowEntity.
package net.minecraft;

public class class_1430 extends class_1308 {
    public class_1430(class_1937 world) { super(world, 10); }
}
