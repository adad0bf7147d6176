// Stand-in for Tom's Simple Storage's MergedStorage: several item storages as one.
package com.tom.storagemod.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageView;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;

public class MergedStorage implements Storage<ItemVariant> {
    private final List<Storage<ItemVariant>> storages = new ArrayList<>();

    public List<Storage<ItemVariant>> getStorages() {
        return storages;
    }

    public void add(Storage<ItemVariant> storage) {
        storages.add(storage);
    }

    public void clear() {
        storages.clear();
    }

    @Override
    public long insert(ItemVariant resource, long maxAmount, TransactionContext transaction) {
        long done = 0;
        for (Storage<ItemVariant> storage : storages) done += storage.insert(resource, maxAmount - done, transaction);
        return done;
    }

    @Override
    public long extract(ItemVariant resource, long maxAmount, TransactionContext transaction) {
        long done = 0;
        for (Storage<ItemVariant> storage : storages) done += storage.extract(resource, maxAmount - done, transaction);
        return done;
    }

    @Override
    public Iterator<StorageView<ItemVariant>> iterator() {
        List<StorageView<ItemVariant>> views = new ArrayList<>();
        for (Storage<ItemVariant> storage : storages) storage.forEach(views::add);
        return views.iterator();
    }
}
