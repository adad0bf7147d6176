// Stand-in for Tom's Simple Storage's InventoryConnectorConfigUtil: which blocks connectors connect to.
package com.tom.storagemod.util;

import com.tom.storagemod.Config;

import net.minecraft.class_2248;

public class InventoryConnectorConfigUtil {
    public static boolean canConnect(class_2248 block) {
        return !Config.blockedBlocks.contains(block);
    }
}
