/*
 * Checks the config file written at start, and the client config screen that /fabrichub and /fh
 * open through Main.client.
 */
package nordenix.fabrichub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.Main;

import org.junit.jupiter.api.Test;

import nordenix.fabrichub.client.gui.ConfigScreen;
import nordenix.fabrichub.config.ConfigManager;

class StartAndConfigScreenTest extends HubTestBase {
    @Test
    void configIsWrittenWithDefaultsAndAnEditIsInForceOnTheNextStart() throws Exception {
        // Editing the file and calling load again puts 12 in force, because load reads the file
        // before writing it back.
        String json = read(MaykeshsAdvancedFabricHubMod.MOD_ID + ".json");
        assertTrue(json.contains("\"minPasswordLength\": 8"));
        Files.writeString(Path.of("config", MaykeshsAdvancedFabricHubMod.MOD_ID + ".json"),
                json.replace("\"minPasswordLength\": 8", "\"minPasswordLength\": 12"));
        ConfigManager.load();
        assertEquals(12, ConfigManager.config.auth.minPasswordLength);
    }

    @Test
    void configScreenButtonsFlipTheirSettingAndSave() {
        Main.clientCommand("/fabrichub");
        assertTrue(Main.client.screen instanceof ConfigScreen);
        // The screen is reset with method_1507(null), so /fh is seen to open one on its own.
        Main.client.method_1507(null);
        Main.clientCommand("/fh");
        assertEquals("Rideable Players: true", Main.client.screen.buttons.get(0).message.getString());
        assertEquals(5, Main.client.screen.buttons.size());

        // Pressing the first button flips its label and writes the new value to the file at once.
        Main.client.screen.buttons.get(0).method_25306();
        assertEquals("Rideable Players: false", Main.client.screen.buttons.get(0).message.getString());
        assertTrue(read(MaykeshsAdvancedFabricHubMod.MOD_ID + ".json").contains("\"rideablePlayers\": false"));

        // After the fifth button, no screen is left.
        Main.client.screen.buttons.get(4).method_25306();
        assertNull(Main.client.screen);
    }
}
