// Stand-in for Farm & Charm's MincerBlock: using it with an item puts the item into the mincer's input slot.
package net.satisfy.farm_and_charm.core.block;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.satisfy.farm_and_charm.core.block.entity.MincerBlockEntity;

public class MincerBlock extends class_2248 {
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        class_1799 held = player.method_5998(hand);
        if (level.method_8321(pos) instanceof MincerBlockEntity mincer && !held.method_7960()) {
            class_1799 input = mincer.method_5438(0);
            if (input.method_7960()) {
                mincer.method_5447(0, held.method_7972());
                held.method_7939(0);
                return class_1269.method_29236(level.field_9236);
            }
            // The held stack counts as the input's when it is the same item; the rest of it is added to the input.
            if (held.method_31574(input.method_7909())) {
                int moved = Math.min(held.method_7947(), input.method_7914() - input.method_7947());
                input.method_7933(moved);
                held.method_7934(moved);
                return class_1269.method_29236(level.field_9236);
            }
        }
        return class_1269.field_5811;
    }
}
