/*
 * Makes the Enderite bow take its arrow from a quiver that holds it, instead of shrinking the
 * arrow stack. Just before the bow's shrink call, the player's active quiver is checked, and the
 * arrow counts as from the quiver when its selected stack matches the arrow stack in item and
 * tags. In that case the quiver's selected entry is consumed, the bow-used statistic is awarded,
 * and the rest of releaseUsing is cancelled.
 */
package com.lanlara.kltytontoxhcrepair.mixin.enderitemod;

import net.enderitemc.enderitemod.tools.EnderiteBow;
import net.mehvahdjukaar.supplementaries.common.items.QuiverItem;
import net.mehvahdjukaar.supplementaries.common.items.fabric.QuiverItemImpl;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3468;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

/**
 * With the pseudo marker the mixin is tolerated when the bow class is absent.
 */
@Pseudo
@Mixin(EnderiteBow.class)
public class EnderiteBowMixin {
    /**
     * The extra parameters are releaseUsing's locals at the shrink call. With fail-soft capture, a
     * local layout that does not match skips this handler instead of crashing.
     */
    @Inject(method = "releaseUsing", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;shrink(I)V"), locals = LocalCapture.CAPTURE_FAILSOFT, cancellable = true)
    private void onReleaseUsing(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks, CallbackInfo ci, class_1657 playerEntity, boolean creative, class_1799 itemStack, int charge, float pullProgress, boolean fullyCharged) {
        class_1799 activeQuiver = QuiverItem.findActiveQuiver(playerEntity);
        boolean fromQuiver = false;
        // The type check guards getQuiverDataOrThrow, which is only reached for an actual quiver
        // item.
        if (!activeQuiver.method_7960() && activeQuiver.method_7909() instanceof QuiverItem) {
            QuiverItem.Data data = QuiverItem.getQuiverDataOrThrow(activeQuiver);
            class_1799 selected = data.getSelected();
            // The match needs both the same item and the same tags, so a selected stack of another
            // arrow kind leaves the normal shrink in place.
            if (!selected.method_7960() && class_1799.method_31577(selected, itemStack)) {
                fromQuiver = true;
            }
        }
        // Arrow came from the quiver: consume it there instead of shrinking the stack
        if (fromQuiver) {
            QuiverItem.Data data = QuiverItem.getQuiverDataOrThrow(activeQuiver);
            // Only quiver data of the NBT-backed type is consumed here.
            if (data instanceof QuiverItemImpl.QuiverNBTData quiverData) {
                quiverData.consumeSelected();
            }
            playerEntity.method_7259(class_3468.field_15372.method_14956((EnderiteBow) (Object) this));
            // Cancelling skips the shrink and everything after it in releaseUsing, which is why
            // the used statistic is awarded just above.
            ci.cancel();
        }
    }
}
