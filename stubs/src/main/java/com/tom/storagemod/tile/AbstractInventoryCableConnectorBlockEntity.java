// Stand-in for Tom's Simple Storage's AbstractInventoryCableConnectorBlockEntity: links the storage it points at
// to the connector its cables reach, and gives that connector's storage to the block it points at.
package com.tom.storagemod.tile;

import com.tom.storagemod.util.IProxy;
import com.tom.storagemod.util.TickerUtil;

import java.util.Collections;
import java.util.Iterator;

import net.fabricmc.fabric.api.transfer.v1.item.ItemStorage;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageView;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SidedStorageBlockEntity;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;

public abstract class AbstractInventoryCableConnectorBlockEntity extends PaintedBlockEntity implements TickerUtil.TickableServer, SidedStorageBlockEntity, Storage<ItemVariant>, IProxy {
    protected InventoryConnectorBlockEntity master;
    protected InventoryConnectorBlockEntity.LinkedInv linv;
    protected Storage<ItemVariant> masterW;
    protected Storage<ItemVariant> pointedAt;

    public AbstractInventoryCableConnectorBlockEntity(class_2338 pos, class_2680 state) {
        super(pos, state);
    }

    @Override
    public void updateServer() {
        update();
    }

    /** Relinks to the network: the mod's own body is left out, as the mixin replaces it whole. */
    public void update() {
    }

    protected abstract void initLinv();

    protected Storage<ItemVariant> getPointedAtHandler() {
        return pointedAt;
    }

    /** The storage of the block at pos, seen from this connector, which faces it in direction. */
    protected Storage<ItemVariant> getPointedAt(class_2338 pos, class_2350 direction) {
        return ItemStorage.SIDED.find(field_11863, pos, direction.method_10153());
    }

    /** The plain connector lets everything through. */
    protected Storage<ItemVariant> applyFilter(Storage<ItemVariant> storage) {
        return storage;
    }

    @Override
    public Storage<ItemVariant> get() {
        return masterW;
    }

    @Override
    public Storage<ItemVariant> getItemStorage(class_2350 side) {
        return this;
    }

    @Override
    public long insert(ItemVariant resource, long maxAmount, TransactionContext transaction) {
        return masterW == null ? 0 : masterW.insert(resource, maxAmount, transaction);
    }

    @Override
    public long extract(ItemVariant resource, long maxAmount, TransactionContext transaction) {
        return masterW == null ? 0 : masterW.extract(resource, maxAmount, transaction);
    }

    @Override
    public Iterator<StorageView<ItemVariant>> iterator() {
        return masterW == null ? Collections.emptyIterator() : masterW.iterator();
    }
}
