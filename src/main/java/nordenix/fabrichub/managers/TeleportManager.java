/*
 * Routes teleports either straight through or into a FIFO queue that a server-tick callback drains
 * in batches. requestTeleport skips the queue for players passing method_64475(2) and whenever
 * queueing is off. With queueing on, the callback runs every queueTickDelay ticks and executes at
 * most maxPlayersPerTick requests. Requests whose player reports method_14239 as true are dropped
 * along the way. The queue is concurrent, while the tick counter is a plain static int that only
 * the tick callback updates.
 */
package nordenix.fabrichub.managers;

import java.util.Collections;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import nordenix.fabrichub.config.ConfigManager;
import nordenix.fabrichub.config.ModConfig;

public class TeleportManager {
    /**
     * Pending requests in arrival order. If queueing is turned off, the remaining entries stay
     * here and are not drained, because the tick callback checks queueEnabled first.
     */
    private static final ConcurrentLinkedQueue<TeleportRequest> queue = new ConcurrentLinkedQueue<>();
    /**
     * Counts ticks since the last drain and is reset to 0 after each one. Example: a delay of 20
     * drains on the 20th tick and then starts counting again.
     */
    private static int ticksSinceLastTeleport = 0;

    /**
     * Holds the player reference and the full target so the request can be checked and executed
     * later.
     */
    public static class TeleportRequest {
        public final class_3222 player;
        public final class_3218 world;
        public final double x, y, z;
        public final float yaw, pitch;

        public TeleportRequest(class_3222 player, class_3218 world, double x, double y, double z, float yaw,
                float pitch) {
            this.player = player;
            this.world = world;
            this.x = x;
            this.y = y;
            this.z = z;
            this.yaw = yaw;
            this.pitch = pitch;
        }
    }

    public static void init() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            if (ConfigManager.config.teleport.queueEnabled) {
                ticksSinceLastTeleport++;
                // A delay of 0 or 1 drains on every tick, since the counter is already 1 when
                // compared.
                if (ticksSinceLastTeleport >= ConfigManager.config.teleport.queueTickDelay) {
                    processQueue();
                    ticksSinceLastTeleport = 0;
                }
            }
        });
    }

    public static void requestTeleport(class_3222 player, class_3218 world, double x, double y, double z,
            float yaw, float pitch) {
        ModConfig.TeleportConfig config = ConfigManager.config.teleport;

        // Check for bypass
        if (player.method_64475(2)) { // Permission level 2 bypasses the queue
            executeTeleport(player, world, x, y, z, yaw, pitch);
            return;
        }

        if (config.queueEnabled) {
            queue.add(new TeleportRequest(player, world, x, y, z, yaw, pitch));
            String msg = ConfigManager.config.messages.queueMessage;
            // A null message suppresses the notice; otherwise & codes become §.
            if (msg != null) {
                player.method_64398(class_2561.method_43470(msg.replace("&", "§")));
            }
        } else {
            executeTeleport(player, world, x, y, z, yaw, pitch);
        }
    }

    private static void processQueue() {
        int processed = 0;
        int max = ConfigManager.config.teleport.maxPlayersPerTick;

        // Dropped requests do not count toward max, so stale entries don't use up the batch.
        // Example: max 3 with [gone, A, B, C, D] teleports A, B and C and leaves D. A max of 0 or
        // less processes nothing.
        while (processed < max && !queue.isEmpty()) {
            TeleportRequest request = queue.poll();
            // poll can still return null if another thread empties the queue between isEmpty and
            // poll.
            if (request == null)
                continue;

            if (request.player.method_14239()) {
                // Player left, drop request
                continue;
            }

            executeTeleport(request.player, request.world, request.x, request.y, request.z, request.yaw, request.pitch);
            processed++;
        }
    }

    private static void executeTeleport(class_3222 player, class_3218 world, double x, double y, double z,
            float yaw, float pitch) {
        // Passes an empty set for the flags argument and false for the last argument, the same for
        // queued and direct teleports.
        player.method_48105(world, x, y, z, Collections.emptySet(), yaw, pitch, false);
    }
}
