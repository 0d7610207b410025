// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

public final class class_3417 {
    public static final class_2960 field_43154 = class_2960.method_60655("minecraft", "block.amethyst_block.resonate");
}
