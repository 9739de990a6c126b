// Stand-in for Minecraft's DynamicRegistryManager: the registries a world offers by key.
package net.minecraft;

import java.util.Map;

public class class_5455 {
    public static final class_5455 INSTANCE = new class_5455();
    private final class_2378<Object> enchantments = new class_2378<>();
    private final Map<class_5321<?>, class_2378<?>> registries = Map.of(class_7924.field_41265, enchantments);

    private class_5455() {
        enchantments.register("silk_touch", class_2960.method_60654("silk_touch"));
    }

    @SuppressWarnings("unchecked")
    public <T> class_2378<T> method_30530(class_5321<? extends class_2378<? extends T>> key) {
        // Unknown keys give null here; Minecraft throws.
        return (class_2378<T>) registries.get(key);
    }
}
