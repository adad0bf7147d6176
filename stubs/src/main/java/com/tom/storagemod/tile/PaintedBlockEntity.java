// Stand-in for Tom's Simple Storage's PaintedBlockEntity: a block entity that can wear another block's look.
package com.tom.storagemod.tile;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

public class PaintedBlockEntity extends class_2586 {
    public static final class_2591<PaintedBlockEntity> TYPE = new class_2591<>();

    public PaintedBlockEntity(class_2338 pos, class_2680 state) {
        super(TYPE, pos, state);
    }
}
