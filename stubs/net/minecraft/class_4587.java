package net.minecraft;

/** Stand-in for Minecraft 1.21.1's MatrixStack; only its type is used. */
public class class_4587 {}
