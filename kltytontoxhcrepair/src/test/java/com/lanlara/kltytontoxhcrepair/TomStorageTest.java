/*
 * Builds small storage networks in a level that starts at game time 1000 and checks the storage
 * mod's blocks: how connectors merge chests, trims, cables and linked inventories, how level
 * emitters compare a count, how terminals find a beacon level, and how terminal access gets
 * blocked when a terminal is shared, reopened too soon, used too often or scanned. Helpers place a
 * block state and its block entity together, and updateServer is called by hand, so each test
 * fixes the order in which parts find one another. Access rules are read from the menu's removed
 * flag, canInteractWith and the messages players get, with the game time moved between steps.
 */
package com.lanlara.kltytontoxhcrepair;

import static org.junit.jupiter.api.Assertions.*;

import com.lanlara.kltytontoxhcrepair.mixin.bug.tom.ITerminalSyncManager;
import com.lanlara.kltytontoxhcrepair.network.ModNetwork;
import com.lanlara.kltytontoxhcrepair.util.HackerBoy;
import com.tom.storagemod.Content;
import com.tom.storagemod.block.IInventoryCable;
import com.tom.storagemod.block.ITrim;
import com.tom.storagemod.block.InventoryCableConnectorBlock;
import com.tom.storagemod.block.LevelEmitterBlock;
import com.tom.storagemod.gui.CraftingTerminalMenu;
import com.tom.storagemod.gui.StorageTerminalMenu;
import com.tom.storagemod.tile.InventoryCableConnectorBlockEntity;
import com.tom.storagemod.tile.InventoryConnectorBlockEntity;
import com.tom.storagemod.tile.LevelEmitterBlockEntity;
import com.tom.storagemod.tile.StorageTerminalBlockEntity;
import com.tom.storagemod.util.InfoHandler;
import com.tom.storagemod.util.MergedStorage;
import com.tom.storagemod.util.StoredItemStack;

