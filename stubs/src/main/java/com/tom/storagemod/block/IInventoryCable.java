// Stand-in for Tom's Simple Storage's IInventoryCable: a block of the cable network.
package com.tom.storagemod.block;

import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

public interface IInventoryCable {
    /** The positions this cable connects to. */
    List<class_2338> next(class_1937 level, class_2680 state, class_2338 pos);
}
