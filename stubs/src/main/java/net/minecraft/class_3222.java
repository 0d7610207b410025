// Stand-in for Minecraft's ServerPlayerEntity: an offline player; messages go to the log.
package net.minecraft;

import java.util.*;
import com.mojang.logging.*;
import net.minecraft.server.*;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    public final List<String> messages = new ArrayList<>();
    // The client connected in this JVM, or null.
    public class_310 client;
    private boolean disconnected;

    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world);
        field_13995 = server;
        // Hashes the bare name, where the game's offline id hashes "OfflinePlayer:" followed by
        // the name in UTF-8.
        uuid = UUID.nameUUIDFromBytes(name.getBytes());
    }

    public class_3218 method_51469() { return (class_3218) world; }
    public boolean method_14239() { return disconnected; }
    public void disconnect() { disconnected = true; }

    public void method_7353(class_2561 message, boolean actionBar) {
        messages.add(message.getString());
        LogUtils.getLogger().info("To {}: {}", uuid, message.getString());
    }

    @Override public void method_5652(class_2487 nbt) { super.method_5652(nbt); }
    @Override public void method_5749(class_2487 nbt) { super.method_5749(nbt); }
}
