package net.minecraft;

/** Stand-in for Minecraft 1.21.1's Profiler. */
public interface class_3695 {
    void method_15405(String location);
}
