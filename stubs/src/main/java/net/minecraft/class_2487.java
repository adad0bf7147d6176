// Stand-in for Minecraft's CompoundTag: named values, where nested tags are compounds and lists.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * Returns the tag just put; Minecraft returns the one it replaced.
     */
    public class_2520 method_10566(String key, class_2520 tag) {
        values.put(key, tag);
        return tag;
    }

    public void method_10551(String key) {
        values.remove(key);
    }

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    public class_2499 method_10554(String key, int type) {
        // Ignores the type, where Minecraft gives an empty list when the element type differs.
        return values.get(key) instanceof class_2499 list ? list : new class_2499();
    }

    public class_2487 method_10562(String key) {
        return values.get(key) instanceof class_2487 tag ? tag : new class_2487();
    }

    public void method_10567(String key, byte value) {
        values.put(key, value);
    }

    public byte method_10571(String key) {
        return values.get(key) instanceof Number n ? n.byteValue() : 0;
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public int method_10550(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    public String method_10558(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    @Override
    public class_2487 method_10707() {
        class_2487 copy = new class_2487();
        values.forEach((k, v) -> copy.values.put(k, v instanceof class_2520 tag ? tag.method_10707() : v));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 other && values.equals(other.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        // Prints Java map text, not Minecraft's SNBT form.
        return values.toString();
    }
}
