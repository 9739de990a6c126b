// Stand-in for Minecraft's PlayerManager: the players online.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3324 extends ArrayList<class_3222> {
    public List<class_3222> method_14571() {
        return this;
    }

    public class_3222 method_14602(UUID uuid) {
        return stream().filter(player -> player.method_5667().equals(uuid)).findFirst().orElse(null);
    }
}
