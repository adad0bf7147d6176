// Stand-in for Minecraft's Registry: values by id, with a default value for unknown ids.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> byId = new HashMap<>();
    private final Map<T, class_2960> byValue = new HashMap<>();
    private final class_2960 defaultId;

    public class_2378(class_2960 defaultId) {
        this.defaultId = defaultId;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        // A repeated id is overwritten; Minecraft throws.
        registry.byId.put(id, value);
        registry.byValue.put(value, id);
        return value;
    }

    public class_2960 method_10221(T value) {
        // Unknown values give null here, even with a default id.
        return byValue.get(value);
    }

    public T method_10223(class_2960 id) {
        T value = byId.get(id);
        return value != null || defaultId == null ? value : byId.get(defaultId);
    }
}
