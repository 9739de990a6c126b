// Stand-in for Minecraft's LootPool: rolls, entries and conditions.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class class_55 {
    public static class_56 method_347() {
        return new class_56();
    }

    public static class class_56 {
        private class_44 rolls = new class_44(1);
        private final List<class_77> entries = new ArrayList<>();
        private final List<class_219> conditions = new ArrayList<>();

        public class_56 method_352(class_44 rolls) {
            this.rolls = rolls;
            return this;
        }

        public class_56 method_351(class_77 entry) {
            entries.add(entry);
            return this;
        }

        public class_56 method_356(class_219 condition) {
            conditions.add(condition);
            return this;
        }

        void roll(Random random, List<class_1799> drops) {
            for (int i = 0; i < (int) rolls.value(); i++) {
                // Conditions are tested on every roll and entries picked uniformly; Minecraft
                // tests pool conditions once and weighs entries.
                if (!entries.isEmpty() && conditions.stream().allMatch(c -> random.nextFloat() < c.chance())) {
                    drops.add(new class_1799(entries.get(random.nextInt(entries.size())).item()));
                }
            }
        }
    }
}
