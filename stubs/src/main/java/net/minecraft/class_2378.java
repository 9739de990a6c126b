// Stand-in for Minecraft's Registry: values by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_2378<T> {
    private final Map<class_2960, T> values = new HashMap<>();

    public T register(String id, T value) {
        // A repeated id overwrites here; Minecraft's registry rejects duplicates.
        values.put(class_2960.method_60654(id), value);
        return value;
    }

    public Optional<class_6880<T>> method_10223(class_2960 id) {
        return Optional.ofNullable(values.get(id)).map(class_6880::new);
    }

    public class_6880<T> method_46747(class_5321<T> key) {
        return method_10223(key.method_29177()).orElseThrow(() -> new IllegalStateException("Missing " + key.method_29177()));
    }
}
