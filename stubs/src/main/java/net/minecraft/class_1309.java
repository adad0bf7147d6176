// Stand-in for Minecraft's LivingEntity: what it holds in each hand.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Hands start empty, and a break event is only recorded in brokenHands.
 */
public class class_1309 extends class_1297 {
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    /** Stand-in: the hands whose item broke. */
    public final List<class_1268> brokenHands = new ArrayList<>();

    public class_1309(class_1937 level, String name) {
        super(level, name);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.getOrDefault(hand, class_1799.field_8037);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    public void method_20236(class_1268 hand) {
        brokenHands.add(hand);
    }
}
