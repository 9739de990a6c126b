// Stand-in for Minecraft's SimpleInventory: a fixed number of slots.
package net.minecraft;

import java.util.Arrays;

public class class_1277 {
    protected final class_1799[] stacks;

    public class_1277(int size) {
        stacks = new class_1799[size];
        method_5448();
    }

    public int method_5439() {
        return stacks.length;
    }

    public class_1799 method_5438(int slot) {
        // An out-of-range slot throws here, while Minecraft's SimpleInventory returns the empty
        // stack.
        return stacks[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }

    public void method_5448() {
        Arrays.fill(stacks, class_1799.field_8037);
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < stacks.length; i++) {
            if (!stacks[i].method_7960()) out.append(' ').append(i).append('=').append(stacks[i]);
        }
        return out.toString();
    }
}
