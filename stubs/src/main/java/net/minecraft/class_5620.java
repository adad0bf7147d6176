// Stand-in for Minecraft's CauldronInteraction: taking a cauldron's contents into a container.
package net.minecraft;

import java.util.function.Predicate;

public interface class_5620 {
    /**
     * The held stack is swapped for the output (a creative player keeps it and gets the output if it has none) and
     * the cauldron becomes an empty one; on the client nothing changes.
     */
    static class_1269 method_32210(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand,
                                   class_1799 held, class_1799 output, Predicate<class_2680> canFill, class_3414 sound) {
        if (!canFill.test(state)) {
            return class_1269.field_5811;
        }
        if (!level.field_9236) {
            class_1792 item = held.method_7909();
            player.method_6122(hand, class_5328.method_30012(held, player, output));
            player.method_7259(class_3468.field_15372.method_14956(item));
            level.method_8652(pos, class_2246.field_10593.method_9564(), 3);
            level.method_8396(null, pos, sound, class_3419.field_15245, 1.0F, 1.0F);
            level.method_43276(class_5712.field_28733, pos, class_5712.class_7397.method_43286(player, state));
        }
        return class_1269.method_29236(level.field_9236);
    }
}
