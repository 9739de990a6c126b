/*
 * Runs a double jump for players inside the hub on each server tick, using the flight ability
 * flags as the trigger. While a hub player passes field_13974's method_8388 check and method_24828
 * holds, field_7478 is granted. A later tick that finds field_7479 set in the air clears both
 * flags, launches the player and starts a per-UUID cooldown. Outside the hub, the granted flag is
 * taken away again. The cooldowns map is the only shared state and counts down only on ticks the
 * player is in the hub.
 */
package nordenix.fabrichub.managers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import nordenix.fabrichub.config.ConfigManager;

public class DoubleJump {
    /**
     * Remaining cooldown ticks per player UUID; an absent entry means the player may jump. Entries
     * only count down while the player is in the hub, so leaving the hub pauses a cooldown.
     */
    private static final Map<UUID, Integer> cooldowns = new HashMap<>();

    public static void init() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            if (!ConfigManager.config.gameplay.doubleJumpEnabled) return;

            server.method_3760().method_14571().forEach(player -> {
                if (HubManager.isInHub(player)) {
                    // Jump detection works through the flight toggle

                    if (player.field_13974.method_14257().method_8388()) {
                        // If grounded, enable double jump
                        if (player.method_24828()) {
                            player.method_31549().field_7478 = true;
                            // method_7355 follows every change to the ability flags in this file.
                            player.method_7355();
                        } else {
                            // If player IS flying (meaning they tapped space in air), perform double jump
                            if (player.method_31549().field_7479) {
                                // Consume the flight trigger
                                player.method_31549().field_7479 = false;
                                player.method_31549().field_7478 = false;
                                player.method_7355();

                                // A press during cooldown still clears the flight flags above, so
                                // it is lost rather than queued.
                                if (!cooldowns.containsKey(player.method_5667())) {
                                    performDoubleJump(player);
                                    cooldowns.put(player.method_5667(), ConfigManager.config.gameplay.doubleJumpCooldown);
                                }
                            }
                        }
                    }

                    // Handle Cooldowns
                    UUID uuid = player.method_5667();
                    if (cooldowns.containsKey(uuid)) {
                        int time = cooldowns.get(uuid);
                        // Decrements to zero, then removes the entry on the next hub tick, after
                        // that tick's jump check. For example, doubleJumpCooldown 20 stored at
                        // tick T becomes 19 by the end of T, reaches 0 at T+19 and is removed at
                        // T+20, so T+21 is the first tick that can jump again.
                        if (time > 0) cooldowns.put(uuid, time - 1);
                        else cooldowns.remove(uuid);
                    }

                } else {
                    // Outside hub -> ensure flight is off
                    if (player.field_13974.method_14257().method_8388() && player.method_31549().field_7478) {
                        player.method_31549().field_7478 = false;
                        player.method_31549().field_7479 = false;
                        player.method_7355();
                    }
                }
            });
        });
    }

    private static void performDoubleJump(class_3222 player) {
        // The horizontal push is the look vector's x and z times 1.5, while the vertical velocity
        // is always 0.8 whatever the pitch. Looking straight along +x gives (1.5, 0.8, 0).
        class_243 rotation = player.method_5720();
        double strength = 1.5;
        double yStrength = 0.8;

        player.method_18799(new class_243(rotation.field_1352 * strength, yStrength, rotation.field_1350 * strength));
        player.field_6007 = true;

        player.method_51469().method_8396(null, player.method_24515(), class_3417.field_14610, class_3419.field_15248, 1.0f, 1.0f);
        // Spawns 10 class_2398.field_11204 particles at the player's position with spreads 0.5,
        // 0.1 and 0.5.
        player.method_51469().method_65096(class_2398.field_11204, player.method_23317(), player.method_23318(), player.method_23321(), 10, 0.5, 0.1, 0.5, 0.1);
    }
}
