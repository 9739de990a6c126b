/*
 * Lets each player toggle with /toggleplayers whether other players' entities are shown to them,
 * and keeps the hiders in an in-memory UUID set. Hiding sends one "Remove Entities" packet listing
 * every other online player's entity id, and showing sends a class_2604 packet for each other
 * player. On join, the set is checked in both directions, so existing hiders lose the newcomer and
 * a hiding newcomer loses everyone else.
 */
package nordenix.fabrichub.managers;

import com.mojang.brigadier.context.CommandContext;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_2604;
import net.minecraft.class_2716;
import net.minecraft.class_3222;

public class PlayerVisibility {
    /**
     * UUIDs of players who chose to hide others. Only toggleVisibility adds or removes entries,
     * and nothing here clears them when a player leaves, so a rejoining hider is still treated as
     * hiding.
     */
    private static final Set<UUID> hiddenPlayers = new HashSet<>();

    public static void init() {
        // Registered with no requires check, so any command source can run it.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170.method_9247("toggleplayers")
                    .executes(PlayerVisibility::toggleVisibility));
        });

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // The otherPlayer != joiningPlayer guards stop a player from being removed from their
            // own view.
            class_3222 joiningPlayer = handler.method_32311();
            // Players who have hidden others must not see the joining player either:
            // send them a "Remove Entities" packet for the newcomer.
            server.method_3760().method_14571().forEach(otherPlayer -> {
                if (hiddenPlayers.contains(otherPlayer.method_5667()) && otherPlayer != joiningPlayer) {
                    hidePlayerFor(otherPlayer, joiningPlayer);
                }
                // A joining player who hides others is sent the same packet for each of them.
                if (hiddenPlayers.contains(joiningPlayer.method_5667()) && otherPlayer != joiningPlayer) {
                    hidePlayerFor(joiningPlayer, otherPlayer);
                }
            });
        });
    }

    /**
     * Returns 0 when the source is not a player, for example the console, and returns 1 after any
     * toggle.
     */
    private static int toggleVisibility(CommandContext<class_2168> context) {
        class_3222 player = context.getSource().method_44023();
        if (player == null)
            return 0;

        if (hiddenPlayers.contains(player.method_5667())) {
            hiddenPlayers.remove(player.method_5667());
            player.method_64398(class_2561.method_43470("§aPlayers are now visible."));

            player.method_5682().method_3760().method_14571().forEach(other -> {
                // Sends a class_2604 packet for each other player so that player's entity appears
                // again for this client.
                if (other != player) player.field_13987.method_14364(new class_2604(other, 0, other.method_24515()));
            });
        } else {
            hiddenPlayers.add(player.method_5667());
            player.method_64398(class_2561.method_43470("§cPlayers are now hidden."));

            // Send "Remove Entities" packet for all other players to ME
            int[] entityIds = player.method_5682().method_3760().method_14571().stream()
                    .filter(other -> other != player)
                    .mapToInt(other -> other.method_5628())
                    .toArray();

            // Skips the packet when no other players are online.
            if (entityIds.length > 0) {
                player.field_13987.method_14364(new class_2716(entityIds));
            }
        }
        return 1;
    }

    /**
     * Single-entity form of the same removal packet, used by the join handler.
     */
    private static void hidePlayerFor(class_3222 observer, class_3222 target) {
        // Send Remove Entity packet
        observer.field_13987.method_14364(new class_2716(new int[]{target.method_5628()}));
    }
}
