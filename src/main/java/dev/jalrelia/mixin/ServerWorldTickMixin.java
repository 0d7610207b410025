package dev.jalrelia.mixin;

import dev.jalrelia.RealmShift;

import net.minecraft.class_1297;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_3218.class)
public abstract class ServerWorldTickMixin {
    /**
     * Only the entity's own tick is skipped; the passenger loop after it still runs, so each rider
     * decides for itself.
     */
    @Redirect(method = "method_18762", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1297;method_5773()V"))
    private void jalrelia$tick(class_1297 entity) {
        if (!RealmShift.skipTick(entity)) entity.method_5773();
    }

    @Redirect(method = "method_18763", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1297;method_5842()V"))
    private void jalrelia$tickPassenger(class_1297 passenger) {
        if (!RealmShift.skipPassenger(passenger)) passenger.method_5842();
    }
}
