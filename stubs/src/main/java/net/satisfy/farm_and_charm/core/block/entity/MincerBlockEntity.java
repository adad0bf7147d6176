// Stand-in for Farm & Charm's MincerBlockEntity: an input slot (0) and an output slot (1) that take any item.
package net.satisfy.farm_and_charm.core.block.entity;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

public class MincerBlockEntity extends class_2586 implements class_1263 {
    private final class_2371<class_1799> items = class_2371.method_10213(2, class_1799.field_8037);

    public MincerBlockEntity(class_2338 pos, class_2680 state) {
        super(new class_2591<>(), pos, state);
    }

    @Override
    public int method_5439() {
        return items.size();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return items.get(slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        items.set(slot, stack);
    }

    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        return true;
    }
}
