/*
 * Keeps the in-memory login state for online players in two UUID sets and runs the join, login and
 * post-login flow. On join with auth enabled, a player is frozen, given two effects and told to
 * log in. login clears both effects, marks the player authenticated and runs handlePostLogin,
 * which gives hub items and picks a teleport target. Neither set is persisted and disconnect
 * clears both, so each new session starts unauthenticated.
 */
package nordenix.fabrichub.auth;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import nordenix.fabrichub.config.ConfigManager;
import nordenix.fabrichub.config.ModConfig;
import nordenix.fabrichub.managers.HubItems;
import nordenix.fabrichub.managers.HubManager;
import nordenix.fabrichub.managers.LastLocationManager;
import nordenix.fabrichub.managers.TeleportManager;

public class AuthManager {
    /**
     * UUIDs that passed /login or /register this session; the set is only consulted when auth is
     * enabled.
     */
    private static final Set<UUID> authenticatedPlayers = new HashSet<>();
    /**
     * UUIDs whose interactions and chat AuthEvents refuses: filled on join, emptied by login or
     * disconnect.
     */
    private static final Set<UUID> frozenPlayers = new HashSet<>();

    public static boolean isAuthenticated(class_3222 player) {
        if (!ConfigManager.config.auth.enabled)
            return true;
        return authenticatedPlayers.contains(player.method_5667());
    }

    public static boolean isFrozen(class_3222 player) {
        return frozenPlayers.contains(player.method_5667());
    }

    public static void onJoin(class_3222 player) {
        if (!ConfigManager.config.auth.enabled) {
            // If auth is disabled, just handle normal join logic
            handlePostLogin(player);
            return;
        }

        // Freeze player
        frozenPlayers.add(player.method_5667());
        // Clears any stale authenticated entry so a rejoining player must log in again.
        authenticatedPlayers.remove(player.method_5667());

        // Apply effects
        player.method_6092(
                new class_1293(class_1294.field_5919, Integer.MAX_VALUE, 1, false, false));
        player.method_6092(
                new class_1293(class_1294.field_38092, Integer.MAX_VALUE, 1, false, false));

        // Message
        player.method_64398(class_2561.method_43470(
                ConfigManager.config.messages.authFrozen.replace("&", "§")));
    }

    public static void onDisconnect(class_3222 player) {
        authenticatedPlayers.remove(player.method_5667());
        frozenPlayers.remove(player.method_5667());
    }

    public static void login(class_3222 player) {
        authenticatedPlayers.add(player.method_5667());
        frozenPlayers.remove(player.method_5667());

        // Remove effects
        player.method_6016(class_1294.field_5919);
        player.method_6016(class_1294.field_38092);

        // Message
        player.method_64398(class_2561.method_43470(
                ConfigManager.config.messages.authLogin.replace("&", "§")));

        handlePostLogin(player);
    }

    private static void handlePostLogin(class_3222 player) {
        HubItems.giveHubItems(player);

        // Teleport logic
        ModConfig.TeleportConfig tpConfig = ConfigManager.config.teleport;
        // Teleport choice, in order: the last saved location if enabled and its world id resolves
        // to a loaded world. Otherwise the hub spawn if useHubSpawn is set, then the spawn of the
        // world from method_30002 if fallbackToWorldSpawn is set. If none applies, the player is
        // not moved.
        if (tpConfig.useLastLocation) {
            LastLocationManager.Location lastLoc = LastLocationManager.getLastLocation(player);
            if (lastLoc != null) {
                var worldKey = class_5321.method_29179(class_7924.field_41223,
                        class_2960.method_60654(lastLoc.world));
                var world = player.method_5682().method_3847(worldKey);
                // If the stored world id no longer resolves, for example for a removed dimension,
                // control drops through to the hub or world-spawn branch instead of returning.
                if (world != null) {
                    TeleportManager.requestTeleport(player, world, lastLoc.x, lastLoc.y, lastLoc.z, lastLoc.yaw,
                            lastLoc.pitch);
                    return;
                }
            }
        }

        if (tpConfig.useHubSpawn) {
            HubManager.teleportToHub(player);
        } else if (tpConfig.fallbackToWorldSpawn) {
            var world = player.method_5682().method_30002();
            if (world != null) {
                var spawn = world.method_43126();
                // Block coordinates of the spawn position are passed with yaw and pitch both 0.
                TeleportManager.requestTeleport(player, world, spawn.method_10263(), spawn.method_10264(),
                        spawn.method_10260(), 0.0F, 0.0F);
            }
        }
    }
}
