/*
 * Keeps two named hub items, one whose name contains "Server Navigator" and one containing "Toggle
 * Players", in every online player's inventory while giveOnJoin is set. Using either item runs the
 * "navigator" or "toggleplayers" command. Items are recognised only by their field_49631 name
 * text, so any stack whose name contains either phrase counts. A tick listener calls
 * ensureHubItems for all players; it first restores a per-UUID inventory file if one exists, then
 * adds whichever item is missing. Dropped item entities whose owner is online are moved back into
 * that owner's inventory if they are hub items, or if disableDrops is on and the owner is in the
 * hub.
 */
package nordenix.fabrichub.managers;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2170;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2505;
import net.minecraft.class_2507;
import net.minecraft.class_2509;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_6903;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

import nordenix.fabrichub.config.ConfigManager;
import nordenix.fabrichub.config.ModConfig;

public class HubItems {
    /**
     * Holds one file per player, named by UUID with an .nbt suffix, in a folder under the loader's
     * config directory. restoreInventory reads each file once and then deletes it.
     */
    private static final File inventoryDir = FabricLoader.getInstance().getConfigDir().resolve("fabrichub_inventories").toFile();

    public static void init() {
        // The mkdirs result is ignored; if the folder is absent, hasSavedInventory simply finds no
        // file.
        if (!inventoryDir.exists()) inventoryDir.mkdirs();

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
        });

        UseItemCallback.EVENT.register((player, world, hand) -> {
            // The item is only routed when field_9236 is false; otherwise field_5811 is returned
            // at once.
            if (world.field_9236) return class_1269.field_5811;
            class_1799 heldItem = player.method_5998(hand);

            if (isHubItem(heldItem)) {
                String name = heldItem.method_58694(class_9334.field_49631) != null ? heldItem.method_58694(class_9334.field_49631).getString() : "";
                // Route the hub item to its command
                class_2170 commands = player.method_5682().method_3734();
                // "Server Navigator" is tested first, so a name containing both phrases runs only
                // "navigator".
                if (name.contains("Server Navigator")) {
                    // The command runs under the player's own method_64396 source, so it sees what
                    // that player would see.
                    commands.method_44252(((class_3222) player).method_64396(), "navigator");
                    return class_1269.field_5812;
                } else if (name.contains("Toggle Players")) {
                    commands.method_44252(((class_3222) player).method_64396(), "toggleplayers");
                    return class_1269.field_5812;
                }
            }
            return class_1269.field_5811;
        });

        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (entity instanceof class_1542 itemEntity) {
                // Entities with no method_24921 owner, or whose owner is not online, are left in
                // the world.
                UUID ownerId = itemEntity.method_24921() != null ? itemEntity.method_24921().method_5667() : null;
                if (ownerId == null) return;
                // Get player from world
                class_3222 player = world.method_8503().method_3760().method_14602(ownerId);
                if (player == null) return;

                class_1799 stack = itemEntity.method_6983();
                // Hub items return to their owner anywhere. Other items return only while
                // disableDrops is on and the owner is in the hub; items that fail both tests stay
                // dropped.
                if (isHubItem(stack)) {
                    // The entity is removed before its stack is handed to method_7394.
                    itemEntity.method_31472();
                    // Directly add to inventory
                    player.method_31548().method_7394(stack);
                } else if (ConfigManager.config.gameplay.disableDrops && HubManager.isInHub(player)) {
                    itemEntity.method_31472();
                    player.method_31548().method_7394(stack);
                }
            }
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Runs every tick for every player, so a lost hub item is replaced on the next tick. A
            // saved inventory file is restored on the first tick its owner is online while the
            // flag is on.
            if (!ConfigManager.config.hubItems.giveOnJoin) return;
            server.method_3760().method_14571().forEach(player -> {
                ensureHubItems(player);
            });
        });
    }

    private static boolean isHubItem(class_1799 stack) {
        // Empty stacks and stacks with no field_49631 name are never hub items.
        if (stack.method_7960()) return false;
        // Check names instead of IDs
        String name = stack.method_58694(class_9334.field_49631) != null ? stack.method_58694(class_9334.field_49631).getString() : null;
        return name != null && (name.contains("Server Navigator") || name.contains("Toggle Players"));
    }

    private static void ensureHubItems(class_3222 player) {
        // Restoring clears the inventory, so it must come before the hub items are checked or it
        // would wipe them. The restore deletes the file once it is read, so it happens once.
        if (hasSavedInventory(player)) {
            restoreInventory(player);
        }

        class_1661 inventory = player.method_31548();
        ModConfig.HubItemsConfig config = ConfigManager.config.hubItems;

        boolean hasNavigator = false;
        // Scans every slot up to method_5439 and stops at the first navigator it finds.
        for (int i=0; i<inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (isHubItem(stack)) {
                String name = stack.method_58694(class_9334.field_49631).getString();
                if (name.contains("Server Navigator")) {
                    hasNavigator = true;
                    break;
                }
            }
        }

        if (!hasNavigator) {
            // Built from class_1802.field_8251 with a "§a" colour-coded name and one "§7" lore
            // line.
            class_1799 stack = new class_1799(class_1802.field_8251);
            stack.method_57379(class_9334.field_49631, class_2561.method_43470("§aServer Navigator"));
            stack.method_57379(class_9334.field_49632, new class_9290(List.of(class_2561.method_43470("§7Right-click to open server selector"))));

            // Uses the configured navigatorSlot only if that slot is empty; otherwise method_7394
            // places the stack.
            if (inventory.method_5438(config.navigatorSlot).method_7960()) inventory.method_5447(config.navigatorSlot, stack);
            else inventory.method_7394(stack);
        }

        boolean hasVisibility = false;
        for (int i=0; i<inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (isHubItem(stack)) {
                String name = stack.method_58694(class_9334.field_49631).getString();
                if (name.contains("Toggle Players")) {
                    hasVisibility = true;
                    break;
                }
            }
        }

        if (!hasVisibility) {
            class_1799 stack = new class_1799(class_1802.field_8131);
            // Unlike the navigator, the visibility item gets a name but no lore.
            stack.method_57379(class_9334.field_49631, class_2561.method_43470("§aToggle Players"));

            if (inventory.method_5438(config.visibilitySlot).method_7960()) inventory.method_5447(config.visibilitySlot, stack);
            else inventory.method_7394(stack);
        }
    }

    /**
     * Public entry point doing for one player what the tick listener does for all.
     */
    public static void giveHubItems(class_3222 player) {
        ensureHubItems(player);
    }

    // Storage Serializer Helper methods
    private static File getInventoryFile(class_3222 player) {
        // Keyed by UUID, so the file name does not depend on the player's name.
        return new File(inventoryDir, player.method_5667().toString() + ".nbt");
    }

    private static boolean hasSavedInventory(class_3222 player) {
        return getInventoryFile(player).exists();
    }

    private static void restoreInventory(class_3222 player) {
        try {
            File file = getInventoryFile(player);
            if (!file.exists()) return;

            // A missing file is a no-op; the read happens before the clear, so a read error is
            // printed and leaves the inventory and the file as they were.
            class_2487 nbt = class_2507.method_30613(file.toPath(), class_2505.method_53898());
            if (nbt.method_10545("Inventory")) {
                // Clear the inventory, then put each saved stack back into its slot
                class_2499 list = (class_2499) nbt.method_10580("Inventory");
                player.method_31548().method_5448();

                for (int i = 0; i < list.size(); i++) {
                    class_2487 compound = list.method_10602(i).orElse(new class_2487());
                    if (!compound.method_33133()) {
                        // The slot byte is masked with 255, so a stored -1 reads as slot 255, and
                        // a missing Slot means slot 0. Entries whose slot is out of range or whose
                        // stack fails to parse are skipped, leaving those slots empty after the
                        // clear.
                        int slot = compound.method_10571("Slot").orElse((byte) 0) & 255;
                        var itemStack = class_1799.field_24671.parse(class_6903.method_46632(class_2509.field_11560, player.method_56673()), compound).result().orElse(class_1799.field_8037);

                        if (!itemStack.method_7960() && slot >= 0 && slot < player.method_31548().method_5439()) {
                            player.method_31548().method_5447(slot, itemStack);
                        }
                    }
                }
            }
            // The file is deleted after any successful read, even without an "Inventory" entry, so
            // each file is restored at most once.
            deleteSavedInventory(player);
        } catch (IOException e) { e.printStackTrace(); }
    }

    private static void deleteSavedInventory(class_3222 player) {
        File file = getInventoryFile(player);
        if (file.exists()) file.delete();
    }
}
