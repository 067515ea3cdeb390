/*
 * Loads item models only: blockColors and blockStates are ignored, whereas Minecraft's loader also
 * loads block models from block states.
 */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Minecraft's ModelLoader: json models keyed NS:models/PATH.json, and the models to bake. */
public class class_1088 {
    private final Map<class_2960, class_793> field_40567;
    private final class_793 missingModel = new class_793(class_2960.method_60655("minecraft", "builtin/missing"));
    public final Map<class_1091, class_1100> modelsToBake = new LinkedHashMap<>();

    public class_1088(class_324 blockColors, class_3695 profiler, Map<class_2960, class_793> jsonUnbakedModels,
            Map<class_2960, List<class_9824.class_7777>> blockStates) {
        this.field_40567 = jsonUnbakedModels;
        profiler.method_15405("items");
        for (class_2960 id : class_7923.field_41178.keySet()) {
            class_1100 model = method_4726(class_2960.method_60655(id.namespace(), "item/" + id.path()));
            if (model != missingModel) {
                method_61076(new class_1091(id, "inventory"), model);
            }
        }
    }

    public class_1100 method_4726(class_2960 id) {
        return field_40567.getOrDefault(class_2960.method_60655(id.namespace(), "models/" + id.path() + ".json"), missingModel);
    }

    private void method_61076(class_1091 id, class_1100 model) {
        modelsToBake.put(id, model);
    }
}
