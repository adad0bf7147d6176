/*
 * Intercepts use of any cauldron block before its own handling and, for milk cauldrons only, lets
 * a held empty container take out the liquid named by the state's LIQUID_TYPE property.
 * ModConfigHelper decides which items count as containers and which filled item matches each
 * liquid. The handler then empties the cauldron through class_5620.method_32210 and returns that
 * result.
 */
package com.lanlara.kltytontoxhcrepair.mixin.naturesspirit;

import com.lanlara.kltytontoxhcrepair.block.state.properties.LiquidStringProperty;
import com.lanlara.kltytontoxhcrepair.util.ModConfigHelper;

import net.hibiscus.naturespirit.blocks.MilkCauldronBlock;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2275;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3965;
import net.minecraft.class_5620;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 牛奶炼药锅：用空容器取出锅中对应的液体
 */
@Mixin(class_2275.class)
public class AbstractCauldronBlockMixin {
    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    private void onUse(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit, CallbackInfoReturnable<class_1269> cir) {
        // The mixin reaches every subclass of class_2275, so other cauldrons leave here and keep
        // their own behavior.
        if ((Object) this instanceof MilkCauldronBlock) {
            class_1799 heldStack = player.method_5998(hand);
            class_1792 heldItem = heldStack.method_7909();

            String currentLiquid = state.method_11654(LiquidStringProperty.LIQUID_TYPE);
            // A "none" liquid lets the original use logic run unchanged.
            if ("none".equals(currentLiquid)) {
                return;
            }

            if (ModConfigHelper.isContainerItem(heldItem)) {
                class_1792 filledItem = ModConfigHelper.getFilledItem(heldItem, currentLiquid);
                // A container with no filled form for this liquid still cancels the use, returning
                // class_1269.field_5811.
                if (filledItem != class_1802.field_8162) {
                    cir.setReturnValue(class_5620.method_32210(state, level, pos, player, hand, heldStack, new class_1799(filledItem), bs -> true, class_3417.field_14691));
                    cir.cancel();
                } else {
                    cir.setReturnValue(class_1269.field_5811);
                    cir.cancel();
                }
            }
        }
    }
}
