/*
 * Boots the client once through StandInLoader.main with standard output captured, then checks the
 * log it printed and the global registry and model manager it filled. Every test reads that shared
 * state, so start runs first, and the last test also adds a model to the manager.
 */
package net.garvovo.syrbwcompat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.khazoda.basicweapons.item.BasicWeaponItem;
import com.khazoda.basicweapons.struct.WeaponType;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.standin.StandInLoader;
import net.garvovo.slowyourroll.item.ModToolMaterials;
import net.minecraft.class_1087;
import net.minecraft.class_1088;
import net.minecraft.class_1091;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_793;
import net.minecraft.class_811;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientStartTest {
    static String output;

    @BeforeAll
    static void start() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Set before main so its println calls land in bytes.
        System.setOut(new PrintStream(bytes));
        // No item arguments follow "client", so main prints no render lines; the last test calls
        // render itself.
        StandInLoader.main(new String[] {"client"});
        output = bytes.toString();
    }

    static class_2960 id(String path) {
        return class_2960.method_60655("syrbwcompat", path);
    }

    @Test
    void clientStartRunsTheClientEntrypoint() {
        assertTrue(output.contains("client entrypoint: " + SlowYourRollBasicWeaponsCompatibilityModClient.class.getName()));
    }

    @Test
    void weaponsAreRegisteredWithTheirClassMaterialAndNumbers() {
        for (WeaponType type : WeaponType.values()) {
            for (ModToolMaterials material : ModToolMaterials.values()) {
                String name = material.name().toLowerCase() + "_" + type.name().toLowerCase();
                BasicWeaponItem item = (BasicWeaponItem) class_7923.field_41178.get(id(name));
                // HAMMER expects HAMMERITEM, the HammerItem class uppercased; an unregistered name
                // gives null here and fails with a NullPointerException.
                assertEquals(type.name() + "ITEM", item.getClass().getSimpleName().toUpperCase());
                assertEquals(material, item.material);
            }
        }
        BasicWeaponItem hammer = (BasicWeaponItem) class_7923.field_41178.get(id("copper_hammer"));
        assertEquals(List.of(4.0F, -3.2F), List.of(hammer.attackDamage, hammer.attackSpeed));
    }

    @Test
    void combatTabPutsFlintThenCopperRightAfterTheFirstBasicWeaponsItemOfEachType() {
        String tab = "";
        for (WeaponType type : WeaponType.values()) {
            // For CLUB this adds wooden_club, then flint_club and copper_club, then iron_club,
            // each behind a comma and space; substring(2) drops the first of those separators.
            tab += ", basicweapons:wooden_%1$s, syrbwcompat:flint_%1$s, syrbwcompat:copper_%1$s, basicweapons:iron_%1$s".formatted(type.name().toLowerCase());
        }
        assertTrue(output.contains("combat tab: [" + tab.substring(2) + "]"));
    }

    @Test
    void heldModelsAreRegisteredFromTheirOwnAssets() {
        for (String weapon : List.of("flint_spear", "flint_quarterstaff", "flint_glaive", "copper_spear", "copper_quarterstaff", "copper_glaive")) {
            // The trailing newline makes the match end at the json name.
            assertTrue(output.contains("held model: syrbwcompat:%1$s_held#inventory from syrbwcompat:models/item/%1$s_held.json\n".formatted(weapon)));
        }
    }

    @Test
    void heldModelFallsBackAndIsSkippedWithoutItsBaseModel() {
        Map<class_2960, class_793> json = new HashMap<>();
        // flint_spear_held falls back, flint_glaive has no base model
        for (String path : List.of("flint_spear", "handheld_big_quarterstaff", "flint_glaive_held", "copper_glaive", "copper_glaive_held")) {
            // Each model's location equals its key, so the printed map shows which json each model
            // came from.
            json.put(id("models/item/" + path + ".json"), new class_793(id("models/item/" + path + ".json")));
        }
        String registered = new class_1088(null, location -> {}, json, Map.of()).modelsToBake.toString();
        // The fallback json is handheld_big_quarterstaff, and flint_glaive_held is left out even
        // though its own json is present; startsWith also requires both held entries to come
        // first, with the whole map as the failure message.
        assertTrue(registered.startsWith("{syrbwcompat:flint_spear_held#inventory=syrbwcompat:models/item/handheld_big_quarterstaff.json, "
                + "syrbwcompat:copper_glaive_held#inventory=syrbwcompat:models/item/copper_glaive_held.json, syrbwcompat:flint_spear#inventory="), registered);
    }

    @Test
    void longWeaponsRenderWithTheirHeldModelInHandOnly() {
        // The spear gets its held model in one mode and its plain model in another; the club,
        // having no held model, keeps its own.
        assertEquals("syrbwcompat:flint_spear_held#inventory", StandInLoader.render("syrbwcompat:flint_spear", class_811.field_4316));
        assertEquals("syrbwcompat:flint_spear#inventory", StandInLoader.render("syrbwcompat:flint_spear", class_811.field_4317));
        assertEquals("syrbwcompat:flint_club#inventory", StandInLoader.render("syrbwcompat:flint_club", class_811.field_4320));
        class_1091 ironSpearHeld = new class_1091(class_2960.method_60655("basicweapons", "iron_spear_held"), "inventory");
        // The held model goes into the shared manager before rendering, and it stays there for the
        // rest of the run.
        StandInLoader.modelManager.models.put(ironSpearHeld, new class_1087(ironSpearHeld));
        assertEquals(ironSpearHeld.toString(), StandInLoader.render("basicweapons:iron_spear", class_811.field_4321));
    }
}
