// Stand-in for Minecraft's RespawnAnchorBlock: the place one respawns at, on top of it.
package net.minecraft;

import java.util.Optional;

public class class_4969 extends class_2248 {
    public class_4969(String id) {
        super(id);
    }

    public static Optional<class_243> method_26156(class_1299 type, class_1937 world, class_2338 pos) {
        return Optional.of(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5));
    }
}
