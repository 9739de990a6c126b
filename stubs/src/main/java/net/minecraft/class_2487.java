// Stand-in for Minecraft's NbtCompound: named tags.
package net.minecraft;

import java.util.HashMap;
import java.util.Optional;

/**
 * Holds plain Java values, not NBT element objects.
 */
public class class_2487 extends HashMap<String, Object> {
    public boolean method_10545(String key) {
        return containsKey(key);
    }

    public Object method_10580(String key) {
        return get(key);
    }

    public Optional<Byte> method_10571(String key) {
        return get(key) instanceof Byte b ? Optional.of(b) : Optional.empty();
    }

    public boolean method_33133() {
        return isEmpty();
    }
}
