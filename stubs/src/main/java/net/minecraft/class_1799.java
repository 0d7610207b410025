// Stand-in for Minecraft's ItemStack: one item whose damage breaks it at its maximum.
package net.minecraft;

public final class class_1799 {
    private final class_1792 item;
    private int count = 1;
    private int damage;

    public class_1799(class_1792 item) { this.item = item; }

    public class_1792 method_7909() { return item; }
    public boolean method_7960() { return count == 0; }
    public int method_7919() { return damage; }
    public int method_7936() { return item.maxDamage; }

    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        if (item.maxDamage > 0 && (damage += amount) >= item.maxDamage) count = 0;
    }
}
