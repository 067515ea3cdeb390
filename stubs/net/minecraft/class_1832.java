package net.minecraft;

/** Stand-in for Minecraft 1.21.1's ToolMaterial; none of its members is called. */
public interface class_1832 {}
