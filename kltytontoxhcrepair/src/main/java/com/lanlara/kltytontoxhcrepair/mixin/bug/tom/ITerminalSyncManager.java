/*
 * Exposes TerminalSyncManager's items and itemList fields as getters. Casting a
 * TerminalSyncManager to this interface returns the live field objects, not copies.
 */
package com.lanlara.kltytontoxhcrepair.mixin.bug.tom;

import com.tom.storagemod.util.StoredItemStack;
import com.tom.storagemod.util.TerminalSyncManager;

import it.unimi.dsi.fastutil.objects.Object2LongMap;

import java.util.Map;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = TerminalSyncManager.class, remap = false)
public interface ITerminalSyncManager {

    @Accessor("items")
    Object2LongMap<StoredItemStack> getItems();

    @Accessor("itemList")
    Map<StoredItemStack, StoredItemStack> getItemList();
}
