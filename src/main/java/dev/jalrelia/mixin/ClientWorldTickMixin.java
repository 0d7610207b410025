/*
 * Mixin on class_638 that redirects the entity calls inside method_18646 and method_18647, so each
 * entity's method_5773 and each passenger's method_5842 run only when RealmShift.skipTick or
 * RealmShift.skipPassenger answers false for it. The mixin keeps no state of its own and leaves
 * each skip decision to RealmShift.
 */
package dev.jalrelia.mixin;

import dev.jalrelia.RealmShift;

import net.minecraft.class_1297;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_638.class)
public abstract class ClientWorldTickMixin {
    // Client prediction: the same shape as ServerWorldTickMixin.
    @Redirect(method = "method_18646", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1297;method_5773()V"))
    private void jalrelia$tick(class_1297 entity) {
        if (!RealmShift.skipTick(entity)) entity.method_5773();
    }

    @Redirect(method = "method_18647", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1297;method_5842()V"))
    private void jalrelia$tickPassenger(class_1297 passenger) {
        if (!RealmShift.skipPassenger(passenger)) passenger.method_5842();
    }
}
