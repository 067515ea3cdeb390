package net.minecraft;

/** Stand-in for Minecraft 1.21.1's BakedModel: the id it was baked for. */
public record class_1087(class_1091 id) {}
