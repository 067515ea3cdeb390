package net.minecraft;

/** Stand-in for Minecraft's JsonUnbakedModel: where its json was read. */
public record class_793(class_2960 location) implements class_1100 {
    @Override
    public String toString() {
        return location.toString();
    }
}
