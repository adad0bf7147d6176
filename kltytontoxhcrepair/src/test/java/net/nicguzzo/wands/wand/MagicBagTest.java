/*
 * Tests the magic bag and the wand's storing into bags and shulker-like stacks: which stacks a bag
 * slot accepts, strict matching in Compat.is_same, how MagicBagItem.setItem stores the bag's item,
 * and how Wand's place_into_bag and place_into_shulker take or refuse stacks. BAG is registered
 * once when the class loads, and Launch.launch runs once before the first test. The slot,
 * shulkerItems and shulker helpers build a stack whose BlockEntityTag holds the given Items list.
 * The shulker tests then read their results back from that same list or tag.
 */
package net.nicguzzo.wands.wand;

import static com.lanlara.kltytontoxhcrepair.ModFixesTest.ingots;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.loader.impl.Launch;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2595;
import net.minecraft.class_2338;
import net.minecraft.class_2246;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.nicguzzo.wands.items.MagicBagItem;
import net.nicguzzo.wands.menues.BagSlot;
import net.nicguzzo.wands.utils.Compat;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The magic bag fixes; in Wand's package, whose methods the wand calls from inside it. */
class MagicBagTest {
    static final MagicBagItem BAG = class_2378.method_10230(class_7923.field_41178, new class_2960("wands", "magic_bag"), new MagicBagItem(new class_1792.class_1793().method_7889(1)));

    @BeforeAll
    static void start() {
        Launch.launch();
    }

    /**
     * Builds a bag already holding item. setItem records only one copy of the item, so the item's
     * count is added separately through inc. For example, bagOf(ingots(3, 0)) gives a total of 3,
     * which is the starting total that placeIntoShulkerWritesTheBagBack raises to 7.
     */
    static class_1799 bagOf(class_1799 item) {
        class_1799 bag = new class_1799(BAG);
        MagicBagItem.setItem(bag, item);
        MagicBagItem.inc(bag, item.method_7947());
        return bag;
    }

    @Test
    void bagSlotAcceptsOnlyStackableStrictMatches() {
        // A bag with no item yet accepts ingots but refuses the empty stack and another item.
        BagSlot empty = new BagSlot(new class_2595(class_2338.field_10980, class_2246.field_10034.method_9564()), 0, 0, 0, new class_1799(BAG));
        assertTrue(empty.method_7680(ingots(1, 0)));
        assertFalse(empty.method_7680(class_1799.field_8037));
        assertFalse(empty.method_7680(new class_1799(class_1802.field_8475)));
        // Once the bag holds ingots(3, 0), only ingots with the same second argument pass;
        // ingots(1, 7) is refused.
        empty.bag = bagOf(ingots(3, 0));
        assertTrue(empty.method_7680(ingots(1, 0)));
        assertFalse(empty.method_7680(ingots(1, 7)));
    }

    @Test
    void isSameIsStrict() {
        // The count is ignored but the second argument of ingots is not, and two empty stacks
        // never count as the same.
        assertTrue(Compat.is_same(ingots(1, 7), ingots(5, 7)));
        assertFalse(Compat.is_same(ingots(1, 7), ingots(1, 0)));
        assertFalse(Compat.is_same(class_1799.field_8037, class_1799.field_8037));
    }

    @Test
    void setItemStoresASingleCopy() {
        class_1799 bag = new class_1799(BAG);
        class_1799 item = ingots(5, 7);
        MagicBagItem.setItem(bag, item);
        // Storing leaves the caller's stack untouched, so its count stays 5.
        assertEquals(5, item.method_7947());
        // The stored tag equals a count-1 save of the same item, whatever the count passed in.
        assertEquals(ingots(1, 7).method_7953(new class_2487()), bag.method_7969().method_10562("item"));
        // Setting the empty stack removes the item key rather than storing an empty entry.
        MagicBagItem.setItem(bag, class_1799.field_8037);
        assertFalse(bag.method_7969().method_10545("item"));
        class_1799 notBag = ingots(1, 0);
        // A stack that is not a bag is left without any tag.
        MagicBagItem.setItem(notBag, item);
        assertNull(notBag.method_7969());
    }

