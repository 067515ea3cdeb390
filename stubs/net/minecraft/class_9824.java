package net.minecraft;

/** Stand-in for Minecraft 1.21.1's class_9824 and its nested class_7777; only their types are used. */
public class class_9824 {
    public static class class_7777 {}
}
