package net.minecraft;

/** Stand-in for Minecraft's ItemRenderer: a render keeps the model it was handed. */
public class class_918 {
    private final class_763 itemModels;
    public class_1087 lastRendered;

    public class_918(class_763 itemModels) {
        this.itemModels = itemModels;
    }

    public void method_23179(class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices,
            class_4597 vertexConsumers, int light, int overlay, class_1087 model) {
        lastRendered = model;
    }
}
