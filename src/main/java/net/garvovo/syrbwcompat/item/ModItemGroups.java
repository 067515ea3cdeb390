/*
 * Places the mod's flint and copper weapons into item group class_7706.field_40202 next to the
 * matching Basic Weapons items. For each of six weapon types, two listeners are registered in
 * order. The first puts the flint item after the first item Basic Weapons reports for that type.
 * The second puts the copper item after the flint one, so the copper placement depends on the
 * flint listener having already run for that group.
 */
package net.garvovo.syrbwcompat.item;

import com.khazoda.basicweapons.registry.WeaponRegistry;
import com.khazoda.basicweapons.struct.WeaponType;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_7706;

public class ModItemGroups {
    public static void addItemsToVanillaItemGroups() {
        // Add daggers after Basic Weapons daggers
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            // The lambda runs when the group's entries are built, not at registration, so the
            // Basic Weapons registry is queried then; the anchor is whatever getFirst returns for
            // DAGGER.
            entries.addAfter(
                    WeaponRegistry.getItemsByType(WeaponType.DAGGER).getFirst(),
                    ModItems.FLINT_DAGGER);
        });
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            // Anchored on FLINT_DAGGER, so it relies on the listener above, registered earlier,
            // having added it; the resulting order is Basic Weapons dagger, flint dagger, copper
            // dagger.
            entries.addAfter(
                    ModItems.FLINT_DAGGER,
                    ModItems.COPPER_DAGGER);
        });

        // Add clubs after Basic Weapons clubs
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.addAfter(
                    WeaponRegistry.getItemsByType(WeaponType.CLUB).getFirst(),
                    ModItems.FLINT_CLUB);
        });
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.addAfter(
                    ModItems.FLINT_CLUB,
                    ModItems.COPPER_CLUB);
        });

        // Add glaives after Basic Weapons glaives
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.addAfter(
                    WeaponRegistry.getItemsByType(WeaponType.GLAIVE).getFirst(),
                    ModItems.FLINT_GLAIVE);
        });
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.addAfter(
                    ModItems.FLINT_GLAIVE,
                    ModItems.COPPER_GLAIVE);
        });

        // Add hammers after Basic Weapons hammers
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.addAfter(
                    WeaponRegistry.getItemsByType(WeaponType.HAMMER).getFirst(),
                    ModItems.FLINT_HAMMER);
        });
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.addAfter(
                    ModItems.FLINT_HAMMER,
                    ModItems.COPPER_HAMMER);
        });

        // Add quarterstaves after Basic Weapons quarterstaves
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.addAfter(
                    WeaponRegistry.getItemsByType(WeaponType.QUARTERSTAFF).getFirst(),
                    ModItems.FLINT_QUARTERSTAFF);
        });
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.addAfter(
                    ModItems.FLINT_QUARTERSTAFF,
                    ModItems.COPPER_QUARTERSTAFF);
        });

        // Add spears after Basic Weapons spears
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.addAfter(
                    WeaponRegistry.getItemsByType(WeaponType.SPEAR).getFirst(),
                    ModItems.FLINT_SPEAR);
        });
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            // As with each pair, moving this registration above the flint spear one would make
            // COPPER_SPEAR's anchor an item not yet added, because listeners run in registration
            // order.
            entries.addAfter(
                    ModItems.FLINT_SPEAR,
                    ModItems.COPPER_SPEAR);
        });
    }
}
