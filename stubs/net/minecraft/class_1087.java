package net.minecraft;

/** Stand-in for Minecraft's BakedModel: the id it was baked for. */
public record class_1087(class_1091 id) {}
