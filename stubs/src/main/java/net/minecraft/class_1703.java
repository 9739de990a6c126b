// Stand-in for Minecraft's ScreenHandler: a container's slots, then the player's, and the cursor stack.
package net.minecraft;

public abstract class class_1703 {
    public final class_1277 container;
    private final class_1661 playerInventory;
    public class_1799 cursor = class_1799.field_8037;

    protected class_1703(class_1277 container, class_1661 playerInventory) {
        this.container = container;
        this.playerInventory = playerInventory;
    }

    /**
     * Ignores button and action, just swapping slot and cursor; Minecraft handles each action
     * type.
     */
    public void method_7593(int slot, int button, class_1713 action, class_1657 player) {
        int size = container.method_5439();
        class_1277 inventory = slot < size ? container : playerInventory;
        int index = slot < size ? slot : (slot - size + 9) % 36;
        class_1799 taken = inventory.method_5438(index);
        inventory.method_5447(index, cursor);
        cursor = taken;
    }

    public abstract boolean method_7597(class_1657 player);
}
