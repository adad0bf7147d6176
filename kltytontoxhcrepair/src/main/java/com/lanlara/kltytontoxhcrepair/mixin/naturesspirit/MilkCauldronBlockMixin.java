/*
 * Runs at the end of the milk cauldron's state definition method, after the block's own properties
 * are in the builder, and adds LIQUID_TYPE there, so every state of the block carries a liquid
 * type alongside them.
 */
package com.lanlara.kltytontoxhcrepair.mixin.naturesspirit;

import com.lanlara.kltytontoxhcrepair.block.state.properties.LiquidStringProperty;

import net.hibiscus.naturespirit.blocks.MilkCauldronBlock;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds LIQUID_TYPE to the milk cauldron's block states; its first value, "none", is the default.
 */
@Mixin(MilkCauldronBlock.class)
public class MilkCauldronBlockMixin {
    @Inject(method = "method_9515", at = @At("TAIL"))
    private void addLiquidType(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo ci) {
        builder.method_11667(LiquidStringProperty.LIQUID_TYPE);
    }
}
