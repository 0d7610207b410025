// Stand-in for Minecraft's NbtCompound, holding long values only.
package net.minecraft;

import java.util.*;

public final class class_2487 {
    private Map<String, Long> values = new HashMap<>();

    public void method_10544(String key, long value) { values.put(key, value); }
    public long method_10537(String key) { return values.getOrDefault(key, 0L); }
}
