package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;

import net.minecraft.class_1792;

/** Stand-in for Fabric API's FabricItemGroupEntries: a tab's items in order. */
public class FabricItemGroupEntries extends ArrayList<class_1792> {
    /** Inserts the item right after the anchor, or at the end when the anchor isn't there. */
    public void addAfter(class_1792 anchor, class_1792 item) {
        int index = indexOf(anchor);
        add(index < 0 ? size() : index + 1, item);
    }
}
