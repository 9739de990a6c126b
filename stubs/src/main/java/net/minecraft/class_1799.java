// Stand-in for Minecraft's ItemStack: an item, a count, components and enchantment levels.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162);
    public static final Codec field_24671 = new Codec();
    public final class_1792 item;
    public int count = 1;
    public final Map<Object, Integer> enchantments = new HashMap<>();
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public boolean method_7960() {
        return item == class_1802.field_8162 || count <= 0;
    }

    public <T> void method_57379(class_9331<T> type, T value) {
        components.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) {
        return (T) components.get(type);
    }

    @Override
    public String toString() {
        class_2561 name = method_58694(class_9334.field_49631);
        return item + (count != 1 ? " x" + count : "") + (name != null ? " \"" + name.getString() + "\"" : "");
    }

    public static class Codec {
        /**
         * Reads only id and count into an Optional; Minecraft's codec gives a DataResult and also
         * reads components.
         */
        public Result parse(Object ops, class_2487 nbt) {
            Optional<class_1799> stack = Optional.ofNullable(nbt.get("id")).flatMap(id -> class_7923.field_41178.method_10223(class_2960.method_60654(id.toString())))
                    .map(entry -> new class_1799(entry.comp_349()));
            stack.ifPresent(s -> s.count = nbt.get("count") instanceof Number n ? n.intValue() : 1);
            return new Result(stack);
        }
    }

    public record Result(Optional<class_1799> result) {
    }
}
