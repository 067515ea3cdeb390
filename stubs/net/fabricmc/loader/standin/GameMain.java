package net.fabricmc.loader.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.khazoda.basicweapons.BasicWeapons;

import java.io.PrintStream;
import java.io.Reader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1087;
import net.minecraft.class_1088;
import net.minecraft.class_1091;
import net.minecraft.class_1092;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_324;
import net.minecraft.class_763;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_793;
import net.minecraft.class_811;
import net.minecraft.class_918;

/**
 * Stand-in host for the game as Fabric starts it: runs the basicweapons initializer and the
 * entrypoints of each fabric.mod.json, then (client mode) builds the Combat tab, loads and bakes
 * the json models and renders each item named on the command line in every display mode.
 */
public final class GameMain {
    public static List<class_1792> combatTab;
    public static class_1092 modelManager;
    private static class_918 itemRenderer;

    public static void main(String[] args) throws Exception {
        run(args, System.out);
    }

    public static void run(String[] args, PrintStream out) throws Exception {
        new BasicWeapons().onInitialize();
        for (Object entrypoint : entrypoints("main", out)) {
            ((ModInitializer) entrypoint).onInitialize();
        }
        if (args[0].equals("datagen")) {
            for (Object entrypoint : entrypoints("fabric-datagen", out)) {
                ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(new FabricDataGenerator());
            }
            return;
        }
        for (Object entrypoint : entrypoints("client", out)) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }

        combatTab = ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).build();
        out.println("combat tab: " + combatTab.stream().map(class_7923.field_41178::getId).toList());

        class_1088 modelLoader = new class_1088(new class_324(), location -> {}, jsonModels(), Map.of());
        modelManager = new class_1092();
        modelLoader.modelsToBake.forEach((id, model) -> {
            modelManager.models.put(id, new class_1087(id));
            if (id.id().path().endsWith("_held")) {
                out.println("held model: " + id + " from " + model);
            }
        });

        itemRenderer = new class_918(new class_763(modelManager));
        for (int i = 1; i < args.length; i++) {
            for (class_811 mode : class_811.values()) {
                out.println("render " + args[i] + " " + mode + ": " + render(args[i], mode));
            }
        }
    }

    /** Renders the item (NS:PATH) with its item model and returns the id of the model the renderer was handed. */
    public static class_1091 render(String item, class_811 mode) {
        String[] parts = item.split(":");
        class_2960 id = class_2960.method_60655(parts[0], parts[1]);
        class_1087 model = modelManager.method_4742(new class_1091(id, "inventory"));
        itemRenderer.method_23179(new class_1799(class_7923.field_41178.get(id)), mode, false, null, null, 0xF000F0, 0, model);
        return itemRenderer.lastRendered.id();
    }

    /** New instances of the classes that the fabric.mod.json files name under this entrypoint key. */
    private static List<Object> entrypoints(String key, PrintStream out) throws Exception {
        List<Object> instances = new ArrayList<>();
        for (JsonObject mod : LoaderAgent.fabricModJsons()) {
            for (JsonElement className : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                out.println(key + " entrypoint: " + className.getAsString());
                instances.add(Class.forName(className.getAsString()).getConstructor().newInstance());
            }
        }
        return instances;
    }

    /** The json models under assets/NS/models/ in the classpath's folders, keyed NS:models/PATH.json. */
    private static Map<class_2960, class_793> jsonModels() throws Exception {
        Map<class_2960, class_793> models = new HashMap<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("assets"))) {
            Path assets = Path.of(url.toURI());
            try (Stream<Path> files = Files.walk(assets)) {
                for (Path file : files.filter(file -> file.toString().endsWith(".json")).toList()) {
                    Path relative = assets.relativize(file);
                    if (relative.getName(1).toString().equals("models")) {
                        class_2960 location = class_2960.method_60655(relative.getName(0).toString(), relative.subpath(1, relative.getNameCount()).toString());
                        try (Reader reader = Files.newBufferedReader(file)) {
                            models.put(location, new class_793(location, JsonParser.parseReader(reader).getAsJsonObject()));
                        }
                    }
                }
            }
        }
        return models;
    }
}
