// Stand-in for Fabric API's ServerPlayNetworking: hands payloads to a client in this JVM.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.*;
import net.fabricmc.fabric.api.client.networking.v1.*;
import net.minecraft.*;

public final class ServerPlayNetworking {
    public static boolean canSend(class_3222 player, class_8710.class_9154<?> id) {
        return player.client != null && ClientPlayNetworking.canReceive(id);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void send(class_3222 player, class_8710 payload) {
        class_9139 codec = PayloadTypeRegistry.codecs.get(payload.method_56479());
        class_9129 buffer = new class_9129(Unpooled.buffer(), player.method_37908().method_30349());
        try {
            codec.encode(buffer, payload);
            // The payload reaches the local client within this call, not over a connection as in
            // Fabric.
            if (canSend(player, payload.method_56479())) ClientPlayNetworking.receive(player.client, (class_8710) codec.decode(buffer));
        } finally {
            buffer.release();
        }
    }
}
