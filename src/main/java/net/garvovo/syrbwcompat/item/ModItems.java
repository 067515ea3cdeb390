/*
 * Creates and registers the mod's twelve weapon items: a flint and a copper version of each of six
 * Basic Weapons item classes, built on materials from ModToolMaterials. Registration happens in
 * the static field initializers, in declaration order, the first time the class is initialized.
 * registerModItems only logs, but calling it from the entry point forces that initialization. The
 * names passed here become the item ids that the renderer mixin parses back out of translation
 * keys.
 */
package net.garvovo.syrbwcompat.item;

import com.khazoda.basicweapons.item.ClubItem;
import com.khazoda.basicweapons.item.DaggerItem;
import com.khazoda.basicweapons.item.GlaiveItem;
import com.khazoda.basicweapons.item.HammerItem;
import com.khazoda.basicweapons.item.QuarterstaffItem;
import com.khazoda.basicweapons.item.SpearItem;

import net.garvovo.slowyourroll.item.ModToolMaterials;
import net.garvovo.syrbwcompat.SlowYourRollBasicWeaponsCompatibilityMod;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItems {
    /**
     * Registers item in class_7923.field_41178 under the id syrbwcompat:<name> and returns the
     * result of method_10230, which each field below stores.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(SlowYourRollBasicWeaponsCompatibilityMod.MOD_ID, name), item);
    }

    /**
     * The numeric arguments go unchanged to the Basic Weapons constructors; for each type, the
     * flint and copper versions pass the same values except the hammers.
     */
    public static final class_1792 FLINT_CLUB = registerItem("flint_club",
            new ClubItem(
                    ModToolMaterials.FLINT,
                    5.0F,
                    -3F,
                    0.0,
                    new class_1792.class_1793()));

    public static final class_1792 FLINT_DAGGER = registerItem("flint_dagger",
            new DaggerItem(
                    ModToolMaterials.FLINT,
                    1.0F,
                    -1.6F,
                    0.0,
                    new class_1792.class_1793()));

    /**
     * The double is 1.25 here and for quarterstaves and 2.0 for spears, while clubs, daggers and
     * hammers pass 0.0; these three non-zero types are also the ones drawn with held models.
     */
    public static final class_1792 FLINT_GLAIVE = registerItem("flint_glaive",
            new GlaiveItem(
                    ModToolMaterials.FLINT,
                    5.0F,
                    -3.2F,
                    1.25,
                    new class_1792.class_1793()));

    public static final class_1792 FLINT_HAMMER = registerItem("flint_hammer",
            new HammerItem(
                    ModToolMaterials.FLINT,
                    1.0F,
                    -3F,
                    0.0,
                    new class_1792.class_1793()));

    public static final class_1792 FLINT_QUARTERSTAFF = registerItem("flint_quarterstaff",
            new QuarterstaffItem(
                    ModToolMaterials.FLINT,
                    1.0F,
                    -2.3F,
                    1.25,
                    new class_1792.class_1793()));

    /**
     * The name must contain _spear, as the quarterstaff and glaive names contain their type,
     * because the renderer mixin matches on those substrings of the translation key.
     */
    public static final class_1792 FLINT_SPEAR = registerItem("flint_spear",
            new SpearItem(
                    ModToolMaterials.FLINT,
                    2.0F,
                    -2.8F,
                    2.0,
                    new class_1792.class_1793()));

    public static final class_1792 COPPER_CLUB = registerItem("copper_club",
            new ClubItem(
                    ModToolMaterials.COPPER,
                    5.0F,
                    -3F,
                    0.0,
                    new class_1792.class_1793()));

    public static final class_1792 COPPER_DAGGER = registerItem("copper_dagger",
            new DaggerItem(
                    ModToolMaterials.COPPER,
                    1.0F,
                    -1.6F,
                    0.0,
                    new class_1792.class_1793()));

    public static final class_1792 COPPER_GLAIVE = registerItem("copper_glaive",
            new GlaiveItem(
                    ModToolMaterials.COPPER,
                    5.0F,
                    -3.2F,
                    1.25,
                    new class_1792.class_1793()));

    /**
     * The only pair whose values differ: 4.0F and -3.2F here against 1.0F and -3F for the flint
     * hammer.
     */
    public static final class_1792 COPPER_HAMMER = registerItem("copper_hammer",
            new HammerItem(
                    ModToolMaterials.COPPER,
                    4.0F,
                    -3.2F,
                    0.0,
                    new class_1792.class_1793()));

    public static final class_1792 COPPER_QUARTERSTAFF = registerItem("copper_quarterstaff",
            new QuarterstaffItem(
                    ModToolMaterials.COPPER,
                    1.0F,
                    -2.3F,
                    1.25,
                    new class_1792.class_1793()));

    public static final class_1792 COPPER_SPEAR = registerItem("copper_spear",
            new SpearItem(
                    ModToolMaterials.COPPER,
                    2.0F,
                    -2.8F,
                    2.0,
                    new class_1792.class_1793()));

    /**
     * Its body only logs; registration happens because the call initializes the class, which runs
     * every field initializer above once.
     */
    public static void registerModItems() {
        SlowYourRollBasicWeaponsCompatibilityMod.LOGGER.info("Registering items for " + SlowYourRollBasicWeaponsCompatibilityMod.MOD_ID);
    }
}
