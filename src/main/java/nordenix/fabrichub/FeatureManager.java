/*
 * Starts every hub, auth and gameplay feature by calling each one's static init once, in a fixed
 * order. FeatureManager holds no state of its own and only sequences the calls.
 */
package nordenix.fabrichub;

import nordenix.fabrichub.auth.AuthCommands;
import nordenix.fabrichub.auth.AuthEvents;
import nordenix.fabrichub.auth.AuthStorage;
import nordenix.fabrichub.commands.HubCommands;
import nordenix.fabrichub.commands.NavigatorCommand;
import nordenix.fabrichub.features.MobsDropHeads;
import nordenix.fabrichub.features.RideablePlayers;
import nordenix.fabrichub.features.SilkTouchSpawners;
import nordenix.fabrichub.managers.DoubleJump;
import nordenix.fabrichub.managers.HubItems;
import nordenix.fabrichub.managers.HubProtection;
import nordenix.fabrichub.managers.LastLocationManager;
import nordenix.fabrichub.managers.PlayerVisibility;
import nordenix.fabrichub.managers.ResourcePackManager;
import nordenix.fabrichub.managers.TeleportManager;

public class FeatureManager {
    public static void init() {
        // AuthStorage.init reads the credentials file first. It throws a RuntimeException if that
        // read fails, which aborts every init call after it.
        AuthStorage.init();
        AuthCommands.init();
        HubCommands.init();
        NavigatorCommand.init();
        AuthEvents.init();
        HubProtection.init();
        HubItems.init();
        DoubleJump.init();
        TeleportManager.init();
        LastLocationManager.init();
        PlayerVisibility.init();
        ResourcePackManager.init();
        RideablePlayers.init();
        SilkTouchSpawners.init();
        MobsDropHeads.init();
    }
}
