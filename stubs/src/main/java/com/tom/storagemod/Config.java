// Stand-in for Tom's Simple Storage's Config: the settings the connectors read, and its block lists.
package com.tom.storagemod;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_2248;

public class Config {
    /** Blocks that connectors never connect to. */
    public static final Set<class_2248> blockedBlocks = new HashSet<>();
    /** Blocks that make one inventory together, such as a multiblock tank. */
    public static final Set<class_2248> multiblockInvs = new HashSet<>();
    public int invConnectorMaxCables = 16;
    public int invRange = 8;
    public boolean onlyTrims;

    public static Set<class_2248> getMultiblockInvs() {
        return multiblockInvs;
    }
}
