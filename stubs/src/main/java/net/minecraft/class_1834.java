// Stand-in for Minecraft's ToolMaterials.
package net.minecraft;

/**
 * Carries only durability and attack damage.
 */
public enum class_1834 {
    field_22033(2031, 4);

    final int durability;
    final float attackDamage;

    class_1834(int durability, float attackDamage) { this.durability = durability; this.attackDamage = attackDamage; }
}
