/*
 * Sends the configured resource pack offer to each player on join, but only when the feature is
 * enabled and a URL is set. The config is read at join time, so changes take effect for later
 * joins. Any exception while building or sending the packet is printed to standard error, and the
 * join continues.
 */
package nordenix.fabrichub.managers;

import java.util.Optional;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2561;
import net.minecraft.class_2720;
import net.minecraft.class_3222;

import nordenix.fabrichub.config.ConfigManager;
import nordenix.fabrichub.config.ModConfig;

public class ResourcePackManager {
    public static void init() {
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            ModConfig.ResourcePackConfig config = ConfigManager.config.resourcePack;
            if (!config.enabled || config.url.isEmpty())
                return;

            class_3222 player = handler.method_32311();
            try {
                // Pack id derived from the URL
                UUID packId = UUID.nameUUIDFromBytes(config.url.getBytes());

                // Passes hash and required straight from config. The prompt text is used as
                // written, without the & to § conversion applied elsewhere.
                player.field_13987.method_14364(new class_2720(
                        packId,
                        config.url,
                        config.hash,
                        config.required,
                        Optional.of(class_2561.method_43470(config.promptMessage))));

            } catch (Exception e) {
                System.err.println("Failed to send resource pack to " + player.method_5477().getString() + ": "
                        + e.getMessage());
            }
        });
    }
}
