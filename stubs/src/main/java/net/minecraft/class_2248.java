// Stand-in for Minecraft's Block: its state definition, default state and the behaviour the stand-ins call.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2248 {
    private final class_2689<class_2248, class_2680> stateDefinition;
    private final class_2680 defaultState;

    /**
     * Takes no properties, unlike Minecraft's Block.
     */
    public class_2248() {
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
        method_9515(builder);
        stateDefinition = builder.method_11668();
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (class_2769<?> property : stateDefinition.method_11659()) {
            values.put(property, property.method_11898().iterator().next());
        }
        defaultState = new class_2680(this, values);
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    public class_2689<class_2248, class_2680> method_9595() {
        return stateDefinition;
    }

    public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    public void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean moved) {
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return id == null ? getClass().getSimpleName() : id.toString();
    }
}
