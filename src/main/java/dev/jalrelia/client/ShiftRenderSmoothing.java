/*
 * Eases an entity's drawn position toward its method_30950 target and returns the remaining gap as
 * an offset, with one timed Sample per entity. Tracking starts only when ShiftPayload reports an
 * interval above 1. It ends once the interval is back to 1 and the gap has nearly closed.
 */
package dev.jalrelia.client;

import dev.jalrelia.ShiftPayload;
import dev.jalrelia.SmoothingMath;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1297;
import net.minecraft.class_243;

public final class ShiftRenderSmoothing {
    /**
     * Weak keys drop a sample once nothing else references its entity.
     */
    private static final Map<class_1297, Sample> SAMPLES = new WeakHashMap<>();

    private static final class Sample {
        class_243 position;
        long lastFrame;

        Sample(class_243 position, long now) {
            this.position = position;
            this.lastFrame = now;
        }
    }

    public static class_243 offset(class_1297 entity, float partialTick) {
        int interval = ShiftPayload.clientInterval(entity);
        class_243 target = entity.method_30950(partialTick);
        long now = System.nanoTime();
        Sample sample = SAMPLES.get(entity);
        if (sample == null) {
            // The first call only seeds the sample and returns field_1353, so easing begins on the
            // next frame.
            if (interval > 1) SAMPLES.put(entity, new Sample(target, now));
            return class_243.field_1353;
        }
        double elapsed = (now - sample.lastFrame) / 1_000_000_000D;
        sample.lastFrame = now;
        // Snap to the target after a long pause or a jump of more than 8 blocks.
        if (elapsed > 0.5 || sample.position.method_1025(target) > 64.0) {
            sample.position = target;
            return class_243.field_1353;
        }
        // Response grows with the interval: 5 gives 0.2, while an interval of 1 or less falls back
        // to 0.05.
        double response = interval > 1 ? interval * 0.04 : 0.05;
        sample.position = new class_243(
                SmoothingMath.blend(sample.position.field_1352, target.field_1352, elapsed, response),
                SmoothingMath.blend(sample.position.field_1351, target.field_1351, elapsed, response),
                SmoothingMath.blend(sample.position.field_1350, target.field_1350, elapsed, response)
        );
        class_243 offset = sample.position.method_1020(target);
        if (interval == 1 && offset.method_1027() < 4.0E-6) {
            SAMPLES.remove(entity);
        }
        return offset;
    }
}
