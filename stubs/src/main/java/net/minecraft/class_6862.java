// Stand-in for Minecraft's TagKey: a tag id, and the values bound to it (one instance per id).
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class class_6862<T> {
    private static final Map<class_2960, class_6862<?>> TAGS = new HashMap<>();
    private final class_2960 id;
    private final Set<Object> values = new HashSet<>();

    private class_6862(class_2960 id) {
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    static <T> class_6862<T> of(class_2960 id) {
        return (class_6862<T>) TAGS.computeIfAbsent(id, class_6862::new);
    }

    public void add(T value) {
        values.add(value);
    }

    public boolean contains(Object value) {
        return values.contains(value);
    }

    @Override
    public String toString() {
        return "#" + id;
    }
}
