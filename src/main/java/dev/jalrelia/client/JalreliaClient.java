/*
 * Registers a receiver that hands each ShiftPayload to ShiftPayload.accept on the client thread
 * and, only in smoke-test runs, calls ClientStartupTest at every client tick end.
 */
package dev.jalrelia.client;

import dev.jalrelia.ShiftPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public final class JalreliaClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(ShiftPayload.TYPE, (payload, context) -> context.client().execute(() -> ShiftPayload.accept(context.player().method_37908(), payload)));
        // Boolean.getBoolean is true only when the system property equals "true", e.g.
        // -Djalrelia.clientSmokeTest=true.
        if (Boolean.getBoolean("jalrelia.clientSmokeTest")) ClientTickEvents.END_CLIENT_TICK.register(ClientStartupTest::tick);
    }
}
