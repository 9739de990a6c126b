// Stand-in for Minecraft's EntitiesDestroyS2CPacket.
package net.minecraft;

import java.util.Arrays;

public record class_2716(int... ids) {
    @Override
    public String toString() {
        return "EntitiesDestroy" + Arrays.toString(ids);
    }
}
