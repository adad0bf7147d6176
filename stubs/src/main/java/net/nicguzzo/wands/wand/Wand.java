// Stand-in for Wands' Wand: sending the items a wand breaks into a magic bag or a shulker box.
package net.nicguzzo.wands.wand;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.nicguzzo.wands.items.MagicBagItem;
import net.nicguzzo.wands.utils.Compat;

public class Wand {
    int blocks_sent_to_inv;
    boolean stop_on_full_inventory;
    boolean stop;

    /** The bag takes the item when it is empty or holds the same item, whatever the tags. */
    boolean place_into_bag(class_1799 bag, class_1799 item_to_place) {
        class_1799 mb_item = MagicBagItem.getItem(bag);
        if (mb_item.method_7960()) {
            MagicBagItem.setItem(bag, item_to_place);
        } else if (!mb_item.method_31574(item_to_place.method_7909())) {
            return false;
        }
        MagicBagItem.inc(bag, item_to_place.method_7947());
        blocks_sent_to_inv += item_to_place.method_7947();
        return true;
    }

    /** Merges the item into a stack it fits into whole, or else into the lowest free slot. */
    boolean place_into_shulker(class_1799 shulker, class_1799 item_to_place, boolean bag_only) {
        class_2499 items = shulker.method_7911("BlockEntityTag").method_10554("Items", 10);
        boolean[] used = new boolean[27];
        for (int j = 0; j < items.size(); j++) {
            class_2487 tag = items.method_10602(j);
            class_1799 slot_item = class_1799.method_7915(tag);
            used[tag.method_10571("Slot")] = true;
            if (Compat.is_same(slot_item, item_to_place) && slot_item.method_7947() + item_to_place.method_7947() <= slot_item.method_7914()) {
                slot_item.method_7933(item_to_place.method_7947());
                items.method_10606(j, slot_item.method_7953(tag));
                blocks_sent_to_inv += item_to_place.method_7947();
                return true;
            }
        }
        for (int j = 0; j < 27; j++) {
            if (!used[j]) {
                class_2487 tag = item_to_place.method_7953(new class_2487());
                tag.method_10567("Slot", (byte) j);
                items.add(tag);
                blocks_sent_to_inv += item_to_place.method_7947();
                return true;
            }
        }
        return false;
    }
}
