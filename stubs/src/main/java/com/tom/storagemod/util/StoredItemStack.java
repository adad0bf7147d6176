// Stand-in for Tom's Simple Storage's StoredItemStack: an item kind in a terminal's list.
package com.tom.storagemod.util;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;

public record StoredItemStack(ItemVariant item) {
}
