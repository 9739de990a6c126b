// Stand-in for Minecraft's Items: the items this mod names, from the item registry.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = get("air");
    public static final class_1792 field_20391 = get("stone");
    public static final class_1792 field_8251 = get("compass");
    public static final class_1792 field_8131 = get("lime_dye");
    public static final class_1792 field_8470 = get("zombie_head");
    public static final class_1792 field_8398 = get("skeleton_skull");
    public static final class_1792 field_8681 = get("creeper_head");
    public static final class_1792 field_8849 = get("spawner");

    private static class_1792 get(String id) {
        return class_7923.field_41178.method_10223(class_2960.method_60654(id)).orElseThrow().comp_349();
    }
}
