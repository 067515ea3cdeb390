/*
 * Only hands its arguments to its parent, so a club differs from other weapons here by class
 * alone.
 */
package com.khazoda.basicweapons.item;

import net.minecraft.class_1832;

/** Stand-in for the basicweapons mod's ClubItem. */
public class ClubItem extends BasicWeaponItem {
    public ClubItem(class_1832 material, float attackDamage, float attackSpeed, double reach, class_1793 settings) {
        super(material, attackDamage, attackSpeed, reach, settings);
    }
}
