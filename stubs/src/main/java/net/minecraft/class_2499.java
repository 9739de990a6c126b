// Stand-in for Minecraft's NbtList.
package net.minecraft;

import java.util.ArrayList;
import java.util.Optional;

/**
 * Elements are plain Java values.
 */
public class class_2499 extends ArrayList<Object> {
    public Optional<class_2487> method_10602(int index) {
        return get(index) instanceof class_2487 compound ? Optional.of(compound) : Optional.empty();
    }
}
