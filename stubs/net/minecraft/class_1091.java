package net.minecraft;

/** Stand-in for Minecraft's ModelIdentifier. */
public record class_1091(class_2960 id, String variant) {
    @Override
    public String toString() {
        return id + "#" + variant;
    }
}
