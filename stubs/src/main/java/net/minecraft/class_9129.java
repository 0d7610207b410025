// Stand-in for Minecraft's RegistryByteBuf.
package net.minecraft;

import io.netty.buffer.*;

public class class_9129 extends class_2540 {
    public class_9129(ByteBuf buf, class_5455 registries) { super(buf); }
}
