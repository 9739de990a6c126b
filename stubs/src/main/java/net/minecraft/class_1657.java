// Stand-in for Minecraft's PlayerEntity: inventory, abilities, hunger, effects and permission level.
package net.minecraft;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public abstract class class_1657 extends class_1297 {
    private final class_1661 inventory = new class_1661();
    private final class_1656 abilities = new class_1656();
    private final class_1702 hunger = new class_1702();
    public final Map<String, class_1293> effects = new TreeMap<>();
    public int permissionLevel;

    protected class_1657(UUID uuid, String name, class_3218 world, class_243 pos) {
        super(uuid, name, world, pos);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public class_1702 method_7344() {
        return hunger;
    }

    public void method_7355() {
        System.out.println(method_5477().getString() + " abilities: allowFlying=" + abilities.field_7478 + " flying=" + abilities.field_7479);
    }

    public boolean method_64475(int level) {
        return permissionLevel >= level;
    }

    public class_1799 method_5998(class_1268 hand) {
        return inventory.method_5438(inventory.selected);
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    /**
     * Replaces any effect of the same name and always returns true; Minecraft can refuse or merge
     * with the current one.
     */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect(), effect);
        System.out.println(method_5477().getString() + " gains " + effect.effect());
        return true;
    }

    public boolean method_6016(String effect) {
        if (effects.remove(effect) == null) return false;
        System.out.println(method_5477().getString() + " loses " + effect);
        return true;
    }
}
