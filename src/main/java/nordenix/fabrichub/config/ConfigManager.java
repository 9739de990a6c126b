package nordenix.fabrichub.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.loader.api.FabricLoader;

import nordenix.fabrichub.MaykeshsAdvancedFabricHubMod;

/**
 * Holds the config in force; load reads config/<MOD_ID>.json and writes it back so every setting
 * shows in it. A file that cannot be read stops the start and is left as it is.
 */
public class ConfigManager {
    private static final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private static final File configFile = FabricLoader.getInstance().getConfigDir()
            .resolve(MaykeshsAdvancedFabricHubMod.MOD_ID + ".json").toFile();

    public static ModConfig config = new ModConfig();

    public static void load() {
        if (configFile.exists()) {
            try (FileReader reader = new FileReader(configFile)) {
                ModConfig loaded = gson.fromJson(reader, ModConfig.class);
                if (loaded != null) {
                    config = loaded;
                }
            } catch (Exception e) {
                throw new RuntimeException("Could not read " + configFile, e);
            }
        }
        save();
    }

    public static void save() {
        try (FileWriter writer = new FileWriter(configFile)) {
            gson.toJson(config, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
