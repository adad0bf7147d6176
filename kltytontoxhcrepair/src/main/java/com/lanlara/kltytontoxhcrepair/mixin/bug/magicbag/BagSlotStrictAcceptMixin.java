/*
 * Takes over the bag slot's mayPlace check. The head hook always sets a return value, so the
 * original body never runs. A stack is accepted only into an empty bag or into a bag whose stored
 * item strictly matches it.
 */
package com.lanlara.kltytontoxhcrepair.mixin.bug.magicbag;

import com.lanlara.kltytontoxhcrepair.util.StrictItemStackMatcher;

import net.minecraft.class_1799;
import net.nicguzzo.wands.items.MagicBagItem;
import net.nicguzzo.wands.menues.BagSlot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BagSlot.class)
public class BagSlotStrictAcceptMixin {
    @Shadow
    public class_1799 bag;

    @Inject(method = "mayPlace", at = @At("HEAD"), cancellable = true)
    private void wands$strictMagicBagMayPlace(class_1799 itemStack, CallbackInfoReturnable<Boolean> cir) {
        // A null bag, a null or method_7960 stack, or a stack whose method_7946 is false is
        // refused before the bag is read.
        if (bag == null || itemStack == null || itemStack.method_7960() || !itemStack.method_7946()) {
            cir.setReturnValue(false);
            return;
        }

        class_1799 stored = MagicBagItem.getItem(bag);
        int total = MagicBagItem.getTotal(bag);
        cir.setReturnValue((stored.method_7960() && total == 0) || StrictItemStackMatcher.isSame(stored, itemStack));
    }
}
