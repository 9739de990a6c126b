// Stand-in for Minecraft's LootTable: its pools, rolled for drops.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class class_52 {
    private final List<class_55.class_56> pools;

    private class_52(List<class_55.class_56> pools) {
        this.pools = pools;
    }

    /**
     * Rolls with a plain Random and no loot context or item functions, unlike Minecraft.
     */
    public List<class_1799> roll(Random random) {
        List<class_1799> drops = new ArrayList<>();
        pools.forEach(pool -> pool.roll(random, drops));
        return drops;
    }

    public static class class_53 {
        private final List<class_55.class_56> pools = new ArrayList<>();

        public class_53 method_336(class_55.class_56 pool) {
            pools.add(pool);
            return this;
        }

        public class_52 build() {
            return new class_52(List.copyOf(pools));
        }
    }
}
