// Stand-in for Tom's Simple Storage's InventoryCableConnectorBlockEntity: the plain cable connector, and the
// beacon level rule.
package com.tom.storagemod.tile;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class InventoryCableConnectorBlockEntity extends AbstractInventoryCableConnectorBlockEntity {
    public int priority;

    public InventoryCableConnectorBlockEntity(class_2338 pos, class_2680 state) {
        super(pos, state);
    }

    @Override
    protected void initLinv() {
        linv.priority = priority;
    }

    /** A beacon's level: how many full layers of iron blocks, 3x3 up to 9x9, lie under it. */
    public static int calcBeaconLevel(class_1937 level, int x, int y, int z) {
        int layers = 0;
        for (int i = 1; i <= 4; layers = i++) {
            for (int dx = -i; dx <= i; dx++) {
                for (int dz = -i; dz <= i; dz++) {
                    if (!level.method_8320(new class_2338(x + dx, y - i, z + dz)).method_27852(class_2246.field_10205)) return layers;
                }
            }
        }
        return layers;
    }
}
