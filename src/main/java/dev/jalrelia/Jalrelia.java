/*
 * Registers the mod's sword and connects the server-side ability to the game's event hooks. The
 * registered item goes into a static field that RealmShift reads through sword(); it stays null
 * until onInitialize runs. Config loading, per-tick work, cleanup on server stop and the join
 * handler are all registered here. The ability's runtime state lives in RealmShift.
 */
package dev.jalrelia;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public final class Jalrelia implements ModInitializer {
    public static final String ID = "jalrelia";
    /**
     * Assigned once in onInitialize; the cooldown overlays in RealmShift read it through sword().
     */
    private static class_1829 sword;

    public static class_1829 sword() {
        return sword;
    }

    @Override
    public void onInitialize() {
        sword = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(ID, "jalrelia"),
                new JalreliaSword(new class_1792.class_1793()
                        .method_24359()
                        .method_7894(class_1814.field_8904)
                        .method_57348(class_1829.method_57394(class_1834.field_22033, 3, -2.4F))));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> entries.method_45421(sword));
        // The payload type and codec are registered here, so RealmShift.tick has a registered type
        // to send.
        PayloadTypeRegistry.playS2C().register(ShiftPayload.TYPE, ShiftPayload.CODEC);
        // Settings are read again at each server start, so an edited file takes effect after a
        // restart.
        ServerLifecycleEvents.SERVER_STARTING.register(ShiftConfig::load);
        ServerTickEvents.END_SERVER_TICK.register(RealmShift::tick);
        // Fields, cooldowns and sync state are emptied, so a later server start in the same
        // process begins with no active fields.
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> RealmShift.clear());
        // When a player joins, the remaining cooldown is shown on the sword again, computed from
        // readyAt.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> RealmShift.restoreOverlay(handler.field_14140));
    }
}
