/*
 * Client-only entry point that adds two client commands, /fabrichub and /fh. Both take no
 * arguments and open a new ConfigScreen.
 */
package nordenix.fabrichub;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;

import nordenix.fabrichub.client.gui.ConfigScreen;

@Environment(EnvType.CLIENT)
public class MaykeshsAdvancedFabricHubModClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
			dispatcher.register(ClientCommandManager.literal("fabrichub")
					.executes(context -> {
						// The screen is opened inside the client's execute call rather than
						// directly in the command callback, and ConfigScreen gets null as its
						// constructor argument.
						context.getSource().getClient().execute(() -> 
							context.getSource().getClient().method_1507(new ConfigScreen(null)));
						return 1;
					})
			);
			
			// Alias of /fabrichub with an identical body, so a change to one must be copied to the
			// other.
			dispatcher.register(ClientCommandManager.literal("fh")
					.executes(context -> {
						context.getSource().getClient().execute(() -> 
							context.getSource().getClient().method_1507(new ConfigScreen(null)));
						return 1;
					})
			);
		});
	}
}
