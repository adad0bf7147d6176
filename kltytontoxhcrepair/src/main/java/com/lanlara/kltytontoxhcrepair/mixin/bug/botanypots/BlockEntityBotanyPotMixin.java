/*
 * Throttles the target's attemptExport. A head hook counts the items in the storage slots and
 * cancels the call while storage is empty or a skip counter is positive; otherwise it records that
 * count. A tail hook recounts, and when the count did not drop it sets the counter so the next
 * four calls are cancelled. The two hooks share the counter, the recorded count and a tracking
 * flag on each instance.
 */
package com.lanlara.kltytontoxhcrepair.mixin.bug.botanypots;

import net.minecraft.class_1263;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "net.darkhax.botanypots.block.BlockEntityBotanyPot", remap = false)
public abstract class BlockEntityBotanyPotMixin {
    @Unique
    private static final int LANLARA$STORAGE_SLOT_START = 2;

    @Unique
    private static final int LANLARA$STORAGE_SLOT_END = 14;

    @Unique
    private static final int LANLARA$FAILED_EXPORT_SKIP_ATTEMPTS = 4;

    @Unique
    private static final int LANLARA$EMPTY_EXPORT_SKIP_ATTEMPTS = 4;

    @Unique
    private int lanlara$exportSkipAttempts;

    @Unique
    private int lanlara$storedCountBeforeExport;

    @Unique
    private boolean lanlara$trackingExport;

    @Shadow
    public abstract class_1263 getInventory();

    @Inject(
            method = "attemptExport",
            at = @At("HEAD"),
            cancellable = true
    )
    private void lanlara$skipRepeatedFailedExports(CallbackInfo ci) {
        class_1263 inventory = this.getInventory();
        // Without an inventory the export is neither cancelled nor tracked.
        if (inventory == null) {
            return;
        }

        int storedCount = this.lanlara$countStoredItems(inventory);
        if (storedCount <= 0) {
            // Math.max holds the counter at 4 for as long as storage stays empty. When items
            // arrive, calls one to four count it down from 4 to 0 and are cancelled, and the fifth
            // call runs.
            this.lanlara$exportSkipAttempts = Math.max(this.lanlara$exportSkipAttempts, LANLARA$EMPTY_EXPORT_SKIP_ATTEMPTS);
            ci.cancel();
            return;
        }

        if (this.lanlara$exportSkipAttempts > 0) {
            this.lanlara$exportSkipAttempts--;
            ci.cancel();
            return;
        }

        // The flag makes the tail hook act only on calls this hook let through, and the recorded
        // count is what that hook compares against.
        this.lanlara$storedCountBeforeExport = storedCount;
        this.lanlara$trackingExport = true;
    }

    @Inject(
            method = "attemptExport",
            at = @At("TAIL")
    )
    private void lanlara$slowNextExportAfterFailure(CallbackInfo ci) {
        if (!this.lanlara$trackingExport) {
            return;
        }

        this.lanlara$trackingExport = false;

        class_1263 inventory = this.getInventory();
        if (inventory == null) {
            return;
        }

        int storedCountAfterExport = this.lanlara$countStoredItems(inventory);
        // A drop in count means the export worked. For example, 10 items before and 7 after clears
        // the skips, while 10 before and 10 after sets 4.
        if (storedCountAfterExport < this.lanlara$storedCountBeforeExport) {
            this.lanlara$exportSkipAttempts = 0;
        } else {
            this.lanlara$exportSkipAttempts = LANLARA$FAILED_EXPORT_SKIP_ATTEMPTS;
        }
    }

    @Unique
    private int lanlara$countStoredItems(class_1263 inventory) {
        int storedCount = 0;
        // Counts slots 2 to 13, because the bound 14 is exclusive. method_5439 caps that bound, so
        // a smaller inventory yields fewer slots, and a size of 2 or less counts nothing.
        int end = Math.min(LANLARA$STORAGE_SLOT_END, inventory.method_5439());

        for (int slot = LANLARA$STORAGE_SLOT_START; slot < end; slot++) {
            class_1799 stack = inventory.method_5438(slot);
            if (!stack.method_7960()) {
                storedCount += stack.method_7947();
            }
        }

        return storedCount;
    }
}
