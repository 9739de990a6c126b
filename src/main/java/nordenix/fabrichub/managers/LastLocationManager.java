/*
 * Keeps two in-memory maps from player UUID to a Location snapshot. The DISCONNECT listener that
 * init registers fills lastLocations, and savePreHubLocation fills preHubLocations. Each put
 * replaces that player's earlier entry. The getters return null for a player never stored, and
 * neither private map is saved anywhere, so both start empty with each process.
 */
package nordenix.fabrichub.managers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_3222;

/**
 * Remembers, in memory by UUID, where each player stood when they left and where they stood before
 * their last hub teleport.
 */
public class LastLocationManager {
    private static final Map<UUID, Location> lastLocations = new HashMap<>();
    private static final Map<UUID, Location> preHubLocations = new HashMap<>();

    public static class Location {
        public String world;
        public double x, y, z;
        public float yaw, pitch;

        /**
         * Copies the values at construction time, so a stored Location does not follow the
         * player's later moves.
         */
        public Location(class_3222 player) {
            this.world = player.method_51469().method_27983().method_29177().toString();
            this.x = player.method_23317();
            this.y = player.method_23318();
            this.z = player.method_23321();
            this.yaw = player.method_36454();
            this.pitch = player.method_36455();
        }
    }

    public static void init() {
        // Each call to init registers one more listener, so it must run only once.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            class_3222 player = handler.method_32311();
            lastLocations.put(player.method_5667(), new Location(player));
        });
    }

    public static Location getLastLocation(class_3222 player) {
        return lastLocations.get(player.method_5667());
    }

    public static Location getPreHubLocation(class_3222 player) {
        return preHubLocations.get(player.method_5667());
    }

    public static void savePreHubLocation(class_3222 player) {
        preHubLocations.put(player.method_5667(), new Location(player));
    }
}
