// Stand-in for Tom's Simple Storage's TerminalSyncManager: the counts sent to a terminal screen, and the list the
// screen shows.
package com.tom.storagemod.util;

import it.unimi.dsi.fastutil.objects.Object2LongMap;
import it.unimi.dsi.fastutil.objects.Object2LongOpenHashMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2487;
import net.minecraft.class_3222;

public class TerminalSyncManager {
    private Object2LongMap<StoredItemStack> items = new Object2LongOpenHashMap<>();
    private Map<StoredItemStack, StoredItemStack> itemList = new HashMap<>();

    /** Sends the player the network's counts (no packet here) and keeps them as sent. */
    public void update(Map<StoredItemStack, Long> stacks, class_3222 player, class_2487 tag) {
        items.clear();
        items.putAll(stacks);
    }

    public List<StoredItemStack> getAsList() {
        return new ArrayList<>(itemList.values());
    }
}
