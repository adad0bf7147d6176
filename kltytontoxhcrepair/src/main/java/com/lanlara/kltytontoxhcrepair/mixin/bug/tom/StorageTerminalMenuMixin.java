/*
 * Throttles work inside an open terminal menu through the same rate-limit helper the terminal
 * block entity uses. Clicks on stored items and shift-click moves are checked before the original
 * logic runs. When the helper refuses, the player sees a cooldown message, the menu is closed, and
 * the action is cancelled. Shift-clicks on the crafting terminal's first ten slots are left alone.
 */
package com.lanlara.kltytontoxhcrepair.mixin.bug.tom;

import com.lanlara.kltytontoxhcrepair.util.HackerBoyUtil;
import com.tom.storagemod.gui.CraftingTerminalMenu;
import com.tom.storagemod.gui.StorageTerminalMenu;
import com.tom.storagemod.tile.StorageTerminalBlockEntity;
import com.tom.storagemod.util.StoredItemStack;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = StorageTerminalMenu.class, remap = false)
public abstract class StorageTerminalMenuMixin {
    /**
     * Terminal this menu belongs to; passed to the helper so limits are kept per terminal.
     */
    @Shadow
    protected StorageTerminalBlockEntity te;
    @Shadow
    protected class_1661 pinv;

    @Inject(method = "onInteract", at = @At("HEAD"), cancellable = true)
    private void lanlara$refreshBeforeTerminalInteract(StoredItemStack clicked, StorageTerminalMenu.SlotAction act, boolean mod, CallbackInfo ci) {
        // onInteract gets no player argument, so the player is taken from the menu's inventory.
        class_1657 player = pinv.field_7546;
        if (HackerBoyUtil.blockTerminalMenuInteraction(te, player)) {
            player.method_7353(class_2561.method_43470("Tom存储终端正在冷却，请稍后再试。"), true);
            // The menu is closed as well as the click being cancelled, so the player must reopen
            // it, and opening goes through the terminal's own check.
            player.method_7346();
            ci.cancel();
        }
    }

    @Inject(method = "quickMoveStack", at = @At("HEAD"), cancellable = true, remap = true)
    private void lanlara$refreshBeforeTerminalQuickMove(class_1657 player, int index, CallbackInfoReturnable<class_1799> cir) {
        // The first 10 slots of the crafting terminal are never throttled
        if ((Object) this instanceof CraftingTerminalMenu && index >= 0 && index < 10) {
            // Returning without setting a value lets the original shift-click run unchecked.
            return;
        }
        if (HackerBoyUtil.blockTerminalMenuInteraction(te, player)) {
            player.method_7353(class_2561.method_43470("Tom存储终端正在冷却，请稍后再试。"), true);
            player.method_7346();
            // An empty stack as the result tells the caller nothing was moved, which ends the
            // shift-click.
            cir.setReturnValue(class_1799.field_8037);
        }
    }
}
