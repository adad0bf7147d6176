/*
 * Each test builds its case in a new level with the target mod's own classes: blocks placed with
 * their block entity at a position above the origin, and iron ingot stacks, tagged or plain, as
 * the goods. Several checks compare counts before and after; the hopper's private cooldown is read
 * by reflection, and the JEI check asks Mixin's class info cache.
 */
package com.lanlara.kltytontoxhcrepair;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tom.storagemod.block.InventoryCableConnectorBlock;
import com.tom.storagemod.tile.BasicInventoryHopperBlockEntity;

import java.lang.reflect.Field;

import mezz.jei.fabric.platform.RenderHelper;
import net.darkhax.botanypots.block.BlockEntityBotanyPot;
import net.enderitemc.enderitemod.tools.EnderiteBow;
import net.fabricmc.loader.impl.Launch;
import net.mehvahdjukaar.supplementaries.common.items.QuiverItem;
import net.mehvahdjukaar.supplementaries.common.utils.SoapWashableHelper;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_3445;
import net.minecraft.class_3468;
import net.minecraft.class_3965;
import net.satisfy.farm_and_charm.core.block.MincerBlock;
import net.satisfy.farm_and_charm.core.block.entity.MincerBlockEntity;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.ClassInfo;

/** The fixes for the mincer, soap, botany pots, hoppers, bow and JEI. */
public class ModFixesTest {
    static final class_2338 POS = new class_2338(0, 1, 0);
    final class_3218 level = new class_3218();
    final class_3222 player = new class_3222(level, "Steve");

    @BeforeAll
    static void start() {
        Launch.launch();
    }

    /** Iron ingots, tagged with a mark unless it is 0. */
    public static class_1799 ingots(int count, int mark) {
        class_1799 stack = new class_1799(class_1802.field_8695, count);
        // A nonzero mark makes the stack unequal to a plain one of the same item only through its
        // tags, which the mincer test relies on.
        if (mark != 0) stack.method_7948().method_10569("mark", mark);
        return stack;
    }

    <T extends class_2586> T place(class_2248 block, T be) {
        // The block state goes in before the block entity is added, so the entity lands where its
        // block already stands.
        level.method_8652(be.method_11016(), block.method_9564(), 3);
        level.method_8438(be);
        return be;
    }

    class_2595 chest(class_2338 pos) {
        return place(class_2246.field_10034, new class_2595(pos, class_2246.field_10034.method_9564()));
    }

    static int count(class_2595 chest) {
        int total = 0;
        // Sums every slot, so where the items sit in the chest does not matter.
        for (int i = 0; i < chest.method_5439(); i++) total += chest.method_5438(i).method_7947();
        return total;
    }

    @Test
    void mincerAcceptsOnlyItsInputOfTheSameItem() {
        MincerBlock block = new MincerBlock();
        MincerBlockEntity mincer = place(block, new MincerBlockEntity(POS, block.method_9564()));
        // Only slot 0 takes the input; slot 1 refuses even an ingot.
        assertTrue(mincer.method_5437(0, ingots(1, 0)));
        assertFalse(mincer.method_5437(1, ingots(1, 0)));
        mincer.method_5447(0, ingots(1, 0));
        // Once slot 0 holds ingots it refuses another item but still takes more ingots.
        assertFalse(mincer.method_5437(0, new class_1799(class_1802.field_8107)));
        assertTrue(mincer.method_5437(0, ingots(1, 0)));

        // The same item with other tags no longer counts as the input's.
        class_1799 held = ingots(3, 7);
        player.method_6122(class_1268.field_5808, held);
        class_3965 hit = new class_3965(POS, class_2350.field_11036);
        // The tagged stack of three is refused whole: field_5811 comes back, the hand keeps 3 and
        // the mincer stays at 1.
        assertEquals(class_1269.field_5811, new class_3225().method_14262(player, level, held, class_1268.field_5808, hit));
        assertEquals(3, held.method_7947());
        assertEquals(1, mincer.method_5438(0).method_7947());
        player.method_6122(class_1268.field_5808, held = ingots(3, 0));
        new class_3225().method_14262(player, level, held, class_1268.field_5808, hit);
        // Plain ingots merge: the 1 already there plus all 3 held gives 4.
        assertEquals(4, mincer.method_5438(0).method_7947());
        mincer.method_5438(0).method_7939(64);
        // At 64 the slot refuses even a matching ingot.
        assertFalse(mincer.method_5437(0, ingots(1, 0)));
    }

