// Stand-in for Minecraft's PacketByteBuf over a netty buffer: VarInts, identifiers, UUIDs, doubles.
package net.minecraft;

import java.nio.charset.*;
import java.util.*;
import io.netty.buffer.*;

public class class_2540 {
    private final ByteBuf buf;

    public class_2540(ByteBuf buf) { this.buf = buf; }

    public class_2540 method_10804(int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) buf.writeByte(value & 0x7F | 0x80);
        buf.writeByte(value);
        return this;
    }

    public int method_10816() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = buf.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
        throw new IllegalArgumentException("VarInt too big");
    }

    public class_2540 method_10812(class_2960 id) {
        byte[] bytes = id.toString().getBytes(StandardCharsets.UTF_8);
        method_10804(bytes.length);
        buf.writeBytes(bytes);
        return this;
    }

    public class_2960 method_10810() {
        // Reads any length and validates nothing; the game reads the identifier's string with a
        // 32767-character cap and rejects invalid identifiers.
        byte[] bytes = new byte[method_10816()];
        buf.readBytes(bytes);
        return class_2960.method_60654(new String(bytes, StandardCharsets.UTF_8));
    }

    public class_2540 method_10797(UUID id) {
        buf.writeLong(id.getMostSignificantBits()).writeLong(id.getLeastSignificantBits());
        return this;
    }

    public UUID method_10790() { return new UUID(buf.readLong(), buf.readLong()); }

    public class_2540 method_52940(double value) {
        buf.writeDouble(value);
        return this;
    }

    public double readDouble() { return buf.readDouble(); }
    public boolean release() { return buf.release(); }
}
