/*
 * Common entry point: logs startup, loads the configuration, then registers all features through
 * FeatureManager.
 */
package nordenix.fabrichub;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import nordenix.fabrichub.config.ConfigManager;

public class MaykeshsAdvancedFabricHubMod implements ModInitializer {

	public static final Logger logger = LoggerFactory.getLogger("quillans-advanced-fabric-hub-mod");
	public static final String MOD_ID = "quillans-advanced-fabric-hub-mod";

	@Override
	public void onInitialize() {
		logger.info("Initializing Quillan's Advanced Fabric Hub Mod...");

		// Load config first
		ConfigManager.load();

		// Register features
		FeatureManager.init();
	}
}
