// Stand-in for Minecraft's block state Property.
package net.minecraft;

import java.util.Collection;
import java.util.Optional;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> clazz;

    protected class_2769(String name, Class<T> clazz) {
        this.name = name;
        this.clazz = clazz;
    }

    public Class<T> method_11902() {
        return clazz;
    }

    public abstract Collection<T> method_11898();

    public abstract String method_11901(T value);

    public abstract Optional<T> method_11900(String name);

    /**
     * Gives only the name, where Minecraft's property also prints its class and values.
     */
    @Override
    public String toString() {
        return name;
    }
}