    @Test
    void soapWashingKeepsTheContentsOnce() {
        chest(POS).method_5447(3, ingots(5, 0));
        class_2248 washed = new class_2248();
        // The new block keeps the chest's block entity: the 5 ingots must be in it exactly once,
        // still in the entity and none dropped.
        SoapWashableHelper.replaceWithBlockEntity(level, POS, washed, washed.method_9564());
        assertEquals(washed, level.method_8320(POS).method_26204());
        assertEquals(5, count((class_2595) level.method_8321(POS)));
        assertTrue(level.drops.isEmpty());
    }

    @Test
    void botanyPotExportBacksOff() {
        BlockEntityBotanyPot pot = place(class_2246.field_10340, new BlockEntityBotanyPot(POS, class_2246.field_10340.method_9564()));
        class_2595 below = chest(POS.method_10074());
        // This first export runs with the pot empty; the ten ingots go into slot 5 only
        // afterwards.
        pot.attemptExport();
        pot.getInventory().method_5447(5, ingots(10, 0));
        // After that first call, four calls move nothing and the next two move 2 ingots between
        // them.
        exports(pot, 4, 0);
        exports(pot, 2, 2);
        // Into a full chest the export fails, so the next four calls are skipped even once there is room.
        for (int i = 0; i < 27; i++) below.method_5447(i, new class_1799(class_1802.field_8107, 64));
        exports(pot, 1, 0);
        below.method_5447(0, class_1799.field_8037);
        exports(pot, 4, 0);
        exports(pot, 2, 2);
    }

    /**
     * Checks only the net change in slot 5 over all the calls, not which call moved items.
     */
    static void exports(BlockEntityBotanyPot pot, int calls, int moved) {
        int stored = pot.getInventory().method_5438(5).method_7947();
        for (int i = 0; i < calls; i++) pot.attemptExport();
        assertEquals(stored - moved, pot.getInventory().method_5438(5).method_7947());
    }

    @Test
    void hopperBesideABotanyPotWaitsLonger() throws Exception {
        InventoryCableConnectorBlock block = new InventoryCableConnectorBlock();
        BasicInventoryHopperBlockEntity hopper = place(block, new BasicInventoryHopperBlockEntity(POS, block.method_9564()));
        // cooldown is private, so it is read through reflection.
        Field cooldown = BasicInventoryHopperBlockEntity.class.getDeclaredField("cooldown");
        cooldown.setAccessible(true);
        chest(POS.method_10074());
        hopper.updateServer();
        assertEquals(5, cooldown.getInt(hopper));
        // The pot takes the chest's position, replacing it.
        place(class_2246.field_10340, new BlockEntityBotanyPot(POS.method_10074(), class_2246.field_10340.method_9564()));
        // Five ticks of cooldown run out, then the next move fails beside the pot.
        for (int i = 0; i < 6; i++) hopper.updateServer();
        // 40 against the 5 seen beside the chest: the failed move next to the pot set the longer
        // wait.
        assertEquals(40, cooldown.getInt(hopper));
    }

    @Test
    void bowTakesQuiverArrowsFromTheQuiver() {
        EnderiteBow bow = new EnderiteBow(new class_1792.class_1793().method_7895(384));
        class_1799 quiver = new class_1799(new QuiverItem(new class_1792.class_1793().method_7889(1)));
        class_2499 arrows = new class_2499();
        arrows.add(new class_1799(class_1802.field_8107, 10).method_7953(new class_2487()));
        // The ten arrows go into the quiver as a tag list under Items.
        quiver.method_7948().method_10566("Items", arrows);
        player.method_31548().method_5447(0, quiver);
        bow.method_7840(new class_1799(bow), level, player, 71980);
        // One arrow leaves the quiver's selected stack, 10 to 9, and the bow's stat entry rises to
        // 1.
        assertEquals(9, QuiverItem.getQuiverDataOrThrow(quiver).getSelected().method_7947());
        assertEquals(1, player.stats.get(new class_3445<>(class_3468.field_15372, (class_1792) bow)));

        class_1799 loose = new class_1799(class_1802.field_8107, 10);
        player.method_31548().method_5447(0, loose);
        // Same call with loose arrows in slot 0 instead: they drop from 10 to 9.
        bow.method_7840(new class_1799(bow), level, player, 71980);
        assertEquals(9, loose.method_7947());
    }

    @Test
    void jeiRenderHelperMixinApplies() {
        new RenderHelper();
        // Mixin records a mixin as applied once its target has loaded with it.
        assertFalse(ClassInfo.fromCache("com/lanlara/kltytontoxhcrepair/mixin/bug/jei/JEIRenderHelperMixin").getAppliedMixins().isEmpty());
    }
}
