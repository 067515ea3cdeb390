package net.minecraft;

/** Stand-in for Minecraft 1.21.1's UnbakedModel. */
public interface class_1100 {}
