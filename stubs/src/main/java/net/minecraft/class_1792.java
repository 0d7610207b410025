// Stand-in for Minecraft's Item and its Settings.
package net.minecraft;

public class class_1792 {
    final int maxDamage;

    /**
     * Keeps only the settings' maximum damage; the game's item also keeps rarity, fireproofing and
     * modifiers.
     */
    public class_1792(class_1793 settings) { maxDamage = settings.maxDamage; }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    public static class class_1793 {
        boolean fireproof;
        class_1814 rarity;
        class_9285 attributeModifiers;
        int maxDamage;

        public class_1793 method_24359() { fireproof = true; return this; }
        public class_1793 method_7894(class_1814 rarity) { this.rarity = rarity; return this; }
        public class_1793 method_57348(class_9285 modifiers) { attributeModifiers = modifiers; return this; }
        public class_1793 method_7895(int maxDamage) { this.maxDamage = maxDamage; return this; }
    }
}
