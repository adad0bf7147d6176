// Stand-in for Tom's Simple Storage's InventoryCableConnectorBlock: faces the inventory it links, cables on its
// other sides.
package com.tom.storagemod.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;

public class InventoryCableConnectorBlock extends class_2248 implements IInventoryCable {
    public static final class_2753 FACING = class_2741.field_12525;

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Override
    public List<class_2338> next(class_1937 level, class_2680 state, class_2338 pos) {
        List<class_2338> next = new ArrayList<>();
        for (class_2350 direction : class_2350.values()) {
            if (direction != state.method_11654(FACING)) next.add(pos.method_10093(direction));
        }
        return next;
    }
}
