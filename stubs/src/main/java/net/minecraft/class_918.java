// Stand-in for Minecraft's ItemRenderer: models from assets/<ns>/models/item, else missingno.
package net.minecraft;

import java.io.*;
import com.google.gson.*;

public class class_918 {
    /**
     * Reads the model file on each call and takes only textures.layer0, ignoring parents,
     * overrides, world, entity and seed.
     */
    public class_1087 method_4019(class_1799 stack, class_1937 world, class_1309 entity, int seed) {
        ClassLoader resources = getClass().getClassLoader();
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        class_2960 sprite = class_2960.method_60655("minecraft", "missingno");
        try (InputStream in = resources.getResourceAsStream("assets/" + id.namespace() + "/models/item/" + id.path() + ".json")) {
            if (in != null) {
                class_2960 layer0 = class_2960.method_60654(JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject()
                        .getAsJsonObject("textures").get("layer0").getAsString());
                if (resources.getResource("assets/" + layer0.namespace() + "/textures/" + layer0.path() + ".png") != null) sprite = layer0;
            }
        } catch (IOException e) { throw new UncheckedIOException(e); }
        return new class_1087(new class_1058(new class_7764(sprite)));
    }
}
