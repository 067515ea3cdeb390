package com.khazoda.basicweapons.item;

import net.minecraft.class_1792;
import net.minecraft.class_1832;

/** Stand-in for the basicweapons mod's base weapon item: its material, damage and speed. */
public class BasicWeaponItem extends class_1792 {
    public final class_1832 material;
    public final float attackDamage;
    public final float attackSpeed;

    public BasicWeaponItem(class_1832 material, float attackDamage, float attackSpeed, double reach, class_1793 settings) {
        super(settings);
        this.material = material;
        this.attackDamage = attackDamage;
        this.attackSpeed = attackSpeed;
    }
}
