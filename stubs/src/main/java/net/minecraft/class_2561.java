// Stand-in for Minecraft's Text: a translation key resolved through each mod's lang/en_us.json.
package net.minecraft;

import java.io.*;
import java.net.*;
import java.util.*;
import com.google.gson.*;
import net.fabricmc.loader.impl.*;

public record class_2561(String key, Object[] args) {
    private static final Map<String, String> LANG = new HashMap<>();

    static {
        try {
            for (JsonObject mod : Knot.MODS)
                for (URL url : Collections.list(class_2561.class.getClassLoader().getResources("assets/" + mod.get("id").getAsString() + "/lang/en_us.json")))
                    JsonParser.parseReader(new InputStreamReader(url.openStream())).getAsJsonObject().entrySet().forEach(e -> LANG.put(e.getKey(), e.getValue().getAsString()));
        } catch (IOException e) { throw new IllegalStateException("Cannot read the lang files", e); }
    }

    public static class_2561 method_43471(String key) { return new class_2561(key, new Object[0]); }
    public static class_2561 method_43469(String key, Object... args) { return new class_2561(key, args); }

    /**
     * Formats with String.format, so any of its specifiers work; the game's translations accept
     * only %s, %n$s and %%.
     */
    public String getString() { return String.format(LANG.getOrDefault(key, key), args); }
}
