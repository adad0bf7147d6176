// Stand-in for Tom's Simple Storage's BasicInventoryHopperBlockEntity: moves one item at a time, with a cooldown.
package com.tom.storagemod.tile;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageView;
import net.minecraft.class_2338;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

public class BasicInventoryHopperBlockEntity extends AbstractInventoryHopperBlockEntity {
    public static final class_2591<BasicInventoryHopperBlockEntity> TYPE = new class_2591<>();
    private int cooldown;

    public BasicInventoryHopperBlockEntity(class_2338 pos, class_2680 state) {
        super(TYPE, pos, state);
    }

    /** Waits out the cooldown, then moves one item from top to bottom; a failed move waits 5 ticks. */
    @Override
    protected void update() {
        if (cooldown > 0) {
            cooldown--;
            return;
        }
        if (top != null && bottom != null) {
            for (StorageView<ItemVariant> view : top) {
                if (bottom.insert(view.getResource(), 1, null) == 1) {
                    top.extract(view.getResource(), 1, null);
                    return;
                }
            }
        }
        cooldown = 5;
    }
}
