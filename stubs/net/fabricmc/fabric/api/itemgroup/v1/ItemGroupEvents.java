package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.class_2960;

/** Stand-in for Fabric API's ItemGroupEvents: listeners that fill a tab's entries when they are built. */
public final class ItemGroupEvents {
    private static final Map<class_2960, Event> EVENTS = new HashMap<>();

    public static Event modifyEntriesEvent(class_2960 group) {
        return EVENTS.computeIfAbsent(group, key -> new Event());
    }

    public static final class Event extends ArrayList<Consumer<FabricItemGroupEntries>> {
        public void register(Consumer<FabricItemGroupEntries> listener) {
            add(listener);
        }

        /** Builds the entries, running the listeners in the order they were registered. */
        public FabricItemGroupEntries build() {
            FabricItemGroupEntries entries = new FabricItemGroupEntries();
            forEach(listener -> listener.accept(entries));
            return entries;
        }
    }
}
