// Stand-in for Wands' MagicBagItem: a bag holding one kind of item ("item") and how many of it ("total").
package net.nicguzzo.wands.items;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

public class MagicBagItem extends class_1792 {
    public MagicBagItem(class_1793 properties) {
        super(properties);
    }

    public static class_1799 getItem(class_1799 bag) {
        class_2487 tag = bag.method_7948();
        return tag.method_10545("item") ? class_1799.method_7915(tag.method_10562("item")) : class_1799.field_8037;
    }

    public static int getTotal(class_1799 bag) {
        return bag.method_7948().method_10550("total");
    }

    /** Stores the given stack itself as the bag's item, made a single one. */
    public static void setItem(class_1799 bag, class_1799 item) {
        item.method_7939(1);
        bag.method_7948().method_10566("item", item.method_7953(new class_2487()));
    }

    public static boolean inc(class_1799 bag, int n) {
        bag.method_7948().method_10569("total", getTotal(bag) + n);
        return true;
    }
}
