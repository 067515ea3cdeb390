package net.minecraft;

/** Stand-in for Minecraft's class_9824 and its nested class_7777. */
public class class_9824 {
    public static class class_7777 {}
}
