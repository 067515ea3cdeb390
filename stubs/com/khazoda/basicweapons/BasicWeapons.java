/*
 * Registers only wooden and iron weapons, fewer materials than the basicweapons mod has; the
 * Combat tab listener adds them type by type, wooden before iron, since getItemsByType keeps
 * registration order.
 */
package com.khazoda.basicweapons;

import com.khazoda.basicweapons.item.ClubItem;
import com.khazoda.basicweapons.item.DaggerItem;
import com.khazoda.basicweapons.item.GlaiveItem;
import com.khazoda.basicweapons.item.HammerItem;
import com.khazoda.basicweapons.item.QuarterstaffItem;
import com.khazoda.basicweapons.item.SpearItem;
import com.khazoda.basicweapons.registry.WeaponRegistry;
import com.khazoda.basicweapons.struct.WeaponType;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1832;
import net.minecraft.class_2378;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/** Stand-in for the basicweapons mod's initializer: a wooden and an iron weapon of each type, in the Combat tab. */
public class BasicWeapons implements ModInitializer {
    private enum Material implements class_1832 { WOODEN, IRON }

    @Override
    public void onInitialize() {
        for (WeaponType type : WeaponType.values()) {
            for (Material material : Material.values()) {
                class_1792.class_1793 settings = new class_1792.class_1793();
                class_2378.method_10230(class_7923.field_41178, Constants.ID(material.name().toLowerCase() + "_" + type.name().toLowerCase()), switch (type) {
                    case CLUB -> new ClubItem(material, 4, -3, 0, settings);
                    case DAGGER -> new DaggerItem(material, 1, -1.6F, 0, settings);
                    case GLAIVE -> new GlaiveItem(material, 4, -3.2F, 1.25, settings);
                    case HAMMER -> new HammerItem(material, 1, -3, 0, settings);
                    case QUARTERSTAFF -> new QuarterstaffItem(material, 1, -2.3F, 1.25, settings);
                    case SPEAR -> new SpearItem(material, 2, -2.8F, 2, settings);
                });
            }
        }
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            for (WeaponType type : WeaponType.values()) {
                entries.addAll(WeaponRegistry.getItemsByType(type));
            }
        });
    }
}
