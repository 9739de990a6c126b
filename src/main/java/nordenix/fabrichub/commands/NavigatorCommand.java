/*
 * Registers a /navigator command with no permission check that opens NavigatorMenu for the calling
 * player; a source with no player gets 0 and no menu.
 */
package nordenix.fabrichub.commands;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2170;

import nordenix.fabrichub.managers.NavigatorMenu;

public class NavigatorCommand {
    public static void init() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170.method_9247("navigator")
                    .executes(ctx -> {
                        if (ctx.getSource().method_44023() == null)
                            return 0;
                        NavigatorMenu.open(ctx.getSource().method_44023());
                        return 1;
                    }));
        });
    }
}
