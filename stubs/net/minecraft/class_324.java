package net.minecraft;

/** Stand-in for Minecraft 1.21.1's BlockColors; only its type is used. */
public class class_324 {}