    @Test
    void placeIntoBagTakesOnlyStrictMatches() {
        Wand wand = new Wand();
        class_1799 bag = new class_1799(BAG);
        assertTrue(wand.place_into_bag(bag, ingots(4, 0)));
        assertEquals(4, MagicBagItem.getTotal(bag));
        // Mismatched stacks are refused and the total stays 4. blocks_sent_to_inv counts only the
        // 4 ingots that were placed.
        assertFalse(wand.place_into_bag(bag, ingots(1, 7)));
        assertFalse(wand.place_into_bag(bag, new class_1799(class_1802.field_8107)));
        assertEquals(4, MagicBagItem.getTotal(bag));
        assertEquals(4, wand.blocks_sent_to_inv);
    }

    @Test
    void placeIntoShulkerMergesThenFillsTheLowestFreeSlot() {
        Wand wand = new Wand();
        // Slot 2 holds 60 ingots. Adding 10 tops it up to 64, and the remaining 6 go into slot 0,
        // the lowest free slot, which is appended as the list's second entry.
        class_2499 items = shulkerItems(slot(2, ingots(60, 0)));
        assertTrue(wand.place_into_shulker(shulker(items), ingots(10, 0), false));
        assertEquals(slot(2, ingots(64, 0)), items.get(0));
        assertEquals(slot(0, ingots(6, 0)), items.get(1));
    }

    @Test
    void placeIntoShulkerWritesTheBagBack() {
        Wand wand = new Wand();
        // Slot 0 holds a bag of 3 ingots and slot 1 an empty bag. The 4 ingots merge into the
        // first bag for a total of 7, which is written back into the list. Then ingots(2, 7) don't
        // match that bag and go into the empty one.
        class_2499 items = shulkerItems(slot(0, bagOf(ingots(3, 0))), slot(1, new class_1799(BAG)));
        assertTrue(wand.place_into_shulker(shulker(items), ingots(4, 0), true));
        assertEquals(7, MagicBagItem.getTotal(class_1799.method_7915(items.method_10602(0))));
        assertTrue(wand.place_into_shulker(shulker(items), ingots(2, 7), false));
        assertEquals(2, MagicBagItem.getTotal(class_1799.method_7915(items.method_10602(1))));
    }

    @Test
    void placeIntoShulkerWithNoItemsListKeepsTheItem() {
        Wand wand = new Wand();
        class_1799 shulker = shulker(shulkerItems());
        // Removes the Items list, so the expected result is a new list holding the 5 ingots in
        // slot 0.
        shulker.method_7911("BlockEntityTag").method_10551("Items");
        assertTrue(wand.place_into_shulker(shulker, ingots(5, 0), false));
        assertEquals(shulkerItems(slot(0, ingots(5, 0))), shulker.method_7911("BlockEntityTag").method_10554("Items", 10));
    }

    @Test
    void fullShulkerFailsAndStops() {
        Wand wand = new Wand();
        wand.stop_on_full_inventory = true;
        class_2499 items = shulkerItems();
        // All 27 slots hold another item, so nothing can merge and no slot is free.
        for (int i = 0; i < 27; i++) items.add(slot(i, new class_1799(class_1802.field_8107)));
        // The call fails, the list keeps its 27 entries, and because stop_on_full_inventory is set
        // the wand's stop flag is raised.
        assertFalse(wand.place_into_shulker(shulker(items), ingots(1, 0), false));
        assertEquals(27, items.size());
        assertTrue(wand.stop);
    }

    /**
     * Saves the stack to a tag and adds its slot index. The index is cast to a byte, which holds
     * the 0 to 26 used here.
     */
    static class_2487 slot(int slot, class_1799 stack) {
        class_2487 tag = stack.method_7953(new class_2487());
        tag.method_10567("Slot", (byte) slot);
        return tag;
    }

    static class_2499 shulkerItems(class_2487... tags) {
        class_2499 items = new class_2499();
        for (class_2487 tag : tags) items.add(tag);
        return items;
    }

    static class_1799 shulker(class_2499 items) {
        // A plain new item stands in for the shulker. The tests rely only on its BlockEntityTag,
        // whose Items entry is the list passed in.
        class_1799 shulker = new class_1799(new class_1792(new class_1792.class_1793().method_7889(1)));
        shulker.method_7911("BlockEntityTag").method_10566("Items", items);
        return shulker;
    }
}
