package net.minecraft;

/** Stand-in for Minecraft's Item and its Settings; the translation key is item.NS.PATH of its id. */
public class class_1792 {
    public class_1792(class_1793 settings) {}

    public String method_7876() {
        class_2960 id = class_7923.field_41178.getId(this);
        return "item." + id.namespace() + "." + id.path();
    }

    public static class class_1793 {}
}
