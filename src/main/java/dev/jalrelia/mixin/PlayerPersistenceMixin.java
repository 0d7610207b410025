/*
 * Keeps RealmShift's per-player ready time with the player's saved data. The save hook writes
 * readyAt under the READY key, and the load hook passes the stored value back to setReadyAt, both
 * keyed by method_5667.
 */
package dev.jalrelia.mixin;

import dev.jalrelia.RealmShift;

import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public abstract class PlayerPersistenceMixin {
    /**
     * Injecting at TAIL adds the entry after the method's own writes.
     */
    @Inject(method = "method_5652", at = @At("TAIL"))
    private void jalrelia$save(class_2487 tag, CallbackInfo ci) {
        class_3222 player = (class_3222) (Object) this;
        tag.method_10544(RealmShift.READY, RealmShift.readyAt(player.method_5667()));
    }

    @Inject(method = "method_5749", at = @At("TAIL"))
    private void jalrelia$load(class_2487 tag, CallbackInfo ci) {
        // The key name must match the one written in jalrelia$save, or the value is lost on reload.
        RealmShift.setReadyAt(((class_3222) (Object) this).method_5667(), tag.method_10537(RealmShift.READY));
    }
}
