// Stand-in for Fabric API's ClientPlayNetworking: keeps the receiver of each payload id.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.*;
import net.minecraft.*;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    /**
     * A repeat id replaces the handler here; Fabric keeps the first and returns false.
     */
    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) { RECEIVERS.put(id, handler); }
    public static boolean canReceive(class_8710.class_9154<?> id) { return RECEIVERS.containsKey(id); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void receive(class_310 client, class_8710 payload) {
        ((PlayPayloadHandler) RECEIVERS.get(payload.method_56479())).receive(payload, new Context(client, client.player));
    }

    public interface PlayPayloadHandler<T extends class_8710> { void receive(T payload, Context context); }

    public record Context(class_310 client, class_746 player) {}
}
