/*
 * Data-generation entry point that is registered but produces nothing: onInitializeDataGenerator
 * is left empty, and the class is marked client-only.
 */
package nordenix.fabrichub;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

@Environment(EnvType.CLIENT)
public class MaykeshsAdvancedFabricHubModDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		// No data to generate.
	}
}
