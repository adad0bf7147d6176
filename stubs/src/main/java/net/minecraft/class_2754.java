// Stand-in for Minecraft's EnumProperty.
package net.minecraft;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

public class class_2754<T extends Enum<T>> extends class_2769<T> {
    private final List<T> values;

    protected class_2754(String name, Class<T> clazz, List<T> values) {
        super(name, clazz);
        this.values = values;
    }

    public static <T extends Enum<T>> class_2754<T> method_11850(String name, Class<T> clazz) {
        return new class_2754<>(name, clazz, Arrays.asList(clazz.getEnumConstants()));
    }

    @Override
    public Collection<T> method_11898() {
        return values;
    }

    /**
     * Names and lookups use each enum constant's Java name, where Minecraft uses its serialized
     * name.
     */
    @Override
    public String method_11901(T value) {
        return value.name();
    }

    @Override
    public Optional<T> method_11900(String name) {
        return values.stream().filter(v -> v.name().equals(name)).findFirst();
    }
}
