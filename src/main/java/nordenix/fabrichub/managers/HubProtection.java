/*
 * Guards players inside the hub with flag-gated listeners that all rely on HubManager.isInHub. The
 * listeners cancel most damage, keep hunger values filled each tick and send anyone below voidTpY
 * in the hub world back to the hub point. They also block block breaking, block use, entity use
 * and attacks for players who fail method_64475(2). Each listener reads the config when its event
 * fires, so toggling a flag takes effect without registering again.
 */
package nordenix.fabrichub.managers;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_3222;
import net.minecraft.class_8111;

import nordenix.fabrichub.config.ConfigManager;

public class HubProtection {
    public static void init() {
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            if (entity instanceof class_1657 player && ConfigManager.config.gameplay.disableDamage) {
                if (player instanceof class_3222 && HubManager.isInHub(player)) {
                    // One damage type still goes through in the hub
                    if (source.method_49708(class_8111.field_42347)) {
                        return true;
                    }
                    return false;
                }
            }
            return true;
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            if (ConfigManager.config.gameplay.noHunger) {
                server.method_3760().method_14571().forEach(player -> {
                    if (HubManager.isInHub(player)) {
                        // Writes 20 and 5.0 through method_7580 and method_7581 on every tick,
                        // only for players in the hub.
                        player.method_7344().method_7580(20);
                        player.method_7344().method_7581(5.0f);
                    }
                });
            }
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // The void check covers the whole hub world, not only the hub radius. A player is
            // teleported on each tick they stay below voidTpY, and teleportToHub skips saving the
            // return point in that case.
            if (ConfigManager.config.hub.voidTpEnabled) {
                server.method_3760().method_14571().forEach(player -> {
                    // Check if player is in Hub World
                    if (player.method_51469().method_27983().method_29177().toString().equals(ConfigManager.config.hub.world)) {
                        // Check if Y is below limit
                        if (player.method_23318() < ConfigManager.config.hub.voidTpY) {
                            HubManager.teleportToHub(player);
                        }
                    }
                });
            }
        });

        // Protection events
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            if (ConfigManager.config.gameplay.protectWorld && player instanceof class_3222) {
                 // Players who pass method_64475(2) bypass this check and the three listeners
                 // below it.
                 if (HubManager.isInHub(player) && !player.method_64475(2)) {
                    return false;
                }
            }
            return true;
        });

        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (ConfigManager.config.gameplay.protectWorld &&
                player instanceof class_3222 &&
                HubManager.isInHub(player) &&
                !player.method_64475(2)) {
                // field_5814 is returned instead of the field_5811 fall-through; the entity-use
                // and attack listeners below follow the same pattern.
                return class_1269.field_5814;
            }
            return class_1269.field_5811;
        });

        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (ConfigManager.config.gameplay.protectWorld &&
                    player instanceof class_3222 &&
                    HubManager.isInHub(player) &&
                    !player.method_64475(2)) {
                return class_1269.field_5814;
            }
            return class_1269.field_5811;
        });

        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (ConfigManager.config.gameplay.protectWorld &&
                    player instanceof class_3222 &&
                    HubManager.isInHub(player) &&
                    !player.method_64475(2)) {
                return class_1269.field_5814;
            }
            return class_1269.field_5811;
        });
    }
}
