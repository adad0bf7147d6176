// Stand-in for Fabric API's StorageView: one resource a storage holds, and how much of it.
package net.fabricmc.fabric.api.transfer.v1.storage;

public record StorageView<T>(T getResource, long getAmount) {
}
