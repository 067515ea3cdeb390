package net.minecraft;

/** Stand-in for Minecraft 1.21.1's ItemStack. */
public record class_1799(class_1792 method_7909) {}
