package net.minecraft;

/** Stand-in for Minecraft's ItemModels. */
public record class_763(class_1092 method_3303) {}
