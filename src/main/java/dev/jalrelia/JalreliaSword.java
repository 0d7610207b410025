/*
 * Item whose use action hands a class_3222 user to RealmShift.activate along with the stack in the
 * used hand, and returns that stack in a success result when activate answers true. Any other
 * user, and a false answer, give a fail result with the same stack.
 */
package dev.jalrelia;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

public final class JalreliaSword extends class_1829 {
    public JalreliaSword(class_1792.class_1793 settings) {
        super(class_1834.field_22033, settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Fields open on the server only; success when one opened, fail on the cooldown.
        if (user instanceof class_3222 player && RealmShift.activate(player, stack, hand)) return class_1271.method_22427(stack);
        return class_1271.method_22431(stack);
    }
}
