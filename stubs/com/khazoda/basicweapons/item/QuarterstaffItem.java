/*
 * Only hands its arguments to its parent, so a quarterstaff differs from other weapons here by
 * class alone.
 */
package com.khazoda.basicweapons.item;

import net.minecraft.class_1832;

/** Stand-in for the basicweapons mod's QuarterstaffItem. */
public class QuarterstaffItem extends BasicWeaponItem {
    public QuarterstaffItem(class_1832 material, float attackDamage, float attackSpeed, double reach, class_1793 settings) {
        super(material, attackDamage, attackSpeed, reach, settings);
    }
}
