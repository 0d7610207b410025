// Stand-in for Minecraft's EntityAttributeInstance: holds a base value.
package net.minecraft;

public final class class_1324 {
    double baseValue;

    public void method_6192(double value) { baseValue = value; }
}
