// Stand-in for Minecraft's StateDefinition: a block's properties and the builder that collects them.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_2689<O, S> {
    private final List<class_2769<?>> properties;

    private class_2689(List<class_2769<?>> properties) {
        this.properties = Collections.unmodifiableList(properties);
    }

    public List<class_2769<?>> method_11659() {
        return properties;
    }

    public static class class_2690<O, S> {
        private final List<class_2769<?>> properties = new ArrayList<>();

        /**
         * Adds the properties with no check for a bad or repeated name, where Minecraft's builder
         * throws.
         */
        public class_2690<O, S> method_11667(class_2769<?>... properties) {
            Collections.addAll(this.properties, properties);
            return this;
        }

        public class_2689<O, S> method_11668() {
            return new class_2689<>(properties);
        }
    }
}
