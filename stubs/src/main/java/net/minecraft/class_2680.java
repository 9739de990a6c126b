// Stand-in for Minecraft's BlockState: a block and its property values.
package net.minecraft;

import java.util.Map;

public record class_2680(class_2248 method_26204, Map<Object, Object> properties) {
    @SuppressWarnings("unchecked")
    public <T> T method_11654(Object property) {
        return (T) properties.get(property);
    }
}
