// Stand-in for Minecraft's EntityAttributes.
package net.minecraft;

public final class class_5134 {
    /**
     * An identifier here, not an attribute entry as in the game.
     */
    public static final class_2960 field_23718 = class_2960.method_60655("minecraft", "generic.knockback_resistance");
}
