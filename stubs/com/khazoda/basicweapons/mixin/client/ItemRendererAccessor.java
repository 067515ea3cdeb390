package com.khazoda.basicweapons.mixin.client;

import net.minecraft.class_763;
import net.minecraft.class_918;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Stand-in for the basicweapons mod's accessor of the item renderer's item models (its own mixin config). */
@Mixin(class_918.class)
public interface ItemRendererAccessor {
    @Accessor("itemModels")
    class_763 bw$getItemModelShaper();
}
