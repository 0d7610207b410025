// Stand-in for Minecraft's SwordItem: its durability comes from its tool material.
package net.minecraft;

public class class_1829 extends class_1792 {
    public class_1829(class_1834 material, class_1793 settings) { super(settings.method_7895(material.durability)); }

    public static class_9285 method_57394(class_1834 material, int baseAttackDamage, float attackSpeed) {
        return new class_9285(baseAttackDamage + material.attackDamage, attackSpeed);
    }
}
