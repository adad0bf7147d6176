// Stand-in for Fabric API's TransactionContext; the stand-in storages change at once, so it carries nothing.
package net.fabricmc.fabric.api.transfer.v1.transaction;

public interface TransactionContext {
}
