// Stand-in for Tom's Simple Storage's LevelEmitterBlockEntity: a redstone signal from an item's count in the
// storage behind it.
package com.tom.storagemod.tile;

import com.tom.storagemod.util.TickerUtil;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

public class LevelEmitterBlockEntity extends class_2586 implements TickerUtil.TickableServer {
    public static final class_2591<LevelEmitterBlockEntity> TYPE = new class_2591<>();
    private Storage<ItemVariant> top;
    private class_1799 filter = class_1799.field_8037;
    private int count;
    private boolean lessThan;

    public LevelEmitterBlockEntity(class_2338 pos, class_2680 state) {
        super(TYPE, pos, state);
    }

    /** What its screen sets: the item, the count, and whether to emit below it rather than above. */
    public void setSettings(class_1799 filter, int count, boolean lessThan) {
        this.filter = filter;
        this.count = count;
        this.lessThan = lessThan;
    }

    @Override
    public void updateServer() {
        update();
    }

    /** Reads the storage and sets the signal: the mod's own body is left out, as the mixin replaces it whole. */
    public void update() {
    }
}
