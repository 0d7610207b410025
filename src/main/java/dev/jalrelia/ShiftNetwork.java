package dev.jalrelia;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_3222;

public final class ShiftNetwork {
    public static void send(class_3222 target, ShiftPayload payload) {
        // Each send gets its own buffer, so encoded bytes never leak between payloads.
        class_2540 buffer = PacketByteBufs.create();
        ShiftPayload.encode(payload, buffer);
        ServerPlayNetworking.send(target, ShiftPayload.ID, buffer);
    }
}
