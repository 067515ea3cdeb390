package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's BakedModelManager: an unknown id gets the missing model. */
public class class_1092 {
    public final Map<class_1091, class_1087> models = new HashMap<>();
    private final class_1087 missing = new class_1087(new class_1091(class_2960.method_60655("minecraft", "missing"), "missing"));

    public class_1087 method_4742(class_1091 id) {
        return models.getOrDefault(id, missing);
    }
}
