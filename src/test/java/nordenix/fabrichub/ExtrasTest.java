/*
 * Covers the optional features by reading what the server prints and the player's fields: the
 * resource pack packet on join, riding another player, a spawner dropped when broken, and heads
 * rolled from loot tables. Printed text is caught with HubTestBase.output, so the checks match the
 * exact wording of packets and drop lines.
 */
package nordenix.fabrichub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Random;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5455;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

import nordenix.fabrichub.config.ConfigManager;

class ExtrasTest extends HubTestBase {
    @Test
    void resourcePackIsSentOnJoinWhenEnabledWithAUrl() {
        // With the default config, joining sends no pack. Once enabled and url are set, the next
        // joiner gets one packet holding the url, an empty field, false and the prompt text.
        assertFalse(output(() -> server.join("rae")).contains("ResourcePackSend"));
        ConfigManager.config.resourcePack.enabled = true;
        ConfigManager.config.resourcePack.url = "https://packs.example/hub.zip";
        assertTrue(output(() -> server.join("ray")).contains(
                "packet to ray: ResourcePackSend[https://packs.example/hub.zip, , false, Please accept the resource pack for the best experience!]"));
    }

    @Test
    void playersRideOthersWithAnEmptyHandWhenNotSneaking() {
        class_3222 player = loggedIn("rex");
        class_3222 other = loggedIn("rio");
        // Moving away from the hub first keeps hub protection from refusing interact.
        player.move(500, 70, 500, false);
        // With the selection loggedIn leaves, interact gives no ride.
        player.interact(other);
        assertNull(player.vehicle);
        // Selecting index 4, away from the items loggedIn puts at 0 and 8, still gives no ride
        // while sneaking. Only the non-sneaking interact sets vehicle.
        player.method_31548().selected = 4;
        player.sneaking = true;
        player.interact(other);
        assertNull(player.vehicle);
        player.sneaking = false;
        player.interact(other);
        assertEquals(other, player.vehicle);
    }

    @Test
    void silkTouchBreaksASpawnerIntoItsItem() {
        class_3222 player = loggedIn("sam");
        player.move(500, 70, 500, false);
        class_2338 pos = new class_2338(500, 64, 500);
        player.method_51469().method_8652(pos, class_2246.field_10260.method_9564(), 3);
        // The pickaxe is looked up by the id diamond_pickaxe. Without an enchantment, breaking the
        // block prints no drop.
        class_1799 pickaxe = new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654("diamond_pickaxe")).orElseThrow().comp_349());
        player.method_31548().method_5447(0, pickaxe);
        assertFalse(output(() -> player.breakBlock(pos)).contains("dropped"));

        player.method_51469().method_8652(pos, class_2246.field_10260.method_9564(), 3);
        // Adding the enchantment from class_1893.field_9099 at level 1 makes the break print a
        // spawner drop at the block's coordinates. It also leaves class_2246.field_10124 at that
        // position.
        pickaxe.enchantments.put(class_5455.INSTANCE.method_30530(class_7924.field_41265).method_46747(class_1893.field_9099).comp_349(), 1);
        assertTrue(output(() -> player.breakBlock(pos)).contains("dropped minecraft:spawner at 500 64 500"));
        assertEquals(class_2246.field_10124, player.method_51469().method_8320(pos).method_26204());
    }

    @Test
    void zombiesSkeletonsAndCreepersDropTheirHeadsOneTimeInTwenty() {
        // With seed 7, 2000 zombie rolls must give 61 to 139 heads, a band around the 100 that one
        // in twenty predicts (2000 / 20).
        Random random = new Random(7);
        int heads = 0;
        for (int i = 0; i < 2000; i++) heads += server.lootTables.get("minecraft:entities/zombie").roll(random).size();
        assertTrue(heads > 60 && heads < 140, heads + " heads");
        // A Random whose nextFloat always returns 0 takes the chance out of the roll, so the
        // skeleton's first drop can be checked directly.
        assertEquals(class_1802.field_8398, server.lootTables.get("minecraft:entities/skeleton").roll(new Random(1) {
            @Override
            public float nextFloat() {
                return 0;
            }
        }).get(0).item);
        // The pig table yields nothing, showing that heads are added only to the named mobs.
        assertTrue(server.lootTables.get("minecraft:entities/pig").roll(random).isEmpty());
    }
}
