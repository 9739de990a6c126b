/*
 * Client-only settings screen that lists four on/off settings from the shared ConfigManager.config
 * object as stacked toggle entries, plus a Done entry that goes back to the screen this one was
 * opened from. Each label is built from the live config value, and each press flips that value,
 * relabels the entry and calls ConfigManager.save, so the screen, the in-memory config and the
 * saved copy stay in step.
 */
package nordenix.fabrichub.client.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import nordenix.fabrichub.config.ConfigManager;

@Environment(EnvType.CLIENT)
public class ConfigScreen extends class_437 {
    /**
     * Screen to show again when Done is pressed; it is supplied by whoever opens this one.
     */
    private final class_437 parent;

    public ConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Fabric Hub Config"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Entries are 200 wide and start 100 left of half the width, which centres them; rows
        // begin at y 40 and step by 24 (20 tall plus a 4 gap), giving 40, 64, 88 and 112.
        int centerX = this.field_22789 / 2;
        int y = 40;

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Rideable Players: " + ConfigManager.config.gameplay.rideablePlayers), button -> {
            // The order is flip, relabel from the new value, then save, so the label never shows a
            // value that differs from the stored one after a press.
            ConfigManager.config.gameplay.rideablePlayers = !ConfigManager.config.gameplay.rideablePlayers;
            button.method_25355(class_2561.method_43470("Rideable Players: " + ConfigManager.config.gameplay.rideablePlayers));
            ConfigManager.save();
        }).method_46434(centerX - 100, y, 200, 20).method_46431());

        y += 24;

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Silk Touch Spawners: " + ConfigManager.config.gameplay.silkTouchSpawners), button -> {
            ConfigManager.config.gameplay.silkTouchSpawners = !ConfigManager.config.gameplay.silkTouchSpawners;
            button.method_25355(class_2561.method_43470("Silk Touch Spawners: " + ConfigManager.config.gameplay.silkTouchSpawners));
            ConfigManager.save();
        }).method_46434(centerX - 100, y, 200, 20).method_46431());

        y += 24;

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Mobs Drop Heads: " + ConfigManager.config.gameplay.mobsDropHeads), button -> {
            ConfigManager.config.gameplay.mobsDropHeads = !ConfigManager.config.gameplay.mobsDropHeads;
            button.method_25355(class_2561.method_43470("Mobs Drop Heads: " + ConfigManager.config.gameplay.mobsDropHeads));
            ConfigManager.save();
        }).method_46434(centerX - 100, y, 200, 20).method_46431());

        y += 24;

        // Unlike the three entries above, this one toggles config.auth rather than
        // config.gameplay.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Auth Enabled: " + ConfigManager.config.auth.enabled), button -> {
            ConfigManager.config.auth.enabled = !ConfigManager.config.auth.enabled;
            button.method_25355(class_2561.method_43470("Auth Enabled: " + ConfigManager.config.auth.enabled));
            ConfigManager.save();
        }).method_46434(centerX - 100, y, 200, 20).method_46431());

        y += 24;

        // Done is placed 40 above the bottom edge instead of at the running y, so it stays put
        // however many toggles are added above it.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> {
            // When this reference is null the press does nothing and the screen stays open.
            if (this.field_22787 != null) {
                this.field_22787.method_1507(this.parent);
            }
        }).method_46434(centerX - 100, this.field_22790 - 40, 200, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The super call draws the background and the buttons. The title comes after it, centred
        // at y 20, so it lands above the background.
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFF);
    }
}
