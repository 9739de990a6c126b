/*
 * Checks the teleport queue's pacing. outside logs players in and moves them away, and inHub
 * counts those at y 100, the hub's height.
 */
package nordenix.fabrichub;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

import nordenix.fabrichub.config.ConfigManager;

class TeleportQueueTest extends HubTestBase {
    private static List<class_3222> outside(String... names) {
        List<class_3222> players = Stream.of(names).map(HubTestBase::loggedIn).toList();
        players.forEach(player -> player.move(500, 70, 500, false));
        return players;
    }

    private static long inHub(List<class_3222> players) {
        return players.stream().filter(player -> player.method_23318() == 100).count();
    }

    @Test
    void queueTakesAtMostMaxPlayersPerTickEachPass() {
        List<class_3222> players = outside("pam", "pat", "pax", "peg");
        // With queueTickDelay 2, nobody moves on the first tick, three move on the second, and the
        // fourth after two more ticks. A pass therefore takes at most three players.
        ConfigManager.config.teleport.queueTickDelay = 2;
        players.forEach(player -> player.command("hub"));
        server.tick();
        assertEquals(0, inHub(players));
        server.tick();
        assertEquals(3, inHub(players));
        server.tick();
        server.tick();
        assertEquals(4, inHub(players));
    }

    @Test
    void levelTwoGoesAtOnceAndALeaversRequestIsDropped() {
        List<class_3222> players = outside("quin", "quo", "qua", "qed");
        players.forEach(player -> player.command("hub"));
        // A player who leaves after queuing is skipped: the other three arrive on one tick, and
        // the leaver stays at 70.
        server.leave(players.get(0));
        server.tick();
        assertEquals(3, inHub(players.subList(1, 4)));
        assertEquals(70, players.get(0).method_23318());

        class_3222 op = players.get(1);
        // At level 2, hub moves the player at once, with no tick.
        op.permissionLevel = 2;
        op.move(500, 70, 500, false);
        op.command("hub");
        assertEquals(100, op.method_23318());
    }
}
