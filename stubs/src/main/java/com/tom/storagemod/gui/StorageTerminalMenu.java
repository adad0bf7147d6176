// Stand-in for Tom's Simple Storage's StorageTerminalMenu: a player's screen on a terminal.
package com.tom.storagemod.gui;

import com.tom.storagemod.tile.StorageTerminalBlockEntity;
import com.tom.storagemod.util.StoredItemStack;
import com.tom.storagemod.util.TerminalSyncManager;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;

public class StorageTerminalMenu extends class_1703 {
    protected StorageTerminalBlockEntity te;
    protected class_1661 pinv;
    public TerminalSyncManager sync = new TerminalSyncManager();
    public List<StoredItemStack> itemList = new ArrayList<>();
    public List<StoredItemStack> itemListClient = new ArrayList<>();
    public List<StoredItemStack> itemListClientSorted = new ArrayList<>();
    public boolean noSort;

    public StorageTerminalMenu(int id, class_1661 pinv, StorageTerminalBlockEntity te) {
        super(id);
        this.pinv = pinv;
        this.te = te;
    }

    public StorageTerminalBlockEntity getTerminal() {
        return te;
    }

    /** A click on a stack of the list: one item of it goes from the network into the player's inventory. */
    public void onInteract(StoredItemStack clicked, SlotAction act, boolean mod) {
        Storage<ItemVariant> network = te.getItemHandler();
        if (clicked != null && network != null && network.extract(clicked.item(), 1, null) == 1) {
            pinv.method_7394(clicked.item().toStack(1));
        }
    }

    /** Shift-click: the stack in the player's inventory slot index goes into the network, as far as it fits. */
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1799 stack = pinv.method_5438(index);
        Storage<ItemVariant> network = te.getItemHandler();
        if (network != null && !stack.method_7960()) {
            stack.method_7934((int) network.insert(ItemVariant.of(stack), stack.method_7947(), null));
        }
        return class_1799.field_8037;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return te.canInteractWith(player);
    }

    public enum SlotAction {
        PULL_ONE
    }
}
