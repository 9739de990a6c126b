/*
 * Wires the auth state into server events: joins and disconnects are forwarded to AuthManager.
 * While a player is frozen, their attacks, block use, entity use, item use and chat are refused.
 * Frozen state is read from AuthManager on every event, so a login takes effect at once with
 * nothing re-registered.
 */
package nordenix.fabrichub.auth;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1269;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class AuthEvents {

    public static void init() {
        // Connection
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // Freezing is decided once here from the config, and isFrozen never consults the
            // config. A player frozen at join therefore stays frozen until login or disconnect.
            AuthManager.onJoin(handler.method_32311());
        });

        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            AuthManager.onDisconnect(handler.method_32311());
        });

        // Freeze Events
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Only class_3222 instances are checked; any other player object falls through to
            // field_5811. Frozen players get field_5814, and the same pattern repeats in the three
            // callbacks below.
            if (player instanceof class_3222 serverPlayer && AuthManager.isFrozen(serverPlayer)) {
                return class_1269.field_5814;
            }
            return class_1269.field_5811;
        });

        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (player instanceof class_3222 serverPlayer && AuthManager.isFrozen(serverPlayer)) {
                return class_1269.field_5814;
            }
            return class_1269.field_5811;
        });

        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (player instanceof class_3222 serverPlayer && AuthManager.isFrozen(serverPlayer)) {
                return class_1269.field_5814;
            }
            return class_1269.field_5811;
        });

        UseItemCallback.EVENT.register((player, world, hand) -> {
            if (player instanceof class_3222 serverPlayer && AuthManager.isFrozen(serverPlayer)) {
                return class_1269.field_5814;
            }
            return class_1269.field_5811;
        });

        // Chat is blocked until login; /login and /register are commands and still go through.
        ServerMessageEvents.ALLOW_CHAT_MESSAGE.register((message, sender, params) -> {
            // Returning false drops the message, and only the sender receives the login reminder.
            if (AuthManager.isFrozen(sender)) {
                sender.method_64398(class_2561.method_43470("§cYou must login first!"));
                return false;
            }
            return true;
        });
    }
}
