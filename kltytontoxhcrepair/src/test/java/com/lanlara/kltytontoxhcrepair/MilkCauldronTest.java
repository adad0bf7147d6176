/*
 * Each test places one block state at the origin, puts a stack in the player's main hand and runs
 * the use through class_3225, then checks the block, the hand and the returned result. The liquid
 * and container tables come from the common config; tests that change them go through configure,
 * and the startup values are put back after each test. Level and player are instance fields, so
 * every test method gets new ones under JUnit's default per-method instance.
 */
package com.lanlara.kltytontoxhcrepair;

import static com.lanlara.kltytontoxhcrepair.block.state.properties.LiquidStringProperty.LIQUID_TYPE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanlara.kltytontoxhcrepair.config.KltytontoxhcrepairConfig;
import com.lanlara.kltytontoxhcrepair.util.ModConfigHelper;

import java.util.List;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.loader.impl.Launch;
import net.hibiscus.naturespirit.registration.NSMiscBlocks;
import net.hibiscus.naturespirit.registration.NSWoods;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_3965;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MilkCauldronTest {
    static final class_2338 POS = new class_2338(0, 0, 0);
    static final class_3965 HIT = new class_3965(POS, class_2350.field_11036);
    static final List<? extends String> REMAINDERS = List.of("minecraft:milk_bucket;minecraft:bucket", "minecraft:water_bucket;minecraft:iron_ingot");
    static final List<? extends String> GROUPS = List.of("cow_milk;minecraft:milk_bucket", "water;minecraft:water_bucket");
    final class_3218 level = new class_3218();
    final class_3222 player = new class_3222(level, "Steve");

    static List<? extends String> remainders;
    static List<? extends String> groups;

    @BeforeAll
    static void start() {
        Launch.launch();
        // Read before any test edits the config, so these are the startup values restoreConfig
        // puts back.
        remainders = KltytontoxhcrepairConfig.COMMON.remainderMappings.get();
        groups = KltytontoxhcrepairConfig.COMMON.liquidGroups.get();
    }

    @AfterEach
    void restoreConfig() {
        configure(remainders, groups);
    }

    static void configure(List<? extends String> remainders, List<? extends String> groups) {
        KltytontoxhcrepairConfig.COMMON.remainderMappings.set(remainders);
        KltytontoxhcrepairConfig.COMMON.liquidGroups.set(groups);
        // Both lists are set before refreshCache, so the rebuilt cache sees the new mappings and
        // groups together.
        ModConfigHelper.refreshCache();
    }

    class_1269 use(class_2680 state, class_1799 held) {
        level.method_8652(POS, state, 3);
        player.method_6122(class_1268.field_5808, held);
        // The same stack is put in the hand and passed in, so assertSame can later tell whether
        // the hand still holds it.
        return new class_3225().method_14262(player, level, held, class_1268.field_5808, HIT);
    }

    static class_2680 milk(String liquid) {
        return NSMiscBlocks.MILK_CAULDRON.method_9564().method_11657(LIQUID_TYPE, liquid);
    }

    @Test
    void milkCauldronStatesHoldTheConfiguredLiquids() {
        // A fresh milk cauldron has no liquid, and cow_milk must be a legal value of the property.
        assertEquals("none", NSMiscBlocks.MILK_CAULDRON.method_9564().method_11654(LIQUID_TYPE));
        assertTrue(LIQUID_TYPE.method_11898().contains("cow_milk"));
    }

    @Test
    void pourFillsTheCauldronAndGivesTheContainerBack() {
        assertEquals(class_1269.field_21466, use(class_2246.field_10593.method_9564(), new class_1799(class_1802.field_8103)));
        assertEquals(milk("cow_milk"), level.method_8320(POS));
        assertSame(class_1802.field_8550, player.method_6047().method_7909());

        // In creative the cauldron still fills, but the hand keeps the very same stack at its
        // count of 1.
        player.creative = true;
        class_1799 held = new class_1799(class_1802.field_8103);
        use(class_2246.field_10593.method_9564(), held);
        assertEquals(milk("cow_milk"), level.method_8320(POS));
        assertSame(held, player.method_6047());
        assertEquals(1, held.method_7947());
    }

    @Test
    void pourWithAnUnknownContainerUsesUpOneItem() {
        // The remainder names an item id that does not exist, so no container comes back; the pour
        // still fills and takes one from the two held.
        configure(List.of("minecraft:milk_bucket;minecraft:no_such_bucket"), GROUPS);
        class_1799 held = new class_1799(class_1802.field_8103, 2);
        use(class_2246.field_10593.method_9564(), held);
        assertEquals(milk("cow_milk"), level.method_8320(POS));
        assertSame(held, player.method_6047());
        assertEquals(1, held.method_7947());
    }

    @Test
    void pourFromAStackUsesUpOneItemAndStoresTheContainer() {
        // The iron ingot becomes the cow_milk item with a remainder; with three held, one is used
        // and the container goes into the inventory since the hand still holds two.
        configure(List.of("minecraft:iron_ingot;minecraft:bucket"), List.of("cow_milk;minecraft:iron_ingot"));
        class_1799 held = new class_1799(class_1802.field_8695, 3);
        use(class_2246.field_10593.method_9564(), held);
        assertEquals(milk("cow_milk"), level.method_8320(POS));
        assertSame(held, player.method_6047());
        assertEquals(2, held.method_7947());
        assertTrue(player.method_31548().containsAny(class_1802.field_8550));
    }

    @Test
    void pourOnTheClientChangesNothing() {
        // The client asks the same callback before the block.
        class_1937 client = new class_1937(true);
        class_1657 local = new class_1657(client, "Steve");
        class_1799 held = new class_1799(class_1802.field_8103);
        local.method_6122(class_1268.field_5808, held);
        client.method_8652(POS, class_2246.field_10593.method_9564(), 3);
        // On the client the callback returns field_5812 and changes neither the block nor the
        // stack.
        assertEquals(class_1269.field_5812, UseBlockCallback.EVENT.invoker().interact(local, client, class_1268.field_5808, HIT));
        assertEquals(class_2246.field_10593.method_9564(), client.method_8320(POS));
        assertSame(held, local.method_6047());
        assertEquals(1, held.method_7947());
    }

    @Test
    void takeOutGivesTheFilledItemOrEndsTheUse() {
        // Taking out: the container on a cow_milk cauldron empties it and the hand gets the filled
        // item.
        assertEquals(class_1269.field_21466, use(milk("cow_milk"), new class_1799(class_1802.field_8550)));
        assertEquals(class_2246.field_10593.method_9564(), level.method_8320(POS));
        assertSame(class_1802.field_8103, player.method_6047().method_7909());

        // The iron ingot is a container only for water.
        configure(REMAINDERS, GROUPS);
        class_1799 held = new class_1799(class_1802.field_8695);
        assertEquals(class_1269.field_5811, use(milk("cow_milk"), held));
        assertEquals(milk("cow_milk"), level.method_8320(POS));
        assertSame(held, player.method_6047());
    }

    @Test
    void cheeseBucketMakesACheeseCauldron() {
        // The cheese bucket gives the cheese cauldron's own default state rather than a milk
        // cauldron state, and still leaves field_8550 in the hand.
        use(class_2246.field_10593.method_9564(), new class_1799(NSMiscBlocks.CHEESE_BUCKET));
        assertEquals(NSMiscBlocks.CHEESE_CAULDRON.method_9564(), level.method_8320(POS));
        assertSame(class_1802.field_8550, player.method_6047().method_7909());
    }

    @Test
    void strippingKeepsEveryPropertyAndDamagesTheAxe() {
        class_2248[][] pairs = {{NSWoods.JOSHUA.getLog(), NSWoods.JOSHUA.getStrippedLog()}, {NSMiscBlocks.ALLUAUDIA, NSMiscBlocks.STRIPPED_ALLUAUDIA}};
        for (class_2248[] pair : pairs) {
            // A new axe per pair, so each damage check starts from 0.
            class_1799 axe = new class_1799(class_1802.field_8475);
            assertEquals(class_1269.field_21466, use(allFalse(pair[0]), axe));
            // Every property set on the log must arrive unchanged on the stripped block.
            assertEquals(allFalse(pair[1]), level.method_8320(POS));
            assertEquals(1, axe.method_7919());
        }
    }

    /** Every property set away from its default, so that a property left behind shows. */
    static class_2680 allFalse(class_2248 block) {
        class_2680 state = block.method_9564();
        for (class_2769<?> property : block.method_9595().method_11659()) {
            // The cast assumes every property is a class_2746, and the count check below pins both
            // blocks to 8.
            state = state.method_11657((class_2746) property, false);
        }
        assertEquals(8, block.method_9595().method_11659().size());
        return state;
    }
}
