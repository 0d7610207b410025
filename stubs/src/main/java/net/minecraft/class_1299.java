// Stand-in for Minecraft's EntityType.
package net.minecraft;

import java.util.function.*;

public final class class_1299<T extends class_1297> {
    public static final class_1299<class_1642> field_6051 = new class_1299<>(class_1642::new);
    public static final class_1299<class_1430> field_6085 = new class_1299<>(class_1430::new);
    public static final class_1299<class_1452> field_6093 = new class_1299<>(class_1452::new);
    public static final class_1299<class_1667> field_6122 = new class_1299<>(class_1667::new);
    public static final class_1299<class_1439> field_6147 = new class_1299<>(class_1439::new);
    private final Function<class_1937, T> factory;

    private class_1299(Function<class_1937, T> factory) { this.factory = factory; }
    /**
     * Never null here; Minecraft's create gives null for a type not enabled in the world.
     */
    public T method_5883(class_1937 world) { return factory.apply(world); }
}
