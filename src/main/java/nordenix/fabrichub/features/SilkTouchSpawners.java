/*
 * Handles the block-break event before a player breaks a block, when the silkTouchSpawners flag is
 * on. If the block is class_2246.field_10260 in a class_3218 world, the method_6047 stack is
 * checked for a level of the enchantment entry looked up from that world's registry. With a level
 * above zero, a new class_1802.field_8849 stack is dropped at the position and the block is
 * replaced by field_10124's default state. The break is then cancelled by returning false.
 */
package nordenix.fabrichub.features;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_3218;
import net.minecraft.class_7924;

import nordenix.fabrichub.config.ConfigManager;

public class SilkTouchSpawners {
    public static void init() {
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            if (!ConfigManager.config.gameplay.silkTouchSpawners) return true;

            if (state.method_26204() == class_2246.field_10260 && world instanceof class_3218 serverWorld) {
                // Check Silk Touch
                var mainHand = player.method_6047();
                // method_8225 returns a level for the entry on the stack, and any level above zero
                // counts. The entry is looked up from the server registry on every matching break.
                var silkTouch = class_1890.method_8225(serverWorld.method_30349()
                        .method_30530(class_7924.field_41265)
                        .method_46747(class_1893.field_9099), mainHand) > 0;

                if (silkTouch) {
                    // Give spawner item
                    class_1799 spawnerItem = new class_1799(class_1802.field_8849);
                    class_2248.method_9577(serverWorld, pos, spawnerItem);

                    // Remove the block
                    serverWorld.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                    // All other cases, including a non-server world, return true and the break
                    // goes on as usual.
                    return false; // Cancel event
                }
            }
            return true;
        });
    }
}
