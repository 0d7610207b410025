// Stand-in for Minecraft's ClientWorld: ticks entities and their passengers as the server does.
package net.minecraft;

import java.util.*;

public class class_638 extends class_1937 {
    public class_638(class_5321<class_1937> key, long time) { super(null, key, time); }

    @Override void tickEntity(class_1297 entity) { method_18646(entity); }

    public void method_18646(class_1297 entity) {
        // Unlike Minecraft, no position reset or age increase precedes this tick.
        entity.method_5773();
        for (class_1297 passenger : List.copyOf(entity.passengers)) method_18647(entity, passenger);
    }

    public void method_18647(class_1297 vehicle, class_1297 passenger) {
        passenger.resetPosition();
        passenger.method_5842();
        for (class_1297 rider : List.copyOf(passenger.passengers)) method_18647(passenger, rider);
    }
}
