/*
 * Checks the navigator menu and the player-visibility toggle by reading what the server prints:
 * the menu's title and slots, and the entity packets sent to each player. The menu is built from
 * ConfigManager.config.navigator.items, so a test may replace those entries before the player
 * joins. HubTestBase restores the default config afterwards.
 */
package nordenix.fabrichub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1703;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

import nordenix.fabrichub.config.ConfigManager;
import nordenix.fabrichub.config.ModConfig;

class NavigatorTest extends HubTestBase {
    @Test
    void menuRunsTheClickedItemsCommandAndKeepsItsItems() {
        class_3222 player = loggedIn("jan");
        player.move(500, 70, 500, false);
        // The default menu holds four entries, at slots 11, 13, 15 and 26, each printed as
        // slot=item "name".
        assertTrue(output(() -> player.command("navigator")).contains(
                "jan opens \"Server Navigator\": 11=minecraft:grass_block \"Survival\" 13=minecraft:nether_star \"Lobby\""
                        + " 15=minecraft:diamond_block \"Creative\" 26=minecraft:recovery_compass \"Return\""));
        class_1703 menu = player.screenHandler;
        assertEquals(27, menu.container.method_5439());

        // Clicking slot 11 leaves the item in the menu and the cursor empty. Its command is not
        // registered here, so chat shows the unknown-command reply.
        player.click(11);
        assertEquals("minecraft:grass_block", menu.container.method_5438(11).item.toString());
        assertTrue(menu.cursor.method_7960());
        assertEquals("Unknown or incomplete command", last(player));

        player.command("navigator");
        // Slot 13 runs hub: the menu closes at once, and the move waits for the tick.
        player.click(13);
        assertNull(player.screenHandler);
        server.tick();
        assertEquals("0.0 100.0 0.0", player.method_19538().toString());
    }

    @Test
    void unknownMaterialShowsStoneAndASlotOutsideTheMenuIsLeftOut() {
        ModConfig.NavigatorConfig navigator = ConfigManager.config.navigator;
        // With the defaults cleared, an unknown material shows as minecraft:stone. Slot 27 lies
        // past index 26, the last of a 27-slot container, so it is left out of the printout.
        navigator.items.clear();
        navigator.items.put("odd", new ModConfig.NavigatorItem("Odd", "no_such_item", List.of(), "hub", 0));
        navigator.items.put("far", new ModConfig.NavigatorItem("Far", "stone", List.of(), "hub", 27));
        class_3222 player = loggedIn("joy");
        player.command("navigator");
        assertEquals(" 0=minecraft:stone \"Odd\"", player.screenHandler.container.toString());
    }

    @Test
    void togglePlayersHidesOthersAndNewcomersThenShowsThemAndHidesAgainOnRejoin() {
        class_3222 player = loggedIn("kay");
        class_3222 other = loggedIn("kim");
        String hide = output(() -> player.command("toggleplayers"));
        assertTrue(hide.contains("packet to kay: EntitiesDestroy[" + other.method_5628() + "]"));
        // newcomer is a one-element array so that the lambda can hand back the joiner's id.
        String[] newcomer = new String[1];
        String join = output(() -> newcomer[0] = String.valueOf(server.join("kit").method_5628()));
        assertTrue(join.contains("packet to kay: EntitiesDestroy[" + newcomer[0] + "]"));

        // Toggling again sends EntitySpawn for both hidden players, but never for kay itself.
        String show = output(() -> player.command("toggleplayers"));
        assertEquals("§aPlayers are now visible.", last(player));
        assertTrue(show.contains("packet to kay: EntitySpawn[" + other.method_5628() + "]"));
        assertTrue(show.contains("packet to kay: EntitySpawn[" + newcomer[0] + "]"));
        assertTrue(!show.contains("EntitySpawn[" + player.method_5628() + "]"));

        // The hidden state survives leaving: on rejoin, kay again gets EntitiesDestroy for kim.
        player.command("toggleplayers");
        server.leave(player);
        String rejoin = output(() -> server.join("kay"));
        assertTrue(rejoin.contains("packet to kay: EntitiesDestroy[" + other.method_5628() + "]"));
    }
}
