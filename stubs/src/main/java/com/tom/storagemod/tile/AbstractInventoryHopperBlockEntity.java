// Stand-in for Tom's Simple Storage's AbstractInventoryHopperBlockEntity: a hopper between the storages behind and
// in front of it, either of which may be a network.
package com.tom.storagemod.tile;

import com.tom.storagemod.util.TickerUtil;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

public abstract class AbstractInventoryHopperBlockEntity extends class_2586 implements TickerUtil.TickableServer {
    protected boolean topNet;
    protected boolean bottomNet;
    protected Storage<ItemVariant> top;
    protected Storage<ItemVariant> bottom;

    public AbstractInventoryHopperBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    @Override
    public void updateServer() {
        update();
    }

    protected abstract void update();
}
