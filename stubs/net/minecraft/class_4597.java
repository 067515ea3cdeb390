package net.minecraft;

/** Stand-in for Minecraft 1.21.1's VertexConsumerProvider; only its type is used. */
public interface class_4597 {}
