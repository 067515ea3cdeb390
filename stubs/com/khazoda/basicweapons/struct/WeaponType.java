package com.khazoda.basicweapons.struct;

/** Stand-in for the basicweapons mod's WeaponType. */
public enum WeaponType { CLUB, DAGGER, GLAIVE, HAMMER, QUARTERSTAFF, SPEAR }
