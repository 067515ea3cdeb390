package net.minecraft;

import com.google.gson.JsonObject;

/** Stand-in for Minecraft 1.21.1's JsonUnbakedModel: a model json and where it was read. */
public record class_793(class_2960 location, JsonObject json) implements class_1100 {
    @Override
    public String toString() {
        return location.toString();
    }
}
