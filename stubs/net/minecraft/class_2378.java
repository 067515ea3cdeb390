package net.minecraft;

import java.util.LinkedHashMap;

/** Stand-in for Minecraft's Registry: entries by id in registration order. */
public class class_2378<T> extends LinkedHashMap<class_2960, T> {
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.put(id, entry);
        return entry;
    }

    public class_2960 getId(T entry) {
        return entrySet().stream().filter(e -> e.getValue() == entry).findFirst().orElseThrow().getKey();
    }
}
