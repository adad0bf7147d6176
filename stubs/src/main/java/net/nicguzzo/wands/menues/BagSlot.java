// Stand-in for Wands' BagSlot: the slot of a magic bag's menu, which takes the bag's kind of item.
package net.nicguzzo.wands.menues;

import net.minecraft.class_1263;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.nicguzzo.wands.items.MagicBagItem;

public class BagSlot extends class_1735 {
    public class_1799 bag;

    public BagSlot(class_1263 container, int slot, int x, int y, class_1799 bag) {
        super(container, slot, x, y);
        this.bag = bag;
    }

    /** Any stack goes into an empty bag; otherwise only the bag's item, whatever its tags. */
    @Override
    public boolean method_7680(class_1799 stack) {
        class_1799 stored = MagicBagItem.getItem(bag);
        return stored.method_7960() || stack.method_31574(stored.method_7909());
    }
}
