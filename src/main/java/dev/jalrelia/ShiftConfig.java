/*
 * Holds the ability's settings as static fields. load replaces them from a properties file,
 * resolved from the server directory that method_27050 returns, when the server starts. Each value
 * is parsed, then clamped or set back to its default. All six keys are then written back, so the
 * file always shows the settings in effect. The field initializers apply until load runs.
 */
package dev.jalrelia;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.minecraft.class_5218;
import net.minecraft.server.MinecraftServer;

public final class ShiftConfig {
    /**
     * Durations are in ticks, at 20 per second, so 100 is 5 seconds. radius is in blocks and cost
     * is in durability points.
     */
    public static int duration = 100;
    public static int cooldown = 400;
    public static int interval = 5;
    public static int cost = 8;
    public static double radius = 8;
    public static boolean particles = true;

    public static void load(MinecraftServer server) {
        Path file = server.method_27050(class_5218.field_24188).resolve("serverconfig/jalrelia-fabric.properties");
        Properties properties = new Properties();
        // Any read or write failure becomes an IllegalStateException, which stops the server
        // start.
        try {
            // If the file is missing, properties stays empty and every key takes its default.
            if (Files.exists(file)) try (BufferedReader reader = Files.newBufferedReader(file)) { properties.load(reader); }
            duration = integer(properties, "activeDurationTicks", 100, 1, 1_200);
            cooldown = integer(properties, "cooldownTicks", 400, 1, 72_000);
            interval = integer(properties, "tickInterval", 5, 2, 20);
            cost = integer(properties, "durabilityCost", 8, 0, 100);
            // Text that cannot be parsed, or is NaN or infinite, becomes 8. The result is then
            // clamped to 1–32, so "50" is stored as 32.
            try { radius = Double.parseDouble(properties.getProperty("radiusBlocks", "8")); }
            catch (NumberFormatException ignored) { radius = 8; }
            if (!Double.isFinite(radius)) radius = 8;
            radius = Math.clamp(radius, 1, 32);
            particles = Boolean.parseBoolean(properties.getProperty("particles", "true"));
            // Writing back normalizes the file: tickInterval=1 is saved as 2 and unknown text is
            // replaced by the default.
            properties.setProperty("activeDurationTicks", "" + duration);
            properties.setProperty("cooldownTicks", "" + cooldown);
            properties.setProperty("tickInterval", "" + interval);
            properties.setProperty("durabilityCost", "" + cost);
            properties.setProperty("radiusBlocks", "" + radius);
            properties.setProperty("particles", "" + particles);
            Files.createDirectories(file.getParent());
            try (BufferedWriter writer = Files.newBufferedWriter(file)) {
                properties.store(writer, "Hofud Fabric - restart after editing; 20 ticks per second");
            }
        } catch (IOException e) { throw new IllegalStateException("Cannot load " + file, e); }
    }

    private static int integer(Properties p, String key, int fallback, int min, int max) {
        // A value out of range is clamped and a non-integer falls back to the default. For
        // cooldownTicks, "-5" becomes 1 and "abc" becomes 400.
        try { return Math.clamp(Integer.parseInt(p.getProperty(key, "" + fallback)), min, max); }
        catch (NumberFormatException e) { return fallback; }
    }
}
