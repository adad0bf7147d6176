// Stand-in for Tom's Simple Storage's InventoryProxyBlockEntity: a proxy block, which connectors pass by.
package com.tom.storagemod.tile;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

public class InventoryProxyBlockEntity extends class_2586 {
    public static final class_2591<InventoryProxyBlockEntity> TYPE = new class_2591<>();

    public InventoryProxyBlockEntity(class_2338 pos, class_2680 state) {
        super(TYPE, pos, state);
    }
}
