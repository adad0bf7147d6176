/*
 * Wraps BasicInventoryHopperBlockEntity.update so that cooldown is recorded at HEAD and checked at
 * TAIL. If one call took cooldown from 0 to exactly 5, and the block entity at either facing-axis
 * neighbour has the class name BOTANY_POT_BLOCK_ENTITY_CLASS, cooldown is raised to 40.
 */
package com.lanlara.kltytontoxhcrepair.mixin.bug.tom;

import com.tom.storagemod.block.InventoryCableConnectorBlock;
import com.tom.storagemod.tile.BasicInventoryHopperBlockEntity;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = BasicInventoryHopperBlockEntity.class, remap = false)
public abstract class BasicInventoryHopperBlockEntityMixin extends class_2586 {

    @Unique
    private static final int LANLARA_BOTANY_POTS_FAILED_MOVE_COOLDOWN_TICKS = 40;

    /**
     * Matching on the exact class name avoids a compile-time dependency on that class; subclasses
     * with other names do not match.
     */
    @Unique
    private static final String BOTANY_POT_BLOCK_ENTITY_CLASS = "net.darkhax.botanypots.block.BlockEntityBotanyPot";

    @Shadow private int cooldown;

    /**
     * Holds cooldown as it was at the start of the current update call, and is read only by the
     * TAIL injection of that same call.
     */
    @Unique
    private int lanlara$cooldownBeforeUpdate;

    public BasicInventoryHopperBlockEntityMixin(class_2591<?> blockEntityType,
                                                class_2338 blockPos, class_2680 blockState) {
        super(blockEntityType, blockPos, blockState);
    }

    @Inject(method = "update", at = @At("HEAD"))
    private void lanlara$captureCooldownBeforeUpdate(CallbackInfo ci) {
        lanlara$cooldownBeforeUpdate = this.cooldown;
    }

    @Inject(method = "update", at = @At("TAIL"))
    private void lanlara$slowFailedBotanyPotsMoves(CallbackInfo ci) {
        // Only a call that began at 0 and left cooldown at exactly 5 qualifies. For example, 0 to
        // 5 next to a matching block entity becomes 40, while 0 to 0 or 3 to 5 are left as the
        // target set them.
        if (this.lanlara$cooldownBeforeUpdate == 0
                && this.cooldown == 5
                && this.lanlara$isTouchingBotanyPot()) {
            this.cooldown = LANLARA_BOTANY_POTS_FAILED_MOVE_COOLDOWN_TICKS;
        }
    }

    @Unique
    private boolean lanlara$isTouchingBotanyPot() {
        // With field_11863 null, no neighbour can be looked up, so the result is false.
        if (this.field_11863 == null) {
            return false;
        }

        class_2350 facing = this.method_11010().method_11654(InventoryCableConnectorBlock.FACING);
        // These are the same two positions the hopper's update reads as up (against facing) and
        // down (along facing).
        return lanlara$isBotanyPot(this.field_11863.method_8321(this.field_11867.method_10093(facing.method_10153())))
                || lanlara$isBotanyPot(this.field_11863.method_8321(this.field_11867.method_10093(facing)));
    }

    @Unique
    private boolean lanlara$isBotanyPot(class_2586 blockEntity) {
        return blockEntity != null && BOTANY_POT_BLOCK_ENTITY_CLASS.equals(blockEntity.getClass().getName());
    }
}
