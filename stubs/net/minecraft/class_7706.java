package net.minecraft;

/** Stand-in for Minecraft's ItemGroups: the Combat tab's key. */
public class class_7706 {
    public static final class_2960 field_40202 = class_2960.method_60655("minecraft", "combat");
}
