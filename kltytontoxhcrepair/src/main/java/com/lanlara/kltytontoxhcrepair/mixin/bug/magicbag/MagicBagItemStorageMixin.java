/*
 * Overwrites MagicBagItem.setItem: it records the bag's item under the "item" key of the bag's
 * tag, and it removes that key when the item is null or method_7960.
 */
package com.lanlara.kltytontoxhcrepair.mixin.bug.magicbag;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.nicguzzo.wands.items.MagicBagItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Unique;

@Mixin(MagicBagItem.class)
public class MagicBagItemStorageMixin {
    @Overwrite
    public static void setItem(class_1799 bag, class_1799 item) {
        if (bag == null || !(bag.method_7909() instanceof MagicBagItem)) {
            return;
        }

        class_2487 tag = getTags(bag);
        if (item != null && !item.method_7960()) {
            // The entry is written from the method_7972 result with its count set to 1 by
            // method_7939, not from the argument itself.
            class_1799 copy = item.method_7972();
            copy.method_7939(1);
            tag.method_10566("item", copy.method_7953(new class_2487()));
        } else {
            tag.method_10551("item");
        }
    }

    @Unique
    private static class_2487 getTags(class_1799 stack) {
        return stack.method_7948();
    }
}
