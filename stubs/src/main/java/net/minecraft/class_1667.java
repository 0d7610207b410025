// Stand-in for Minecraft's ArrowEntity: flies with drag and gravity.
package net.minecraft;

public class class_1667 extends class_1297 {
    public class_1667(class_1937 world) { super(world); }

    public void method_7433(boolean critical) {}

    @Override
    public void method_5773() {
        method_5814(x + velocityX, y + velocityY, z + velocityZ);
        method_18800(velocityX * 0.99, velocityY * 0.99 - (noGravity ? 0 : 0.05), velocityZ * 0.99);
    }
}
