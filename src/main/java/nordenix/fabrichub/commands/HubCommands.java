/*
 * Hooks Fabric's command registration event so that, once it fires, Brigadier gets the hub
 * commands; init itself only subscribes. sethub and sethubradius pass a permission check at level
 * 2, while hub, lobby and back are open to all. The hub and lobby commands hand the player to
 * HubManager. The back command tries LastLocationManager's saved pre-hub location first and then
 * the player's respawn point, and every move is passed to TeleportManager.requestTeleport. Each
 * handler returns 1 when it acts and 0 when it does nothing.
 */
package nordenix.fabrichub.commands;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.Optional;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2244;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4969;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import nordenix.fabrichub.config.ConfigManager;
import nordenix.fabrichub.managers.HubManager;
import nordenix.fabrichub.managers.LastLocationManager;
import nordenix.fabrichub.managers.TeleportManager;

public class HubCommands {
    public static void init() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {

            dispatcher.register(class_2170.method_9247("sethub").requires(source -> source.method_9259(2))
                    .executes(ctx -> {
                        class_2168 source = ctx.getSource();
                        // A source with no player behind it makes this return 0 with no message,
                        // so the command only works for players.
                        if (source.method_44023() == null)
                            return 0;
                        HubManager.setHubLocation(source.method_44023());
                        source.method_9226(() -> class_2561.method_43470("§aHub location set!"), true);
                        return 1;
                    }));

            dispatcher.register(class_2170.method_9247("sethubradius").requires(source -> source.method_9259(2))
                    .then(class_2170.method_9244("radius", IntegerArgumentType.integer(1))
                            .executes(ctx -> {
                                int radius = IntegerArgumentType.getInteger(ctx, "radius");
                                // Writes the shared config and saves it at once, so the next
                                // reader of hub.radius sees the new value.
                                ConfigManager.config.hub.radius = radius;
                                ConfigManager.save();
                                ctx.getSource()
                                        .method_9226(() -> class_2561.method_43470("§aHub radius set to " + radius + " blocks!"),
                                                true);
                                return 1;
                            })));

            dispatcher.register(class_2170.method_9247("hub").executes(ctx -> {
                class_2168 source = ctx.getSource();
                if (source.method_44023() == null)
                    return 0;
                // The message is sent before teleportToHub is called, so it appears whatever that
                // call then does.
                source.method_9226(() -> class_2561.method_43470("§eTeleporting to hub..."), false);
                HubManager.teleportToHub(source.method_44023());
                return 1;
            }));

            // The body matches /hub line for line, so any change to one has to be copied to the
            // other.
            dispatcher.register(class_2170.method_9247("lobby").executes(ctx -> { // Alias for hub
                class_2168 source = ctx.getSource();
                if (source.method_44023() == null)
                    return 0;
                source.method_9226(() -> class_2561.method_43470("§eTeleporting to hub..."), false);
                HubManager.teleportToHub(source.method_44023());
                return 1;
            }));

            dispatcher.register(class_2170.method_9247("back").executes(ctx -> {
                class_2168 source = ctx.getSource();
                if (source.method_44023() == null)
                    return 0;

                // First choice is the spot saved before the player last went to the hub; its world
                // is kept as an identifier string and turned back into a key here.
                LastLocationManager.Location loc = LastLocationManager.getPreHubLocation(source.method_44023());
                if (loc != null) {
                    class_5321<class_1937> worldKey = class_5321.method_29179(class_7924.field_41223,
                            class_2960.method_60654(loc.world));
                    class_3218 world = source.method_9211().method_3847(worldKey);
                    // If the named world isn't loaded, the lookup gives null and control falls
                    // through to the respawn fallback rather than failing.
                    if (world != null) {
                        source.method_9226(() -> class_2561.method_43470("§eTeleporting back to previous location..."),
                                false);
                        // Stored yaw and pitch are passed on, so the player faces the way they did
                        // when the spot was saved.
                        TeleportManager.requestTeleport(source.method_44023(), world, loc.x,
                                loc.y, loc.z, loc.yaw, loc.pitch);
                        return 1;
                    }
                }

                // Second choice is the player's respawn setting, which is skipped when null.
                class_3222.class_10766 respawnConfig = source.method_44023().method_67564();
                if (respawnConfig != null) {
                    class_3218 world = source.method_9211().method_3847(respawnConfig.comp_3683());
                    if (world != null) {
                        class_2338 pos = respawnConfig.comp_3684();
                        class_2680 state = world.method_8320(pos);
                        class_2248 block = state.method_26204();

                        // safeSpawn stays empty when the block at the respawn spot is neither a
                        // class_2244 nor a class_4969, so a respawn point with some other block
                        // there is ignored.
                        Optional<class_243> safeSpawn = Optional.empty();
                        if (block instanceof class_2244) {
                            // For class_2244 the block's direction property and the stored respawn
                            // angle go into the lookup; an empty result means no usable position
                            // was found.
                            class_2350 direction = state.method_11654(class_2244.field_11177);
                            safeSpawn = class_2244.method_9484(class_1299.field_6097, world, pos, direction, respawnConfig.comp_3685());
                        } else if (block instanceof class_4969) {
                            safeSpawn = class_4969.method_26156(class_1299.field_6097, world, pos);
                        }

                        if (safeSpawn.isPresent()) {
                            class_243 spawnPos = safeSpawn.get();
                            source.method_9226(() -> class_2561.method_43470("§eNo previous location found. Teleporting to bed spawn..."), false);
                            // The lookup yields only a position, so yaw and pitch are reset to 0
                            // here.
                            TeleportManager.requestTeleport(source.method_44023(), world, spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350, 0.0f, 0.0f);
                            return 1;
                        }
                    }
                }

                // Reached when there is no saved spot, its world is missing, and no respawn
                // position resolves; returning 0 marks the command as failed.
                source.method_9213(class_2561.method_43470("§cNo previous location or bed spawn found!"));
                return 0;
            }));
        });
    }
}
