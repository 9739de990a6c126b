/*
 * Checks the operator commands that set the hub, the hub's shape, and the hub, lobby and back
 * teleports. Each test issues commands as a player and reads chat, the config file and
 * method_19538. Teleports wait in a queue, so every position check follows server.tick(). The hub
 * centre used throughout is 0 100 0.
 */
package nordenix.fabrichub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

import nordenix.fabrichub.config.ConfigManager;
import nordenix.fabrichub.managers.HubManager;

class HubCommandsTest extends HubTestBase {
    @Test
    void setHubAndRadiusNeedLevelTwoAndAreSavedAtOnce() {
        class_3222 player = loggedIn("gus");
        player.move(300, 70, 300, false);
        // Until permissionLevel is 2, the node's requirement fails. CommandDispatcher then treats
        // the word as unknown instead of giving a permission message.
        player.command("sethub");
        assertEquals("Unknown or incomplete command", last(player));
        player.permissionLevel = 2;
        player.command("sethub");
        assertEquals("§aHub location set!", last(player));
        // The new hub is written to the config file at once, with x 300.0 taken from the move.
        assertTrue(read("quillans-advanced-fabric-hub-mod.json").contains("\"x\": 300.0"));

        player.command("sethubradius 0");
        // A radius of 0 is refused by the argument's lower bound of 1 before the command runs.
        assertEquals("Integer must not be less than 1, found 0", last(player));
        player.command("sethubradius 25");
        assertTrue(read("quillans-advanced-fabric-hub-mod.json").contains("\"radius\": 25"));
    }

    @Test
    void hubIsASphereInOneWorld() {
        class_3222 player = loggedIn("gwen");
        // At y 200 the player is 100 from the centre and inside. At 200.5 the player is 100.5 away
        // and outside, so the edge lies between those distances.
        player.move(0, 200, 0, false);
        assertTrue(HubManager.isInHub(player));
        player.move(0, 200.5, 0, false);
        assertFalse(HubManager.isInHub(player));
        // The centre's own coordinates in the_nether count as outside, because the world must
        // match as well.
        player.method_48105(server.method_3847(class_5321.method_29179(class_7924.field_41223, class_2960.method_60654("the_nether"))),
                0, 100, 0, Set.of(), 0, 0, false);
        assertFalse(HubManager.isInHub(player));
    }

    @Test
    void hubAndLobbyTeleportThroughTheQueueAndRememberWhereFrom() {
        class_3222 player = loggedIn("hal");
        player.move(500, 70, 500, false);
        // hub only queues the player: the position stays 500 70 500 until the tick moves it to 0
        // 100 0.
        player.command("hub");
        assertEquals("§eYou are in queue for teleportation...", last(player));
        assertEquals("500.0 70.0 500.0", player.method_19538().toString());
        server.tick();
        assertEquals("0.0 100.0 0.0", player.method_19538().toString());

        // back still gives 500 70 500, so the lobby teleport from inside the hub did not replace
        // the saved point.
        player.command("lobby");
        server.tick();
        player.command("back");
        server.tick();
        assertEquals("500.0 70.0 500.0", player.method_19538().toString());

        // Falling to -5 sends the player to the hub on the tick, and that rescue also leaves the
        // saved point untouched.
        player.move(500, -5, 500, true);
        server.tick();
        player.command("back");
        server.tick();
        assertEquals("500.0 70.0 500.0", player.method_19538().toString());
    }

    @Test
    void backFallsBackToBedOrAnchorThenErrors() {
        class_3222 player = loggedIn("ida");
        // With no saved point and no respawn set, back refuses.
        player.command("back");
        assertEquals("§cNo previous location or bed spawn found!", last(player));

        // A respawn whose block is class_2246.field_10340 is still refused, so the block at that
        // point decides whether back may use it.
        player.respawn = new class_3222.class_10766(player.method_51469().method_27983(), new class_2338(10, 64, 10), 0);
        player.method_51469().method_8652(new class_2338(10, 64, 10), class_2246.field_10340.method_9564(), 3);
        player.command("back");
        assertEquals("§cNo previous location or bed spawn found!", last(player));

        // field_10069 puts the player at 10.5 64.5625 10.5 and field_23152 at 10.5 65.0 10.5:
        // centred on the block, at a height that depends on the block.
        player.method_51469().method_8652(new class_2338(10, 64, 10), class_2246.field_10069.method_9564(), 3);
        player.command("back");
        server.tick();
        assertEquals("10.5 64.5625 10.5", player.method_19538().toString());

        player.method_51469().method_8652(new class_2338(10, 64, 10), class_2246.field_23152.method_9564(), 3);
        player.command("back");
        server.tick();
        assertEquals("10.5 65.0 10.5", player.method_19538().toString());
    }
}
