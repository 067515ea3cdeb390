package net.minecraft;

/** Stand-in for Minecraft's BlockColors. */
public class class_324 {}
