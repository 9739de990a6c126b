/*
 * Checks the hotbar items the hub hands out: they return after being cleared, right-click runs
 * their commands, dropping them is undone, and a saved inventory file is restored on a tick. The
 * tests act through player.use, player.drop and server.tick, and read slots through method_31548.
 */
package nordenix.fabrichub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.DataOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.GZIPOutputStream;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class HubItemsTest extends HubTestBase {
    @Test
    void hubItemsAreKeptAndRightClickRunsTheirCommands() {
        class_3222 player = loggedIn("lea");
        class_1661 inventory = player.method_31548();
        // Putting class_1799.field_8037 into slot 0 is undone by the next tick, which puts
        // field_8251 back.
        inventory.method_5447(0, class_1799.field_8037);
        server.tick();
        assertEquals(class_1802.field_8251, inventory.method_5438(0).item);

        // use() with the starting selection opens a screen handler. With index 8 selected it runs
        // the player-hiding toggle.
        player.use();
        assertNotNull(player.screenHandler);
        inventory.selected = 8;
        player.use();
        assertEquals("§cPlayers are now hidden.", last(player));
    }

    @Test
    void dropsGoBackForHubItemsAnywhereAndForAnyItemInTheHub() {
        class_3222 player = loggedIn("leo");
        class_1661 inventory = player.method_31548();
        inventory.method_5447(3, new class_1799(class_1802.field_20391));
        // Inside the hub, an ordinary item dropped from index 3 is reported removed and reappears
        // at index 1, the first index not taken by the items at 0 and 8.
        assertTrue(player.drop(3).removed);
        assertEquals(class_1802.field_20391, inventory.method_5438(1).item);

        // At 500 70 500, outside the hub, an ordinary drop stays dropped, but the hub item at
        // index 0 still returns.
        player.move(500, 70, 500, false);
        assertFalse(player.drop(1).removed);
        assertTrue(player.drop(0).removed);
        assertEquals(class_1802.field_8251, inventory.method_5438(0).item);
    }

    @Test
    void savedInventoryIsRestoredOnceThenDeletedAndKeptWhileUnreadable() throws Exception {
        class_3222 player = server.join("lou");
        // The file is named by the player's UUID inside config/fabrichub_inventories.
        Path file = Path.of("config", "fabrichub_inventories", player.method_5667() + ".nbt");
        // Text that is not NBT survives the tick, so an unreadable file is kept.
        Files.writeString(file, "not nbt");
        server.tick();
        assertTrue(Files.exists(file));
        // Writes by hand a gzip-compressed NBT stream whose "Inventory" list holds one entry with
        // "Slot", "id" "minecraft:stone" and "count" 5.
        try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(Files.newOutputStream(file)))) {
            out.writeByte(10);
            out.writeUTF("");
            out.writeByte(9);
            out.writeUTF("Inventory");
            out.writeByte(10);
            out.writeInt(1);
            out.writeByte(1);
            out.writeUTF("Slot");
            out.writeByte(3);
            out.writeByte(8);
            out.writeUTF("id");
            out.writeUTF("minecraft:stone");
            out.writeByte(3);
            out.writeUTF("count");
            out.writeInt(5);
            out.writeByte(0);
            out.writeByte(0);
        }
        // Index 5 is filled after the file was written. The tick must empty it, restore the saved
        // entry at index 3 with count 5, keep the hub item at 0, and delete the file so the
        // restore happens only once.
        player.method_31548().method_5447(5, new class_1799(class_1802.field_8849));
        server.tick();
        class_1799 restored = player.method_31548().method_5438(3);
        assertEquals(class_1802.field_20391, restored.item);
        assertEquals(5, restored.count);
        assertTrue(player.method_31548().method_5438(5).method_7960());
        assertEquals(class_1802.field_8251, player.method_31548().method_5438(0).item);
        assertFalse(Files.exists(file));
    }
}
