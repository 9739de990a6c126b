/*
 * When the rideablePlayers flag is set, using a class_1657 target with class_1268.field_5808 on a
 * world whose field_9236 is false makes the user call method_5804 on that target. This needs
 * method_18276 to be false and the method_6047 stack to be empty.
 */
package nordenix.fabrichub.features;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;

import nordenix.fabrichub.config.ConfigManager;

public class RideablePlayers {
    public static void init() {
        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (ConfigManager.config.gameplay.rideablePlayers && !world.field_9236 && hand == class_1268.field_5808) {
                if (!player.method_18276() && player.method_6047().method_7960()) {
                    if (entity instanceof class_1657 target) {
                        player.method_5804(target);
                        // Only this path returns field_5812. Every other case returns field_5811.
                        return class_1269.field_5812;
                    }
                }
            }
            return class_1269.field_5811;
        });
    }
}
