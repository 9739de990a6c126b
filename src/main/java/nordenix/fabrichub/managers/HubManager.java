/*
 * Defines the hub and who is in it. The hub is a world id string plus x, y, z, yaw, pitch and
 * radius in ConfigManager.config.hub. isInHub tests a sphere around that point in that world.
 * teleportToHub may save a return point through LastLocationManager, then hands the move to
 * TeleportManager. setHubLocation writes the player's current spot back into the same config and
 * saves it.
 */
package nordenix.fabrichub.managers;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import nordenix.fabrichub.config.ConfigManager;

public class HubManager {
    public static boolean isInHub(class_1657 player) {
        var config = ConfigManager.config.hub;
        // The world is compared by its id string, which must match config.world exactly, for
        // example "minecraft:overworld".
        if (!player.method_37908().method_27983().method_29177().toString().equals(config.world)) return false;

        // Simple distance check
        double distSq = player.method_19538().method_1028(config.x, config.y, config.z);
        // Squared distances avoid a square root. Radius 10 allows distSq up to 100, so a point
        // offset 6, 0, 8 (36 + 64 = 100) lies on the edge and counts as inside.
        return distSq <= Math.pow(config.radius, 2);
    }

    public static void teleportToHub(class_3222 player) {
        var config = ConfigManager.config.hub;
        MinecraftServer server = player.method_5682();
        if (server == null) return;

        // The return location is saved only from outside the hub and not from below the void
        // limit of the hub world, so repeat teleports and void rescues keep the earlier one.
        boolean inVoid = config.voidTpEnabled && player.method_23318() < config.voidTpY
                && player.method_37908().method_27983().method_29177().toString().equals(config.world);
        if (!isInHub(player) && !inVoid) {
            LastLocationManager.savePreHubLocation(player);
        }


        class_5321<class_1937> worldKey = class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(config.world));
        class_3218 world = server.method_3847(worldKey);

        // Falls back to method_30002 when the configured id names no world the server has.
        if (world == null) world = server.method_30002(); // Fallback

        TeleportManager.requestTeleport(player, world, config.x, config.y, config.z, config.yaw, config.pitch);
    }

    public static void setHubLocation(class_3222 player) {
        var pos = player.method_19538();
        var config = ConfigManager.config.hub;

        config.world = player.method_51469().method_27983().method_29177().toString();
        config.x = pos.field_1352;
        config.y = pos.field_1351;
        config.z = pos.field_1350;
        config.yaw = player.method_36454();
        config.pitch = player.method_36455();

        // Edits the shared config in place, so isInHub and teleports use the new spot at once. The
        // radius is left as it was.
        ConfigManager.save();
    }
}
