/*
 * Overwrites the wand's bag and shulker placement so that matching goes through
 * StrictItemStackMatcher. place_into_bag fills a magic bag and first claims an empty bag for the
 * item. place_into_shulker edits the "Items" list in the shulker's BlockEntityTag: it tries a
 * matching bag, then merges into equal stacks or bags, then uses a free slot.
 */
package com.lanlara.kltytontoxhcrepair.mixin.bug.magicbag;

import com.lanlara.kltytontoxhcrepair.util.StrictItemStackMatcher;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.nicguzzo.wands.items.MagicBagItem;
import net.nicguzzo.wands.utils.WandUtils;
import net.nicguzzo.wands.wand.Wand;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(Wand.class)
public abstract class WandMagicBagStrictCompareMixin {
    @Shadow
    int blocks_sent_to_inv;

    @Shadow
    boolean stop_on_full_inventory;

    @Shadow
    boolean stop;

    @Overwrite
    boolean place_into_bag(class_1799 bag, class_1799 item_to_place) {
        class_1799 mb_item = MagicBagItem.getItem(bag);
        int total = MagicBagItem.getTotal(bag);
        // An empty bag with a total of 0 takes item_to_place as its item, so the match below
        // succeeds and only inc can still refuse.
        if (mb_item.method_7960() && total == 0) {
            MagicBagItem.setItem(bag, item_to_place);
            mb_item = item_to_place;
        }
        // blocks_sent_to_inv grows by the whole stack count, and only when inc accepts it.
        if (StrictItemStackMatcher.isSame(mb_item, item_to_place) && MagicBagItem.inc(bag, item_to_place.method_7947())) {
            this.blocks_sent_to_inv += item_to_place.method_7947();
            return true;
        }
        return false;
    }

    @Overwrite
    boolean place_into_shulker(class_1799 shulker, class_1799 item_to_place, boolean bag_only) {
        // A shulker with no tag gets nothing placed.
        if (shulker.method_7969() == null) {
            return false;
        }
        class_2487 shulker_tag = shulker.method_7911("BlockEntityTag");
        class_2499 shulker_items = shulker_tag.method_10554("Items", 10);
        // sh_slots marks which of the 27 slot indices are taken; the second pass fills it and the
        // free-slot search reads it.
        boolean[] sh_slots = new boolean[27];
        int item_count = item_to_place.method_7947();
        int len = shulker_items.size();
        for (int j = 0; j < len; j++) {
            class_2487 tag2 = shulker_items.method_10602(j);
            class_1799 slot_item = class_1799.method_7915(tag2);
            if (WandUtils.is_magicbag(slot_item)) {
                class_1799 bag_with_same_item = MagicBagItem.getItem(slot_item);
                // Only the first bag whose item strictly matches is tried; if that bag refuses,
                // break ends the search.
                if (StrictItemStackMatcher.isSame(bag_with_same_item, item_to_place)) {
                    if (place_into_bag(slot_item, item_to_place)) {
                        // method_7953 writes the changed bag back into its entry tag2, so the list
                        // in shulker_tag holds the new state.
                        slot_item.method_7953(tag2);
                        return true;
                    }
                    break;
                }
            }
        }
        // With bag_only set, only the bag pass runs, and the method returns false if that pass
        // fails.
        if (!bag_only) {
            int len2 = shulker_items.size();
            for (int j = 0; j < len2; j++) {
                class_2487 tag2 = shulker_items.method_10602(j);
                int slt = tag2.method_10571("Slot");
                if (slt >= 0 && slt < 27) {
                    sh_slots[slt] = true;
                }
                class_1799 slot_item = class_1799.method_7915(tag2);
                if (slot_item != null) {
                    if (StrictItemStackMatcher.isSame(item_to_place, slot_item)) {
                        int total = item_count + slot_item.method_7947();
                        // With a max of 64, placing 10 onto 30 gives 40, which fits: the entry
                        // becomes 40 and 10 is counted. Placing 40 onto 50 gives 90: the entry is
                        // filled to 64, 14 is counted and 26 carry on to later entries.
                        if (total <= slot_item.method_7914()) {
                            item_to_place.method_7939(total);
                            this.blocks_sent_to_inv += item_count;
                            shulker_items.method_10606(j, item_to_place.method_7953(tag2));
                            return true;
                        }
                        item_to_place.method_7939(slot_item.method_7914());
                        this.blocks_sent_to_inv += slot_item.method_7914() - slot_item.method_7947();
                        shulker_items.method_10606(j, item_to_place.method_7953(tag2));
                        item_count = total - slot_item.method_7914();
                    } else if (WandUtils.is_magicbag(slot_item) && place_into_bag(slot_item, item_to_place)) {
                        slot_item.method_7953(tag2);
                        return true;
                    }
                }
            }
            item_to_place.method_7939(item_count);
            if (item_count > 0) {
                int empty_slot = -1;
                for (int j = 0; j < 27; j++) {
                    if (!sh_slots[j]) {
                        empty_slot = j;
                        break;
                    }
                }
                if (empty_slot >= 0 && empty_slot < 27) {
                    class_2487 tag3 = item_to_place.method_7953(new class_2487());
                    tag3.method_10567("Slot", (byte) empty_slot);
                    shulker_items.add(tag3);
                    // Putting the list back under "Items" keeps the new entry in shulker_tag
                    // whether or not method_10554 returned the stored list.
                    shulker_tag.method_10566("Items", shulker_items);
                    return true;
                }
                // If no slot is free, stop is raised only when stop_on_full_inventory is set.
                if (this.stop_on_full_inventory) {
                    this.stop = true;
                }
                return false;
            }
        }
        return false;
    }
}
