// Stand-in for Tom's Simple Storage's InventoryConnectorBlockEntity: the storage network's core, merging the
// inventories around it and those its cable connectors link.
package com.tom.storagemod.tile;

import com.tom.storagemod.util.IProxy;
import com.tom.storagemod.util.MergedStorage;
import com.tom.storagemod.util.TickerUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Stack;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SidedStorageBlockEntity;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

public class InventoryConnectorBlockEntity extends class_2586 implements TickerUtil.TickableServer, SidedStorageBlockEntity {
    public static final class_2591<InventoryConnectorBlockEntity> TYPE = new class_2591<>();
    private MergedStorage handlers = new MergedStorage();
    private List<LinkedInv> linkedInvs = new ArrayList<>();

    public InventoryConnectorBlockEntity(class_2338 pos, class_2680 state) {
        super(TYPE, pos, state);
    }

    @Override
    public void updateServer() {
        update();
    }

    /** Rebuilds the merged storage: the mod's own body is left out, as the mixin replaces it whole. */
    public void update() {
    }

    /** Whether the merged storage leads back to this connector's own, within 50 steps. */
    protected boolean checkHandlers(MergedStorage storage, int depth) {
        if (storage == handlers || depth > 50) return true;
        for (Storage<ItemVariant> s : storage.getStorages()) {
            if (IProxy.resolve(s) instanceof MergedStorage merged && checkHandlers(merged, depth + 1)) return true;
        }
        return false;
    }

    /** Marks the rest of a multiblock inventory as checked, to walk on from its parts. */
    protected void skipBlocks(class_2338 pos, Set<class_2338> checkedBlocks, Stack<class_2338> toCheck, class_2248 block) {
        for (class_2350 direction : class_2350.values()) {
            class_2338 p = pos.method_10093(direction);
            if (field_11863.method_8320(p).method_26204() == block && checkedBlocks.add(p)) {
                toCheck.add(p);
                skipBlocks(p, checkedBlocks, toCheck, block);
            }
        }
    }

    public Storage<ItemVariant> getInventory() {
        return handlers;
    }

    public void addLinked(LinkedInv inv) {
        linkedInvs.add(inv);
    }

    public void unLink(LinkedInv inv) {
        linkedInvs.remove(inv);
    }

    @Override
    public Storage<ItemVariant> getItemStorage(class_2350 side) {
        return handlers;
    }

    /** A cable connector's link: when it was last refreshed and what it brings; higher priority comes first. */
    public static class LinkedInv implements Comparable<LinkedInv> {
        public long time;
        public Supplier<Storage<ItemVariant>> handler;
        public int priority;

        @Override
        public int compareTo(LinkedInv other) {
            return Integer.compare(other.priority, priority);
        }
    }
}
