// Stand-in for Minecraft's StatusEffects.
package net.minecraft;

public final class class_1294 {
    public static final class_2960 field_5907 = class_2960.method_60655("minecraft", "resistance");
}
