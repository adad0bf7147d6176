// Stand-in for Fabric API's InventoryStorage: the slots of containers as one item storage.
package net.fabricmc.fabric.api.transfer.v1.item;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageView;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_2350;

/**
 * Adds and removes items in the containers' slots in order and changes them straight away. Unlike
 * Fabric API, the transaction is ignored, so nothing can be rolled back.
 */
public final class InventoryStorage implements Storage<ItemVariant> {
    private final class_1263[] containers;

    InventoryStorage(class_1263... containers) {
        this.containers = containers;
    }

    /**
     * The direction is ignored, so every slot is open from every side.
     */
    public static InventoryStorage of(class_1263 container, class_2350 direction) {
        return new InventoryStorage(container);
    }

    @Override
    public long insert(ItemVariant resource, long maxAmount, TransactionContext transaction) {
        long left = maxAmount;
        for (class_1263 container : containers) {
            for (int i = 0; i < container.method_5439() && left > 0; i++) {
                class_1799 stack = container.method_5438(i);
                int n = (int) Math.min(left, resource.item().method_7882() - stack.method_7947());
                if (n <= 0 || !stack.method_7960() && !resource.matches(stack) || !container.method_5437(i, resource.toStack(n))) continue;
                if (stack.method_7960()) container.method_5447(i, resource.toStack(n));
                else stack.method_7933(n);
                container.method_5431();
                left -= n;
            }
        }
        return maxAmount - left;
    }

    @Override
    public long extract(ItemVariant resource, long maxAmount, TransactionContext transaction) {
        long left = maxAmount;
        for (class_1263 container : containers) {
            for (int i = 0; i < container.method_5439() && left > 0; i++) {
                class_1799 stack = container.method_5438(i);
                if (resource.matches(stack)) left -= container.method_5434(i, (int) Math.min(left, stack.method_7947())).method_7947();
            }
        }
        return maxAmount - left;
    }

    @Override
    public Iterator<StorageView<ItemVariant>> iterator() {
        List<StorageView<ItemVariant>> views = new ArrayList<>();
        for (class_1263 container : containers) {
            for (int i = 0; i < container.method_5439(); i++) {
                class_1799 stack = container.method_5438(i);
                if (!stack.method_7960()) views.add(new StorageView<>(ItemVariant.of(stack), stack.method_7947()));
            }
        }
        return views.iterator();
    }
}
