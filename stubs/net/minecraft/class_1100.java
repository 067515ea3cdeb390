package net.minecraft;

/** Stand-in for Minecraft's UnbakedModel. */
public interface class_1100 {}
