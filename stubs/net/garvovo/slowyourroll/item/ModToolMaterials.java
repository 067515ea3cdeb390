package net.garvovo.slowyourroll.item;

import net.minecraft.class_1832;

/** Stand-in for the slowyourroll mod's tool materials. */
public enum ModToolMaterials implements class_1832 { FLINT, COPPER }
