/*
 * Holds a block tag key for the farm_and_charm:farmland tag, for tag checks.
 */
package com.lanlara.kltytontoxhcrepair.tags;

import net.minecraft.class_2248;
import net.minecraft.class_3481;
import net.minecraft.class_6862;

public class ModTags {
    public static final class_6862<class_2248> FARMLAND =
            class_3481.method_15069("farm_and_charm:farmland");
}
