package com.khazoda.basicweapons.registry;

import com.khazoda.basicweapons.struct.WeaponType;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_7923;

/** Stand-in for the basicweapons mod's WeaponRegistry: its items of a type (ids ending in _TYPE), in registration order. */
public class WeaponRegistry {
    public static List<class_1792> getItemsByType(WeaponType type) {
        return class_7923.field_41178.keySet().stream()
                .filter(id -> id.namespace().equals("basicweapons") && id.path().endsWith("_" + type.name().toLowerCase()))
                .map(class_7923.field_41178::get).toList();
    }
}
