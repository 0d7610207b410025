/*
 * Lets RealmShift veto damage: when blockDamage accepts the source, method_5643 returns false
 * before any of its own code runs.
 */
package dev.jalrelia.mixin;

import dev.jalrelia.RealmShift;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingDamageMixin {
    /**
     * cancellable = true is required, or setReturnValue would throw instead of ending the call.
     */
    @Inject(method = "method_5643", at = @At("HEAD"), cancellable = true)
    private void jalrelia$blockAttack(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        if (RealmShift.blockDamage(source)) cir.setReturnValue(false);
    }
}
