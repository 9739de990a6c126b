// Stand-in for Minecraft's BedBlock: its facing and the place one wakes up at.
package net.minecraft;

import java.util.Map;
import java.util.Optional;

public class class_2244 extends class_2248 {
    public static final String field_11177 = "facing";

    public class_2244(String id) {
        super(id);
    }

    @Override
    public class_2680 method_9564() {
        return new class_2680(this, Map.of(field_11177, class_2350.field_11043));
    }

    public static Optional<class_243> method_9484(class_1299 type, class_1937 world, class_2338 pos, class_2350 facing, float angle) {
        // Ignores world and facing; Minecraft searches nearby spots, may find none.
        return Optional.of(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5625, pos.method_10260() + 0.5));
    }
}
