// Stand-in for Farm & Charm's MincerBlockEntity: an input slot (0) and an output slot (1) that take any item.
package net.satisfy.farm_and_charm.core.block.entity;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2591;
import net.minecraft.class_2624;
import net.minecraft.class_2680;

public class MincerBlockEntity extends class_2624 {
    public MincerBlockEntity(class_2338 pos, class_2680 state) {
        super(new class_2591<>(), pos, state, 2);
    }

    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        return true;
    }
}
