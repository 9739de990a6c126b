/*
 * Adds an extra loot pool to three mob loot tables (zombie, skeleton and creeper) whenever loot
 * tables are modified and the mobsDropHeads gameplay flag is set. init registers the listener. The
 * listener compares each table key with those three loot table ids and passes the builder and that
 * mob's item to addHeadDrop. addHeadDrop appends a one-roll pool holding the item behind a 0.05
 * chance condition.
 */
package nordenix.fabrichub.features;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_219;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_77;
import net.minecraft.class_7924;

import nordenix.fabrichub.config.ConfigManager;

public class MobsDropHeads {

    public static void init() {
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
            // The flag is read each time a table is modified, so a change affects only tables
            // built after it.
            if (!ConfigManager.config.gameplay.mobsDropHeads) return;

            // Zombie
            if (key.equals(class_5321.method_29179(class_7924.field_50079, class_2960.method_60654("minecraft:entities/zombie")))) {
                addHeadDrop(tableBuilder, class_1802.field_8470);
            }
            // Skeleton
            else if (key.equals(class_5321.method_29179(class_7924.field_50079, class_2960.method_60654("minecraft:entities/skeleton")))) {
                addHeadDrop(tableBuilder, class_1802.field_8398);
            }
            // Creeper
            else if (key.equals(class_5321.method_29179(class_7924.field_50079, class_2960.method_60654("minecraft:entities/creeper")))) {
                addHeadDrop(tableBuilder, class_1802.field_8681);
            }
        });
    }

    /**
     * Appends a new pool instead of editing existing ones, so the table's normal drops stay. With
     * one roll and the 0.05 condition, roughly one roll in twenty yields the item.
     */
    private static void addHeadDrop(class_52.class_53 tableBuilder, class_1792 item) {
        class_55.class_56 poolBuilder = class_55.method_347()
                .method_352(class_44.method_32448(1.0f))
                .method_351(class_77.method_411(item))
                .method_356(class_219.method_932(0.05f)); // 5% drop chance

        tableBuilder.method_336(poolBuilder);
    }
}
