package net.garvovo.syrbwcompat.mixin;

import com.khazoda.basicweapons.Constants;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1088;
import net.minecraft.class_1091;
import net.minecraft.class_1100;
import net.minecraft.class_2960;
import net.minecraft.class_324;
import net.minecraft.class_3695;
import net.minecraft.class_793;
import net.minecraft.class_9824;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds held-model variants for this mod's long weapons while the bakery is being constructed.
 */
@Mixin(value = class_1088.class, priority = 1100)
public abstract class ModelBakeryMixin {

    @Shadow @Final private Map<class_2960, class_793> field_40567;

    @Shadow protected abstract void method_61076(class_1091 modelId, class_1100 model);

    @Shadow abstract class_1100 method_4726(class_2960 location);

    /**
     * Runs before the first Profiler.swap call in the constructor. ordinal 0 limits it to that
     * call only.
     */
    @Inject(method = "<init>", at = @At(
        value = "INVOKE",
        target = "Lnet/minecraft/util/profiler/Profiler;swap(Ljava/lang/String;)V",
        ordinal = 0
    ))
    private void registerSYRBWCompatModels(
        class_324 blockColors,
        class_3695 profiler,
        Map<class_2960, class_793> jsonUnbakedModels,
        Map<class_2960, List<class_9824.class_7777>> blockStates,
        CallbackInfo ci
    ) {
        // registerHeldModel catches its own exceptions, so this catch only sees failures outside
        // it.
        try {
            // Register held versions of SYRBW-compat models and ensure mod base models are loaded
            registerMaterialWeaponModels("flint");
            registerMaterialWeaponModels("copper");

        } catch (Exception e) {
            // Uses Basic Weapons' logger, so messages carry a "syrbwcompat:" prefix to tell them
            // apart.
            Constants.LOG.error("syrbwcompat: Error registering held models", e);
        }
    }

    @Unique
    private void registerMaterialWeaponModels(String materialPrefix) {
        // These names must match what ItemRendererMixin builds: <material>_<type>_held.
        registerHeldModel(materialPrefix + "_spear");
        registerHeldModel(materialPrefix + "_quarterstaff");
        registerHeldModel(materialPrefix + "_glaive");
    }

    @Unique
    private void registerHeldModel(String baseName) {
        try {
            // First check if the base model exists by trying to load it
            class_2960 baseModelLoc = class_2960.method_60655("syrbwcompat", "item/" + baseName);
            // If the base model is null, no held model is registered for this weapon.
            // An absent json would load as the missing model.
            class_1100 baseModel = field_40567.containsKey(class_2960.method_60655("syrbwcompat", "models/item/" + baseName + ".json")) ? method_4726(baseModelLoc) : null;

            if (baseModel != null) {
                // The base model exists, now register the held variant
                class_2960 modelLoc = class_2960.method_60655("syrbwcompat", "item/" + baseName + "_held");
                // The id is syrbwcompat:<name>_held#inventory, the exact id ItemRendererMixin
                // looks up.
                class_1091 modelId = new class_1091(
                    class_2960.method_60655("syrbwcompat", baseName + "_held"),
                    "inventory"
                );

                // Try to load the held model
                class_1100 heldModel = field_40567.containsKey(class_2960.method_60655("syrbwcompat", "models/item/" + baseName + "_held.json")) ? method_4726(modelLoc) : null;

                // If the held model doesn't exist, fall back to our handheld_big_quarterstaff model
                if (heldModel == null) {
                    // The fallback is read from field_40567 under this full key. If the key is
                    // absent, heldModel stays null.
                    class_2960 handheldBigLoc = class_2960.method_60655("syrbwcompat", "models/item/handheld_big_quarterstaff.json");
                    heldModel = field_40567.get(handheldBigLoc);
                }

                // Register the model if we got one
                if (heldModel != null) {
                    // Registration is skipped when neither the held model nor the fallback was
                    // found.
                    method_61076(modelId, heldModel);
                }
            }
        } catch (Exception e) {
            // Logs the weapon name, and the other weapons still register.
            Constants.LOG.error("syrbwcompat: Failed to register held model for {}", baseName, e);
        }
    }
}
