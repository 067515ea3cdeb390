package net.minecraft;

/** Stand-in for Minecraft's Profiler. */
public interface class_3695 {
    void method_15405(String location);
}
