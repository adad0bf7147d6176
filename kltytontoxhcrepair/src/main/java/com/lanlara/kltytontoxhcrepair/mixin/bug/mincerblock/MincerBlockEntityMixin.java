/*
 * Narrows what MincerBlockEntity.canPlaceItem returns: it stays true only if the original check
 * passed, index is 0, and the class_1799 from method_5438(0) either reports method_7960 or matches
 * stack under class_1799.method_31577 with method_7947 below method_7914.
 */
package com.lanlara.kltytontoxhcrepair.mixin.bug.mincerblock;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.class_1799;
import net.satisfy.farm_and_charm.core.block.entity.MincerBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(MincerBlockEntity.class)
public class MincerBlockEntityMixin {

    @ModifyReturnValue(
            method = "canPlaceItem",
            at = @At("RETURN")
    )
    private boolean farmAndCharm$fixCanPlaceItem(boolean original, int index, class_1799 stack) {
        if (!original) return false;

        MincerBlockEntity self = (MincerBlockEntity) (Object) this;

        if (index != 0) return false;

        class_1799 input = self.method_5438(0);
        if (input.method_7960()) return true;

        return class_1799.method_31577(input, stack) && input.method_7947() < input.method_7914();
    }
}
