/*
 * Builds a 27-slot chest-style menu from the navigator config each time open is called, and shows
 * it to one player. Each configured item is resolved from its material id, given a name and lore,
 * and placed in its slot. The menu's click override cancels every click on those 27 slots and, if
 * a configured item maps to the clicked slot and has a non-empty command, runs that command for
 * the clicking server player. Shift-clicks from the player inventory are dropped, and all other
 * clicks fall through to the default handling. The click handler reads config.items again at click
 * time rather than keeping a slot-to-item map.
 */
package nordenix.fabrichub.managers;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3908;
import net.minecraft.class_3917;
import net.minecraft.class_7923;
import net.minecraft.class_9290;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

import nordenix.fabrichub.config.ConfigManager;
import nordenix.fabrichub.config.ModConfig;

public class NavigatorMenu {
    /**
     * Returns at once when the navigator is disabled. Otherwise it builds a new inventory on every
     * call, so menus opened by different players never share stacks.
     */
    public static void open(class_3222 player) {
        ModConfig.NavigatorConfig config = ConfigManager.config.navigator;
        if (!config.enabled)
            return;

        // Create Inventory
        class_1277 inventory = new class_1277(27);

        // Fill Items
        for (ModConfig.NavigatorItem itemConfig : config.items.values()) {
            // Looks up the material string as a registry id. A missing entry yields field_8162,
            // which the next check treats as air.
            class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60654(itemConfig.material))
                    .map(holder -> holder.comp_349()).orElse(class_1802.field_8162);

            // Unknown materials resolve to air; use a fallback item unless air was requested
            if (item == class_1802.field_8162 && !itemConfig.material.equals("minecraft:air")) {
                // Example: "minecraft:nonexistent" resolves to air and is swapped for field_20391,
                // while an explicit "minecraft:air" stays air.
                item = class_1802.field_20391;
            }

            // Name and lore turn every & into §, so config text such as "&aHub" becomes "§aHub".
            // Lore lines keep their config order.
            class_1799 stack = new class_1799(item);

            // Set Name
            stack.method_57379(class_9334.field_49631, class_2561.method_43470(itemConfig.name.replace("&", "§")));

            // Set Lore
            List<class_2561> lore = itemConfig.lore.stream()
                    .map(line -> class_2561.method_43470(line.replace("&", "§")))
                    .collect(Collectors.toList());

            stack.method_57379(class_9334.field_49632, new class_9290(lore));

            // Set Slot
            if (itemConfig.slot >= 0 && itemConfig.slot < 27) {
                // Slots outside 0..26 are skipped without notice. If two items share a slot, the
                // later one in iteration overwrites the stack, while the click lookup uses the
                // first match it finds.
                inventory.method_5447(itemConfig.slot, stack);
            }
        }

        // The anonymous factory supplies the title and creates the handler over the inventory
        // filled above.
        player.method_17355(new class_3908() {
            @Override
            public class_2561 method_5476() {
                return class_2561.method_43470(config.title.replace("&", "§"));
            }

            @Override
            public class_1703 createMenu(int syncId, class_1661 playerInv, class_1657 playerEntity) {
                // Passes 3 as the row count, which matches the 27-slot inventory at 9 slots per
                // row.
                return new class_1707(class_3917.field_17326, syncId, playerInv, inventory,
                        3) {
                    @Override
                    public void method_7593(int slotIndex, int button, class_1713 actionType,
                            class_1657 player) {
                        // Indices from 0 to 26 are the menu's own slots, and higher indices belong
                        // to the player inventory. Any other index skips this block and goes to
                        // the shift check.
                        if (slotIndex >= 0 && slotIndex < inventory.method_5439()) {
                            // Find the config item mapped to the clicked slot
                            ModConfig.NavigatorItem itemConfig = null;
                            // Linear search over the configured items on each click. It stops at
                            // the first item whose slot equals the clicked index.
                            for (ModConfig.NavigatorItem ic : config.items.values()) {
                                if (ic.slot == slotIndex) {
                                    itemConfig = ic;
                                    break;
                                }
                            }

                            if (itemConfig != null) {
                                // Execute Command
                                String command = itemConfig.command;
                                // A null or empty command does nothing, but the click is still
                                // cancelled. The pattern match also requires the clicker to be a
                                // class_3222.
                                if (command != null && !command.isEmpty() && player instanceof class_3222 serverPlayer) {
                                    serverPlayer.method_7346();
                                    MinecraftServer server = serverPlayer.method_5682();
                                    // Runs the configured command string through the server's
                                    // command handling, using a source taken from the clicking
                                    // player.
                                    server.method_3734().method_44252(serverPlayer.method_64396(), command);
                                }
                            }
                            return; // Always cancel interaction with our slots
                        }

                        // Block shift-clicking items into the menu
                        if (actionType == class_1713.field_7794)
                            return;

                        // Default behavior for player inv (indices >= 27)
                        super.method_7593(slotIndex, button, actionType, player);
                    }

                    @Override
                    public boolean method_7597(class_1657 player) {
                        // Returns true unconditionally, so the handler never reports the player as
                        // unable to use the menu.
                        return true;
                    }
                };
            }
        });
    }
}
