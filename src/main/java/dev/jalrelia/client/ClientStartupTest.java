package dev.jalrelia.client;

import com.mojang.logging.LogUtils;

import dev.jalrelia.Jalrelia;

import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_442;

public final class ClientStartupTest {
    /**
     * Set only after the check passes, so later ticks return immediately.
     */
    private static boolean finished;

    // Once the title screen is up, checks the sword's model texture and shuts the client down.
    public static void tick(class_310 mc) {
        // Waits until the title screen is current and no overlay is showing.
        if (finished || !(mc.field_1755 instanceof class_442) || mc.method_18506() != null) {
            return;
        }
        class_1087 model = mc.method_1480().method_4019(new class_1799(Jalrelia.sword()), null, null, 0);
        // A different texture id throws, so the run fails instead of logging success.
        if (!model.method_4711().method_45851().method_45816().toString().equals("jalrelia:item/jalrelia")) {
            throw new IllegalStateException("Hofud texture failed to load");
        }
        finished = true;
        LogUtils.getLogger()
                .info("HOFUD_CLIENT_SMOKE_TEST_PASSED: title screen, renderer hook and sword texture loaded");
        mc.method_1592();
    }
}
