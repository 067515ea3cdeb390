/*
 * Replaces the model passed to class_918's renderItem before its body runs. Outside three display
 * contexts, spears, quarterstaves and glaives from this mod and from Basic Weapons are drawn with
 * a separate _held model. Items of this mod are recognised by their translation key and map to
 * syrbwcompat:<name>_held; Basic Weapons items are recognised by class and map through
 * Constants.ID. These held ids must match the ones registered with variant inventory during model
 * loading, and the lookup goes through the Basic Weapons ItemRendererAccessor.
 */
package net.garvovo.syrbwcompat.mixin;

import com.khazoda.basicweapons.Constants;
import com.khazoda.basicweapons.item.BasicWeaponItem;
import com.khazoda.basicweapons.item.BasicWeaponSweeplessItem;
import com.khazoda.basicweapons.mixin.client.ItemRendererAccessor;

import net.garvovo.syrbwcompat.SlowYourRollBasicWeaponsCompatibilityMod;
import net.minecraft.class_1087;
import net.minecraft.class_1091;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;
import net.minecraft.class_918;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(value = class_918.class, priority = 1100)
public class ItemRendererMixin {
    /**
     * With argsOnly at HEAD, value is the incoming model argument, and the returned model replaces
     * it for the rest of the call.
     */
    @ModifyVariable(
            method = "renderItem(" +
                    "Lnet/minecraft/item/ItemStack;" +
                    "Lnet/minecraft/client/render/model/json/ModelTransformationMode;" +
                    "Z" +
                    "Lnet/minecraft/client/util/math/MatrixStack;" +
                    "Lnet/minecraft/client/render/VertexConsumerProvider;" +
                    "II" +
                    "Lnet/minecraft/client/render/model/BakedModel;" +
                    ")V",
            at = @At("HEAD"),
            argsOnly = true
    )
    public class_1087 useSYRBWCompatHeldModels(class_1087 value, class_1799 itemStack, class_811 displayContext, boolean leftHand, class_4587 poseStack, class_4597 bufferSource, int combinedLight, int combinedOverlay, class_1087 model) {
        // These three contexts always keep the model they were given.
        if (displayContext == class_811.field_4317 ||
                displayContext == class_811.field_4318 ||
                displayContext == class_811.field_4319) {
            return value; // Return vanilla model
        }

        class_1792 item = itemStack.method_7909();
        if (item.method_7876().contains("item." + SlowYourRollBasicWeaponsCompatibilityMod.MOD_ID)) {
            // Check if this is one of our weapon types that needs special handling
            if (item.method_7876().contains("_spear") ||
                    item.method_7876().contains("_quarterstaff") ||
                    item.method_7876().contains("_glaive")) {

                // Get the weapon type by extracting it from the translation key
                String itemId = item.method_7876().replace("item." + SlowYourRollBasicWeaponsCompatibilityMod.MOD_ID + ".", "");

                // Look for our pre-registered held model
                class_1091 modelId = new class_1091(class_2960.method_60655(SlowYourRollBasicWeaponsCompatibilityMod.MOD_ID, itemId + "_held"), "inventory");
                // Example: key item.syrbwcompat.flint_spear gives itemId flint_spear and model id
                // syrbwcompat:flint_spear_held, variant inventory; returning here skips the Basic
                // Weapons branch below.
                return ((ItemRendererAccessor) (Object) this).bw$getItemModelShaper().method_3303().method_4742(modelId);
            }
        }

        if (item instanceof BasicWeaponItem || item instanceof BasicWeaponSweeplessItem) {
            // Get the weapon type to check if we need special held rendering
            String itemId = item.method_7876().replace("item.basicweapons.", "");
            // Only the text up to the first underscore is dropped: x_spear gives spear, but
            // a_b_spear gives b_spear and so gets no held model; an id without an underscore stays
            // whole because indexOf returns -1.
            String baseType = itemId.substring(itemId.indexOf('_') + 1); // Remove material prefix

            // Check if we should use held rendering for this type
            if (baseType.equals("spear") || baseType.equals("quarterstaff") || baseType.equals("glaive")) {
                // Look for the pre-registered Basic Weapons held model
                class_1091 modelId = new class_1091(Constants.ID(itemId + "_held"), "inventory");
                return ((ItemRendererAccessor) (Object) this).bw$getItemModelShaper().method_3303().method_4742(modelId);
            }
        }

        // Everything else, including this mod's clubs, daggers and hammers, keeps the incoming
        // model.
        return value;
    }
}
