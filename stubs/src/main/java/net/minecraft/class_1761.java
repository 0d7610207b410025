// Stand-in for Minecraft's ItemGroup: builds a tab's entries as the creative inventory opens.
package net.minecraft;

import java.util.*;
import net.fabricmc.fabric.api.itemgroup.v1.*;

public final class class_1761 {
    public static List<class_1799> open(class_5321<class_1761> tab) {
        class_7704 entries = new class_7704();
        ItemGroupEvents.modifyEntriesEvent(tab).listeners.forEach(listener -> listener.modifyEntries(entries));
        return entries.stacks;
    }

    public static final class class_7704 {
        final List<class_1799> stacks = new ArrayList<>();

        public void method_45421(class_1792 item) { stacks.add(new class_1799(item)); }
    }
}
