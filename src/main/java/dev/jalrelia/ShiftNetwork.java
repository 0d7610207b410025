package dev.jalrelia;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

public final class ShiftNetwork {
    public static void send(class_3222 target, ShiftPayload payload) {
        // The payload is encoded with ShiftPayload.CODEC, registered in Jalrelia.
        ServerPlayNetworking.send(target, payload);
    }
}
