package dev.jalrelia.mixin;

import dev.jalrelia.client.ShiftRenderSmoothing;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_897.class)
public abstract class EntityRendererMixin {
    /**
     * Draws a slowed entity at its smoothed position rather than where its last tick left it.
     */
    @Inject(method = "method_23169", at = @At("RETURN"), cancellable = true)
    private void jalrelia$smooth(class_1297 entity, float tickDelta, CallbackInfoReturnable<class_243> cir) {
        cir.setReturnValue(cir.getReturnValue().method_1019(ShiftRenderSmoothing.offset(entity, tickDelta)));
    }
}
