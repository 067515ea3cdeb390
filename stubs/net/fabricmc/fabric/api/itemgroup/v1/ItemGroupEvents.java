package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.class_1792;
import net.minecraft.class_2960;

/** Stand-in for Fabric API's ItemGroupEvents: each tab's listeners, in the order they were registered, and its entries. */
public final class ItemGroupEvents {
    private static final Map<class_2960, Event> EVENTS = new HashMap<>();

    public static Event modifyEntriesEvent(class_2960 group) {
        return EVENTS.computeIfAbsent(group, key -> new Event());
    }

    public static final class Event extends ArrayList<Consumer<Entries>> {
        public void register(Consumer<Entries> listener) {
            add(listener);
        }
    }

    public static final class Entries extends ArrayList<class_1792> {
        public void addAfter(class_1792 anchor, class_1792 item) {
            // A missing anchor puts the item first here; Fabric API appends it at the end.
            add(indexOf(anchor) + 1, item);
        }
    }
}
