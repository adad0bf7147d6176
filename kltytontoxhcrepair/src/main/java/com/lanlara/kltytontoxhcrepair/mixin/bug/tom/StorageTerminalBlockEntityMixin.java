/*
 * Adds a cooldown to the storage mod's terminal and a public update method that recomputes the
 * nearby beacon level. Opening the menu is refused when the rate-limit helper says so, with a
 * cooldown message shown to the player. Interaction is refused while the helper reports the
 * terminal as temporarily blocked. The update method scans every loaded position in a box around
 * the terminal and stores the best beacon level in the shadowed field.
 */
package com.lanlara.kltytontoxhcrepair.mixin.bug.tom;

import com.lanlara.kltytontoxhcrepair.util.FuckTom;
import com.lanlara.kltytontoxhcrepair.util.HackerBoyUtil;
import com.tom.storagemod.tile.InventoryCableConnectorBlockEntity;
import com.tom.storagemod.tile.StorageTerminalBlockEntity;
import com.tom.storagemod.util.TickerUtil;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3908;

import org.spongepowered.asm.mixin.Implements;
import org.spongepowered.asm.mixin.Interface;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = StorageTerminalBlockEntity.class, remap = false)
@Implements(@Interface(iface = FuckTom.class, prefix = "fucktom$"))
public abstract class StorageTerminalBlockEntityMixin extends class_2586 implements class_3908, TickerUtil.TickableServer {
    /**
     * Beacon level the terminal keeps; overwritten on each update.
     */
    @Shadow
    private int beaconLevel;

    public StorageTerminalBlockEntityMixin(class_2591<?> blockEntityType, class_2338 blockPos, class_2680 blockState) {
        super(blockEntityType, blockPos, blockState);
    }

    /**
     * Returning null from createMenu means no menu is opened. The message goes to the action bar
     * because of the true overlay flag.
     */
    @Inject(method = "createMenu", at = @At("HEAD"), cancellable = true, remap = true)
    private void lanlara$blockRapidTerminalOpen(int syncId, class_1661 inventory, class_1657 player, CallbackInfoReturnable<class_1703> cir) {
        if (HackerBoyUtil.blockRapidTerminalOpen((StorageTerminalBlockEntity) (Object) this, player)) {
            player.method_7353(class_2561.method_43470("Tom存储终端正在冷却，请稍后再试。"), true);
            cir.setReturnValue(null);
        }
    }

    /**
     * A false result makes an open terminal menu count as out of reach while the block lasts.
     */
    @Inject(method = "canInteractWith", at = @At("HEAD"), cancellable = true)
    private void lanlara$disableBlockedTerminal(class_1657 player, CallbackInfoReturnable<Boolean> cir) {
        if (HackerBoyUtil.isTerminalTemporarilyBlocked((StorageTerminalBlockEntity) (Object) this)) {
            cir.setReturnValue(false);
        }
    }
    // Highest beacon level among beacons within 8 blocks
    public void fucktom$update() {
        // The box is the terminal's block grown by 8 in every direction, so 17 × 17 × 17 = 4913
        // positions are checked per update.
        beaconLevel = class_2338.method_29715(new class_238(field_11867).method_1014(8))
                .mapToInt(pos -> {
                    // Unloaded positions count as 0, so no chunk is loaded by the scan.
                    if (field_11863.method_8477(pos)) {
                        class_2680 state = field_11863.method_8320(pos);
                        if (state.method_27852(class_2246.field_10327)) {
                            return InventoryCableConnectorBlockEntity.calcBeaconLevel(field_11863, pos.method_10263(), pos.method_10264(), pos.method_10260());
                        }
                    }
                    return 0;
                })
                .max()
                .orElse(0);
    }
}
