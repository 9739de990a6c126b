// Stand-in for Minecraft's ItemEntity: a dropped stack and the entity that dropped it.
package net.minecraft;

import java.util.UUID;

public class class_1542 extends class_1297 {
    private final class_1799 stack;
    private final class_1297 owner;

    public class_1542(class_1297 owner, class_1799 stack) {
        super(UUID.randomUUID(), stack.item.toString(), owner.world, owner.method_19538());
        this.owner = owner;
        this.stack = stack;
    }

    public class_1297 method_24921() {
        return owner;
    }

    public class_1799 method_6983() {
        return stack;
    }
}
