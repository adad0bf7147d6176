/*
 * Replaces the result of the ItemStack.is(Item) check inside MincerBlock.use with a comparison
 * built from the block entity at pos. When that is a MincerBlockEntity and both the held
 * class_1799 and its class_1799 from method_5438(0) report method_7960 as false, the result
 * becomes class_1799.method_31577 of the two.
 */
package com.lanlara.kltytontoxhcrepair.mixin.bug.mincerblock;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.satisfy.farm_and_charm.core.block.MincerBlock;
import net.satisfy.farm_and_charm.core.block.entity.MincerBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(MincerBlock.class)
public class MincerBlockMixin {

    @ModifyExpressionValue(
            method = "use",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/item/ItemStack;is(Lnet/minecraft/world/item/Item;)Z"
            )
    )
    private boolean farmAndCharm$fixStackCheck(boolean original, class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        class_2586 entity = level.method_8321(pos);
        if (entity instanceof MincerBlockEntity mincer) {
            class_1799 playerStack = player.method_5998(hand);
            class_1799 inputStack = mincer.method_5438(0);

            // If either side reports method_7960, the original result is kept, so only pairs where
            // both report false are judged again.
            if (inputStack.method_7960() || playerStack.method_7960()) return original;

            return class_1799.method_31577(inputStack, playerStack);
        }
        return original;
    }
}
