/*
 * Checks what the hub does for players inside it, covering damage, hunger, falling into the void,
 * block and entity actions, and double jump. The same actions at 500 70 500, outside the hub, give
 * other results.
 */
package nordenix.fabrichub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1269;
import net.minecraft.class_2338;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class ProtectionTest extends HubTestBase {
    @Test
    void hubKeepsPlayersSafeFedAndOutOfTheVoid() {
        class_3222 player = loggedIn("max");
        // Fall damage is refused in the hub, but out_of_world still goes through.
        assertFalse(player.hurt("fall"));
        assertTrue(player.hurt("out_of_world"));
        // A food level of 3 is raised back to 20 by a single tick.
        player.method_7344().foodLevel = 3;
        server.tick();
        assertEquals(20, player.method_7344().foodLevel);

        // Dropping to -5 brings the player back to 0 100 0 on the tick.
        player.move(0, -5, 0, true);
        server.tick();
        assertEquals("0.0 100.0 0.0", player.method_19538().toString());
        player.move(500, 70, 500, false);
        assertTrue(player.hurt("fall"));
    }

    @Test
    void onlyLevelTwoMayBreakUseOrAttackInTheHub() {
        class_3222 player = loggedIn("mia");
        class_3222 other = loggedIn("mo");
        class_2338 pos = new class_2338(5, 99, 5);
        // Below level 2 every action is refused. At level 2, breaking succeeds and attack gives
        // field_5811.
        assertFalse(player.breakBlock(pos));
        assertEquals(class_1269.field_5814, player.useBlock(pos));
        assertEquals(class_1269.field_5814, player.attack(other));
        assertEquals(class_1269.field_5814, player.interact(other));

        player.permissionLevel = 2;
        assertTrue(player.breakBlock(pos));
        assertEquals(class_1269.field_5811, player.attack(other));
    }

    @Test
    void doubleJumpInTheHubWithACooldownAndNoFlightOutside() {
        class_3222 player = loggedIn("ned");
        assertTrue(player.method_31549().field_7478);
        // The jump is applied on the next tick, which prints velocity -0.0 0.8 1.5, and field_7479
        // stays false.
        player.jump();
        assertTrue(output(server::tick).contains("ned velocity -0.0 0.8 1.5"));
        assertFalse(player.method_31549().field_7479);

        // A jump 2 ticks after the boosting tick gets nothing, and one 21 ticks after it is
        // boosted again, so the cooldown ends in between.
        player.move(0, 100, 0, false);
        server.tick();
        player.jump();
        assertFalse(output(server::tick).contains("ned velocity"));

        player.move(0, 100, 0, false);
        for (int i = 0; i < 18; i++) server.tick();
        player.jump();
        assertTrue(output(server::tick).contains("ned velocity"));

        // Outside the hub, field_7478 is cleared on the tick.
        player.move(500, 70, 500, false);
        server.tick();
        assertFalse(player.method_31549().field_7478);
    }
}