import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.transfer.v1.item.InventoryStorage;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.loader.impl.Launch;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TomStorageTest {
    static final class_2248 CABLE = new Cable(), TRIM = new Trim();
    static final class_1792 IRON = class_1802.field_8695, ARROW = class_1802.field_8107;

    static class Cable extends class_2248 implements IInventoryCable {
        /**
         * Returns all six neighbours, so this cable joins in every direction.
         */
        public List<class_2338> next(class_1937 level, class_2680 state, class_2338 pos) {
            return Stream.of(class_2350.values()).map(pos::method_10093).toList();
        }
    }

    static class Trim extends class_2248 implements ITrim {
    }

    @BeforeAll
    static void start() {
        Launch.launch();
    }

    static class_3218 level() {
        class_3218 level = new class_3218();
        // Every test starts here; link ages and block windows below count from 1000.
        level.setGameTime(1000);
        return level;
    }

    static class_3222 player(class_3218 level, String name) {
        class_3222 player = new class_3222(level, name);
        level.method_18207(player);
        return player;
    }

    static <T extends class_2586> T put(class_1937 level, class_2338 pos, class_2680 state, T be) {
        level.method_8652(pos, state, 3);
        // Null places a plain block such as a cable, trim or beacon part with no entity.
        if (be != null) level.method_8438(be);
        return be;
    }

    static class_2595 chest(class_1937 level, class_2338 pos, class_2745 type, class_1799 stack) {
        class_2680 state = class_2246.field_10034.method_9564().method_11657(class_2281.field_10770, type);
        class_2595 chest = put(level, pos, state, new class_2595(pos, state));
        chest.method_5447(0, stack);
        return chest;
    }

    static InventoryConnectorBlockEntity connector(class_1937 level, class_2338 pos) {
        class_2680 state = Content.connector.get().method_9564();
        return put(level, pos, state, new InventoryConnectorBlockEntity(pos, state));
    }

    static long count(Storage<ItemVariant> storage, class_1792 item) {
        // Only simulates, so counting leaves the storage as it was; a missing storage counts as 0.
        return storage == null ? 0 : storage.simulateExtract(ItemVariant.of(new class_1799(item)), 1000, null);
    }

    /** A terminal on a connector beside a chest of 64 iron, its network found. */
    static StorageTerminalBlockEntity terminal(class_1937 level, class_2338 pos) {
        connector(level, pos.method_10074());
        chest(level, pos.method_10069(1, -1, 0), class_2745.field_12569, new class_1799(IRON, 64));
        StorageTerminalBlockEntity terminal = put(level, pos, class_2246.field_10340.method_9564(), new StorageTerminalBlockEntity(pos, null));
        ((InventoryConnectorBlockEntity) level.method_8321(pos.method_10074())).updateServer();
        // Runs after the connector's update, so the terminal finds a network already holding the
        // chest's 64 iron.
        terminal.updateServer();
        return terminal;
    }

    static StorageTerminalMenu open(StorageTerminalBlockEntity terminal, class_1657 player) {
        StorageTerminalMenu menu = (StorageTerminalMenu) terminal.method_17357(1, player.method_31548(), player);
        // A refused open returns null, and then no menu is opened.
        if (menu != null) player.openMenu(menu);
        return menu;
    }

    static boolean told(class_1657 player, String text) {
        return player.messages.stream().anyMatch(m -> m.getString().contains(text));
    }

    /**
     * A block at pos with the given number of square layers under it, layer i spanning -i to i on
     * x and z, so 4 layers end in a 9 by 9 square.
     */
    static void beacon(class_1937 level, class_2338 pos, int layers) {
        put(level, pos, class_2246.field_10327.method_9564(), null);
        for (int i = 1; i <= layers; i++) {
            for (int dx = -i; dx <= i; dx++) {
                for (int dz = -i; dz <= i; dz++) put(level, pos.method_10069(dx, -i, dz), class_2246.field_10205.method_9564(), null);
            }
        }
    }

    static StoredItemStack stored(class_1792 item) {
        return new StoredItemStack(ItemVariant.of(new class_1799(item)));
    }

    @Test
    void connectorMergesFreshLinksAndInventoriesThroughTrims() {
        class_3218 level = level();
        InventoryConnectorBlockEntity c = connector(level, class_2338.field_10980);
        put(level, new class_2338(1, 0, 0), TRIM.method_9564(), null);
        // A double chest: the left half's other half lies east of it when facing north.
        chest(level, new class_2338(2, 0, 0), class_2745.field_12574, new class_1799(IRON, 1));
        // Both halves lie past the trim at x 1, and their 1 and 2 iron both count, giving 3.
        chest(level, new class_2338(3, 0, 0), class_2745.field_12571, new class_1799(IRON, 2));
        // Six trims along z link the connector to the arrow chests at distances 7 and 8.
        for (int z = 1; z < 7; z++) put(level, new class_2338(0, 0, z), TRIM.method_9564(), null);
        // Distance 8 is out of invRange 8.
        chest(level, new class_2338(0, 0, 7), class_2745.field_12569, new class_1799(ARROW, 1));
        chest(level, new class_2338(0, 0, 8), class_2745.field_12569, new class_1799(ARROW, 2));
        MergedStorage loop = new MergedStorage();
        loop.add(c.getInventory());
        // At game time 1000 these links are 0, 40, 41, 0 and 0 ticks old; the 10 and 20 arrows
        // count and the 40 does not, so 40 ticks is the oldest kept.
        long[] times = {1000, 960, 959, 1000, 1000};
        List<Storage<ItemVariant>> linked = List.of(storage(new class_1799(ARROW, 10)), storage(new class_1799(ARROW, 20)),
                storage(new class_1799(ARROW, 40)), loop, loop);
        for (int i = 0; i < 5; i++) {
            InventoryConnectorBlockEntity.LinkedInv inv = new InventoryConnectorBlockEntity.LinkedInv();
            Storage<ItemVariant> storage = linked.get(i);
            inv.time = times[i];
            inv.handler = () -> storage;
            c.addLinked(inv);
        }
        c.updateServer();
        assertEquals(3, count(c.getInventory(), IRON));
        // 1 from the chest at distance 7, 10 and 20 from the fresh links.
        assertEquals(1 + 10 + 20, count(c.getInventory(), ARROW));
        // The loop links still leave one InfoHandler.INSTANCE in the merged storages.
        assertEquals(1, ((MergedStorage) c.getInventory()).getStorages().stream().filter(s -> s == InfoHandler.INSTANCE).count());
    }

    static Storage<ItemVariant> storage(class_1799 stack) {
        class_2595 chest = new class_2595(class_2338.field_10980, class_2246.field_10034.method_9564());
        chest.method_5447(0, stack);
        return InventoryStorage.of(chest, null);
    }

    @Test
    void cableConnectorRelinksToTheConnectorItsCablesReach() {
        class_3218 level = level();
        InventoryConnectorBlockEntity c1 = connector(level, new class_2338(0, 10, 0));
        put(level, new class_2338(1, 10, 0), CABLE.method_9564(), null);
        chest(level, new class_2338(3, 10, 0), class_2745.field_12569, new class_1799(IRON, 3));
        class_2338 pos = new class_2338(2, 10, 0);
        class_2680 state = new InventoryCableConnectorBlock().method_9564().method_11657(InventoryCableConnectorBlock.FACING, class_2350.field_11034);
        InventoryCableConnectorBlockEntity cc = put(level, pos, state, new InventoryCableConnectorBlockEntity(pos, state));
        // The cable connector updates first; then c1 finds the chest's 3 iron through the cable
        // and the cable connector.
        cc.updateServer();
        c1.updateServer();
        assertEquals(3, count(c1.getInventory(), IRON));
        assertEquals(3, count(cc, IRON));
        // Breaking the cable cuts c1 off, and the new c2 is the connector the cable connector
        // reaches now.
        level.method_8652(new class_2338(1, 10, 0), class_2246.field_10124.method_9564(), 3);
        InventoryConnectorBlockEntity c2 = connector(level, pos.method_10084());
        cc.updateServer();
        c1.updateServer();
        c2.updateServer();
        assertEquals(0, count(c1.getInventory(), IRON));
        assertEquals(3, count(c2.getInventory(), IRON));
    }

    static LevelEmitterBlockEntity emitter(class_1937 level, class_2338 pos, class_1799 filter, int count, boolean lessThan) {
        class_2680 state = new LevelEmitterBlock().method_9564().method_11657(LevelEmitterBlock.FACING, class_2350.field_11036)
                .method_11657(LevelEmitterBlock.POWERED, false);
        LevelEmitterBlockEntity emitter = put(level, pos, state, new LevelEmitterBlockEntity(pos, state));
        emitter.setSettings(filter, count, lessThan);
        emitter.updateServer();
        return emitter;
    }

    static boolean powered(class_1937 level, class_2338 pos) {
        return level.method_8320(pos).method_11654(LevelEmitterBlock.POWERED);
    }

    @Test
    void levelEmitterPowersWhenTheStorageBehindHoldsMore() {
        class_3218 level = level();
        class_2338 pos = new class_2338(0, 20, 0);
        chest(level, pos.method_10074(), class_2745.field_12569, new class_1799(IRON, 5));
        // 5 iron, threshold 4, lessThan false: 5 is more than 4, so it powers.
        emitter(level, pos, new class_1799(IRON), 4, false);
        assertTrue(powered(level, pos));
        assertEquals(2, level.neighborUpdates.size());
    }

    @Test
    void levelEmitterReadsTheNetworkThroughCablesAndTurnsOffWithoutFilter() {
        class_3218 level = level();
        class_2338 pos = new class_2338(0, 30, 0);
        // The emitter touches only the cable; the count reaches it through the connector at x 1
        // from the chest at x 2.
        put(level, pos.method_10074(), CABLE.method_9564(), null);
        connector(level, new class_2338(1, 29, 0));
        chest(level, new class_2338(2, 29, 0), class_2745.field_12569, new class_1799(IRON, 5));
        // The comparisons are strict both ways: 5 < 6 powers, 5 > 5 and 5 < 5 do not, and 5 > 4
        // does.
        LevelEmitterBlockEntity emitter = emitter(level, pos, new class_1799(IRON), 6, true);
        assertTrue(powered(level, pos));
        emitter.setSettings(new class_1799(IRON), 5, false);
        emitter.updateServer();
        assertFalse(powered(level, pos));
        emitter.setSettings(new class_1799(IRON), 5, true);
        emitter.updateServer();
        assertFalse(powered(level, pos));
        emitter.setSettings(new class_1799(IRON), 4, false);
        emitter.updateServer();
        assertTrue(powered(level, pos));
        // An empty filter turns it off whatever count and mode are set.
        emitter.setSettings(class_1799.field_8037, 4, true);
        emitter.updateServer();
        assertFalse(powered(level, pos));
    }

    @Test
    void terminalTakesTheHighestBeaconLevelWithin8Blocks() {
        class_3218 level = level();
        class_2338 pos = new class_2338(0, 40, 0);
        StorageTerminalBlockEntity terminal = put(level, pos, class_2246.field_10340.method_9564(), new StorageTerminalBlockEntity(pos, null));
        // 9 blocks away along z, so even 4 layers leave the level at 0.
        beacon(level, pos.method_10069(0, 0, -9), 4);
        terminal.updateServer();
        assertEquals(0, terminal.getBeaconLevel());
        // The 2-layer beacon at offset (8, 8, 8) is in range, so 8 on each axis still counts, and
        // the highest level, 2, is taken.
        beacon(level, pos.method_10069(-8, 0, 0), 1);
        beacon(level, pos.method_10069(8, 8, 8), 2);
        terminal.updateServer();
        assertEquals(2, terminal.getBeaconLevel());
    }

    @Test
    void openingATerminalAnotherPlayerHasOpenBlocksItForEveryone() {
        class_3218 level = level();
        class_3222 a = player(level, "a"), b = player(level, "b");
        StorageTerminalBlockEntity terminal = terminal(level, new class_2338(0, 50, 0));
        StorageTerminalMenu menu = open(terminal, a);
        assertNotNull(menu);
        assertNull(open(terminal, b));
        // b is refused with one action bar line, while both players get a chat message with the
        // terminal's position.
        assertEquals(1, b.actionBar.size());
        assertTrue(told(a, "0, 50, 0") && told(b, "0, 50, 0"));
        // a's own menu is closed too, and a loses access.
        assertTrue(menu.removed);
        assertFalse(terminal.canInteractWith(a));
        // At 1099 the block still holds and a gets no further chat message; at 1100, 100 ticks on,
        // the terminal is free.
        level.setGameTime(1099);
        assertNull(open(terminal, a));
        assertEquals(1, a.messages.size());
        level.setGameTime(1100);
        assertTrue(terminal.canInteractWith(a));
        assertNotNull(open(terminal, a));
    }

    @Test
    void aSecondOpenWithin20TicksBlocksTheTerminal() {
        class_3218 level = level();
        class_3222 a = player(level, "a");
        StorageTerminalBlockEntity terminal = terminal(level, new class_2338(0, 60, 0));
        // Opens at 1000 and 1021, 21 ticks apart, pass; 1041 is 20 ticks after 1021 and is
        // refused.
        for (long time : new long[]{1000, 1021}) {
            level.setGameTime(time);
            assertNotNull(open(terminal, a));
            a.method_7346();
        }
        level.setGameTime(1041);
        assertNull(open(terminal, a));
        assertTrue(told(a, "0, 60, 0"));
    }

    @Test
    void the65thTerminalUseInA20TickWindowBlocksIt() {
        class_3218 level = level();
        class_3222 a = player(level, "a");
        StorageTerminalBlockEntity terminal = terminal(level, new class_2338(0, 70, 0));
        StorageTerminalMenu menu = open(terminal, a);
        // Seen only if the use refreshes the network first.
        chest(level, new class_2338(-1, 69, 0), class_2745.field_12569, new class_1799(ARROW, 1));
        menu.onInteract(stored(ARROW), StorageTerminalMenu.SlotAction.PULL_ONE, false);
        assertTrue(a.method_31548().containsAny(ARROW));
        // Uses so far: 1 arrow pull, 31 iron pulls, then 32 slot moves, 64 in all, each allowed.
        for (int i = 1; i < 32; i++) menu.onInteract(stored(IRON), StorageTerminalMenu.SlotAction.PULL_ONE, false);
        for (int i = 0; i < 32; i++) menu.method_7601(a, i);
        // The terminal reports 64 iron after these uses, and a still has this menu open.
        assertEquals(64, count(terminal.getItemHandler(), IRON));
        assertSame(menu, a.field_7512);
        // The 65th use is refused: nothing is taken, one action bar line appears, the menu closes
        // and access ends.
        menu.onInteract(stored(IRON), StorageTerminalMenu.SlotAction.PULL_ONE, false);
        assertEquals(64, count(terminal.getItemHandler(), IRON));
        assertEquals(1, a.actionBar.size());
        assertTrue(menu.removed);
        assertFalse(terminal.canInteractWith(a));
    }

    @Test
    void craftingGridSlotsAreNeverLimited() {
        class_3218 level = level();
        class_3222 a = player(level, "a");
        StorageTerminalBlockEntity terminal = terminal(level, new class_2338(0, 80, 0));
        CraftingTerminalMenu menu = new CraftingTerminalMenu(1, a.method_31548(), terminal);
        a.openMenu(menu);
        // 65 moves on slot 9, a crafting grid slot, leave access alone; the same on slot 10 blocks
        // it.
        for (int i = 0; i < 65; i++) menu.method_7601(a, 9);
        assertTrue(terminal.canInteractWith(a));
        for (int i = 0; i < 65; i++) menu.method_7601(a, 10);
        assertFalse(terminal.canInteractWith(a));
    }

    @Test
    void aScanRequestRefreshesSyncsRaisesSuspicionAndBlocksOnTheThirdScan() {
        MinecraftServer server = new MinecraftServer();
        class_3218 level = level();
        server.levels.add(level);
        class_3222 a = player(level, "a"), b = player(level, "b");
        a.method_5814(0, 90, 0);
        StorageTerminalBlockEntity terminal = terminal(level, new class_2338(0, 90, 0));
        // A second terminal at x 4, with its own connector and chest.
        terminal(level, new class_2338(4, 90, 0));
        StorageTerminalMenu menu = open(terminal, a);
        chest(level, new class_2338(-1, 89, 0), class_2745.field_12569, new class_1799(ARROW, 1));
        // The receive only queues the scan with server.execute, so the item list stays empty until
        // the tick runs it.
        server.receive(a, ModNetwork.SCAN_REQUEST, new class_2540());
        assertTrue(menu.itemList.isEmpty());
        server.tick();
        // The scan refreshed the network: the menu lists the iron and the newly added arrow, the
        // counter is 2 and b has no warning yet.
        assertEquals(2, menu.itemList.size());
        assertEquals(1, ((ITerminalSyncManager) menu.sync).getItems().getLong(stored(ARROW)));
        assertEquals(2, ((HackerBoy) a).getHackerBoy());
        assertFalse(told(b, "a 可能"));
        server.receive(a, ModNetwork.SCAN_REQUEST, new class_2540());
        server.tick();
        // The second scan warns b with the text naming a, but a's menu stays open.
        assertTrue(told(b, "a 可能"));
        assertFalse(menu.removed);
        server.receive(a, ModNetwork.SCAN_REQUEST, new class_2540());
        server.tick();
        // The third scan closes the menu and blocks a, with the counter at 4.
        assertTrue(menu.removed);
        assertFalse(terminal.canInteractWith(a));
        assertEquals(4, ((HackerBoy) a).getHackerBoy());
    }
}
