// Stand-in for Tom's Simple Storage's CraftingTerminalMenu: a terminal screen whose first 10 slots are its
// crafting grid and result.
package com.tom.storagemod.gui;

import com.tom.storagemod.tile.StorageTerminalBlockEntity;

import net.minecraft.class_1661;

public class CraftingTerminalMenu extends StorageTerminalMenu {
    public CraftingTerminalMenu(int id, class_1661 pinv, StorageTerminalBlockEntity te) {
        super(id, pinv, te);
    }
}
