// Stand-in for Minecraft's RegistryKeys: the keys of the registries this mod looks up.
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_1937>> field_41223 = root("dimension");
    public static final class_5321<class_2378<class_52>> field_50079 = root("loot_table");
    public static final class_5321<class_2378<Object>> field_41265 = root("enchantment");
    public static final class_5321<class_2378<Object>> field_42534 = root("damage_type");

    private static <T> class_5321<T> root(String id) {
        return new class_5321<>(class_2960.method_60654("root"), class_2960.method_60654(id));
    }
}
