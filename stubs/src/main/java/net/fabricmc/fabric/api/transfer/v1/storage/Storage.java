// Stand-in for Fabric API's Storage: resources that can be listed, inserted and extracted (at once, with no
// transaction kept).
package net.fabricmc.fabric.api.transfer.v1.storage;

import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;

public interface Storage<T> extends Iterable<StorageView<T>> {
    /** Returns how much of maxAmount went in. */
    long insert(T resource, long maxAmount, TransactionContext transaction);

    /** Returns how much of maxAmount came out. */
    long extract(T resource, long maxAmount, TransactionContext transaction);

    /** How much of the resource, at most maxAmount, could be extracted; nothing is taken. */
    default long simulateExtract(T resource, long maxAmount, TransactionContext transaction) {
        long amount = 0;
        for (StorageView<T> view : this) {
            if (view.getResource().equals(resource)) amount += view.getAmount();
        }
        return Math.min(amount, maxAmount);
    }
}
