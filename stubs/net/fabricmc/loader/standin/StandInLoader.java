/*
 * Hosts the mods in one JVM. As a java agent, premain makes this class Mixin's service, adds every
 * fabric.mod.json's mixin configs plus its own argument, and transforms the classes that the
 * system loader defines. main then runs the entrypoints and prints the Combat tab, the held models
 * and the renders. render needs main's client run first, because it reads modelManager and
 * itemRenderer.
 */
package net.fabricmc.loader.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.khazoda.basicweapons.BasicWeapons;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collection;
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
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_763;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_793;
import net.minecraft.class_811;
import net.minecraft.class_918;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.service.MixinServiceAbstract;

/**
 * Stand-in host for Fabric Loader and the game: a java agent that applies the mixin configs with the
 * real Mixin, and a main that runs the entrypoints, the Combat tab, the models and the renders.
 */
public class StandInLoader extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
    private static final ClassLoader LOADER = ClassLoader.getSystemClassLoader();
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    public static class_1092 modelManager;
    private static class_918 itemRenderer;

    private record Key(String name) implements IPropertyKey {}

    public static void premain(String mixinConfig, Instrumentation instrumentation) throws Exception {
        System.setProperty("mixin.service", StandInLoader.class.getName());
        MixinBootstrap.init();
        for (JsonObject mod : fabricModJsons()) {
            // Each mixins entry must be a config name string; Fabric Loader also accepts objects
            // giving a config and an environment.
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
        }
        Mixins.addConfiguration(mixinConfig);
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = ((StandInLoader) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                try {
                    return loader == LOADER ? transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes) : null;
                } catch (Throwable failure) {
                    failure.printStackTrace(); // the JVM would drop it without a word
                    throw failure;
                }
            }
        });
    }

    static List<JsonObject> fabricModJsons() throws IOException {
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(LOADER.getResources("fabric.mod.json"))) {
            mods.add(JsonParser.parseReader(new InputStreamReader(url.openStream())).getAsJsonObject());
        }
        return mods;
    }

    public static void main(String[] args) throws Exception {
        // basicweapons is initialized directly, before every entrypoint listed in the
        // fabric.mod.json files, rather than in whatever order Fabric Loader would choose.
        new BasicWeapons().onInitialize();
        List<JsonObject> mods = fabricModJsons();
        runEntrypoints(mods, "main");
        if (args[0].equals("datagen")) {
            runEntrypoints(mods, "fabric-datagen");
            return;
        }
        runEntrypoints(mods, "client");

        // The tab starts empty, unlike the game's Combat tab, which already holds the vanilla
        // weapons, so only items added by listeners are printed.
        ItemGroupEvents.Entries combatTab = new ItemGroupEvents.Entries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).forEach(listener -> listener.accept(combatTab));
        System.out.println("combat tab: " + combatTab.stream().map(class_7923.field_41178::getId).toList());

        class_1088 modelLoader = new class_1088(null, location -> {}, jsonModels(), Map.of());
        modelManager = new class_1092();
        modelLoader.modelsToBake.forEach((id, model) -> {
            modelManager.models.put(id, new class_1087(id));
            if (id.id().path().endsWith("_held")) {
                System.out.println("held model: " + id + " from " + model);
            }
        });

        itemRenderer = new class_918(new class_763(modelManager));
        for (int i = 1; i < args.length; i++) {
            for (class_811 mode : class_811.values()) {
                System.out.println("render " + args[i] + " " + mode + ": " + render(args[i], mode));
            }
        }
    }

    /** Renders the item NS:PATH with its item model; returns the id of the model the renderer was handed. */
    public static String render(String item, class_811 mode) {
        String[] parts = item.split(":");
        class_2960 id = class_2960.method_60655(parts[0], parts[1]);
        class_1087 model = modelManager.method_4742(new class_1091(id, "inventory"));
        itemRenderer.method_23179(new class_1799(class_7923.field_41178.get(id)), mode, false, null, null, 0, 0, model);
        return itemRenderer.lastRendered.id().toString();
    }

    /** Runs the classes that the fabric.mod.json files name under this entrypoint key. */
    private static void runEntrypoints(List<JsonObject> mods, String key) throws Exception {
        for (JsonObject mod : mods) {
            // Each entry must be a class name string whose class has a public no-argument
            // constructor; Fabric Loader also accepts objects naming an adapter, and field or
            // method references.
            for (JsonElement className : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                System.out.println(key + " entrypoint: " + className.getAsString());
                switch (Class.forName(className.getAsString()).getConstructor().newInstance()) {
                    case ModInitializer main -> main.onInitialize();
                    case ClientModInitializer client -> client.onInitializeClient();
                    case DataGeneratorEntrypoint datagen -> datagen.onInitializeDataGenerator(new FabricDataGenerator());
                    default -> throw new ClassCastException(className.getAsString());
                }
            }
        }
    }

    /** The json models under assets/NS/models/ in the classpath's folders, keyed NS:models/PATH.json. */
    private static Map<class_2960, class_793> jsonModels() throws Exception {
        Map<class_2960, class_793> models = new HashMap<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("assets"))) {
            Path assets = Path.of(url.toURI());
            try (Stream<Path> files = Files.walk(assets)) {
                for (String path : files.map(file -> assets.relativize(file).toString()).filter(path -> path.matches("[^/]+/models/.+\\.json")).toList()) {
                    class_2960 location = class_2960.method_60655(path.split("/")[0], path.substring(path.indexOf('/') + 1));
                    models.put(location, new class_793(location));
                }
            }
        }
        return models;
    }

    @Override
    public String getName() {
        return "StandInLoader";
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public IClassProvider getClassProvider() {
        return this;
    }

    @Override
    public IClassBytecodeProvider getBytecodeProvider() {
        return this;
    }

    @Override
    public ITransformerProvider getTransformerProvider() {
        return null;
    }

    @Override
    public IClassTracker getClassTracker() {
        return null;
    }

    @Override
    public IMixinAuditTrail getAuditTrail() {
        return null;
    }

    @Override
    public Collection<String> getPlatformAgents() {
        return List.of();
    }

    @Override
    public IContainerHandle getPrimaryContainer() {
        return new ContainerHandleVirtual(getName());
    }

    @Override
    public InputStream getResourceAsStream(String name) {
        return LOADER.getResourceAsStream(name);
    }

    @Override
    public URL[] getClassPath() {
        return new URL[0];
    }

    @Override
    public Class<?> findClass(String name) throws ClassNotFoundException {
        return findClass(name, true);
    }

    @Override
    public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
        return Class.forName(name, initialize, LOADER);
    }

    @Override
    public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
        return findClass(name, initialize);
    }

    @Override
    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
        return getClassNode(name, true, 0);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
        return getClassNode(name, runTransformers, 0);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, readerFlags);
            return node;
        }
    }

    @Override
    public IPropertyKey resolveKey(String name) {
        return new Key(name);
    }

    @Override
    public <T> T getProperty(IPropertyKey key) {
        return getProperty(key, null);
    }

    @Override
    public void setProperty(IPropertyKey key, Object value) {
        PROPERTIES.put(key, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) {
        return (T) PROPERTIES.getOrDefault(key, defaultValue);
    }

    @Override
    public String getPropertyString(IPropertyKey key, String defaultValue) {
        return getProperty(key, defaultValue);
    }
}
