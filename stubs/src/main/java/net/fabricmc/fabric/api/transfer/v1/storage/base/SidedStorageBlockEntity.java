// Stand-in for Fabric API's SidedStorageBlockEntity: a block entity that gives its own item storage for a side.
package net.fabricmc.fabric.api.transfer.v1.storage.base;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.minecraft.class_2350;

public interface SidedStorageBlockEntity {
    Storage<ItemVariant> getItemStorage(class_2350 side);
}
