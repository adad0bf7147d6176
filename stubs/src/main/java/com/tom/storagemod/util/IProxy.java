// Stand-in for Tom's Simple Storage's IProxy: a storage that stands for another one.
package com.tom.storagemod.util;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;

public interface IProxy {
    Storage<ItemVariant> get();

    /** The storage behind a proxy, or the storage itself. */
    static Storage<ItemVariant> resolve(Storage<ItemVariant> storage) {
        return storage instanceof IProxy proxy ? proxy.get() : storage;
    }
}
