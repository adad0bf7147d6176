/*
 * Hooks SoapWashableHelper.replaceWithBlockEntity just before its Level.setBlock call. If the
 * block entity at pos is a class_1263, each of its slots is filled with class_1799.field_8037.
 */
package com.lanlara.kltytontoxhcrepair.mixin.bug.graveyard;

import net.mehvahdjukaar.supplementaries.common.utils.SoapWashableHelper;
import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(SoapWashableHelper.class)
public class SoapWashableHelperMixin {
    /**
     * The handler is static and takes the target's parameters followed by CallbackInfo, as Mixin
     * requires for a static target method.
     */
    @Inject(
            method = "replaceWithBlockEntity",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/level/Level;setBlock(Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;I)Z"
            )
    )
    private static void emptyOldContainer(class_1937 level, class_2338 pos, class_2248 newColor, class_2680 toPlace, CallbackInfo ci) {
        // The lookup runs before setBlock, so it still finds the block entity that is being
        // replaced; any other block entity, or none, leaves the call as it was.
        class_2586 be = level.method_8321(pos);
        if (be instanceof class_1263 container){
            // Each slot is set to the empty stack, so the old container holds nothing when setBlock
            // replaces it.
            for (int i = 0; i < container.method_5439(); i++) {
                container.method_5447(i, class_1799.field_8037);
            }
        }
    }
}
