// Stand-in for Tom's Simple Storage's StorageTerminalBlockEntity: a terminal showing the items of the network it
// stands on, and the level of the beacons near it.
package com.tom.storagemod.tile;

import com.tom.storagemod.gui.StorageTerminalMenu;
import com.tom.storagemod.util.StoredItemStack;
import com.tom.storagemod.util.TickerUtil;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.transfer.v1.item.ItemStorage;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageView;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3908;

public class StorageTerminalBlockEntity extends class_2586 implements class_3908, TickerUtil.TickableServer {
    public static final class_2591<StorageTerminalBlockEntity> TYPE = new class_2591<>();
    private Storage<ItemVariant> itemHandler;
    private int beaconLevel;

    public StorageTerminalBlockEntity(class_2338 pos, class_2680 state) {
        super(TYPE, pos, state);
    }

    @Override
    public class_1703 method_17357(int id, class_1661 inventory, class_1657 player) {
        return new StorageTerminalMenu(id, inventory, this);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("ts.storage_terminal");
    }

    public boolean canInteractWith(class_1657 player) {
        return field_11863.method_8321(field_11867) == this;
    }

    public Storage<ItemVariant> getItemHandler() {
        return itemHandler;
    }

    public int getBeaconLevel() {
        return beaconLevel;
    }

    /** The network's stacks, counted by item kind. */
    public Map<StoredItemStack, Long> getStacks() {
        Map<StoredItemStack, Long> stacks = new HashMap<>();
        if (itemHandler != null) {
            for (StorageView<ItemVariant> view : itemHandler) stacks.merge(new StoredItemStack(view.getResource()), view.getAmount(), Long::sum);
        }
        return stacks;
    }

    /** Finds the network below it, then refreshes. */
    @Override
    public void updateServer() {
        itemHandler = ItemStorage.SIDED.find(field_11863, field_11867.method_10074(), class_2350.field_11036);
        update();
    }

    /** Refreshes the beacon level: the mod's own body is left out, as the mixin replaces it whole. */
    public void update() {
    }
}
