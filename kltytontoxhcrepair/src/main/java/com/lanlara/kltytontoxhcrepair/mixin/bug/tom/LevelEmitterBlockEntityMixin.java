/*
 * Recomputes a level emitter's powered state from the item count in the storage behind it, as a
 * public update method added to the storage mod's emitter block entity. The neighbour on the side
 * opposite the emitter's facing decides the source: a cable is walked until the first inventory
 * connector, which is refreshed before its inventory is read; anything else is looked up directly
 * as sided item storage. The result is kept in the shadowed top field. The block state and its
 * neighbours change only when the computed signal differs from the stored POWERED property.
 */
package com.lanlara.kltytontoxhcrepair.mixin.bug.tom;

import com.lanlara.kltytontoxhcrepair.util.FuckTom;
import com.tom.storagemod.Content;
import com.tom.storagemod.StorageMod;
import com.tom.storagemod.block.IInventoryCable;
import com.tom.storagemod.block.LevelEmitterBlock;
import com.tom.storagemod.tile.InventoryConnectorBlockEntity;
import com.tom.storagemod.tile.LevelEmitterBlockEntity;
import com.tom.storagemod.util.TickerUtil;

import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

import net.fabricmc.fabric.api.transfer.v1.item.ItemStorage;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3908;

import org.spongepowered.asm.mixin.Implements;
import org.spongepowered.asm.mixin.Interface;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(value = LevelEmitterBlockEntity.class, remap = false)
@Implements(@Interface(iface = FuckTom.class, prefix = "fucktom$"))
public abstract class LevelEmitterBlockEntityMixin extends class_2586 implements TickerUtil.TickableServer, class_3908 {
    /**
     * Storage the count is read from. It is replaced on each update and stays null when no source
     * is found, which skips the redstone step.
     */
    @Shadow
    private Storage<ItemVariant> top;
    @Shadow
    private class_1799 filter;
    @Shadow
    private int count;
    @Shadow
    private boolean lessThan;

    public LevelEmitterBlockEntityMixin(class_2591<?> blockEntityType, class_2338 blockPos, class_2680 blockState) {
        super(blockEntityType, blockPos, blockState);
    }

    /**
     * Neighbour positions go through the world, so this must run where the world is set and the
     * block state carries FACING and POWERED.
     */
    public void fucktom$update() {
        class_2680 currentState = field_11863.method_8320(field_11867);
        class_2350 facing = currentState.method_11654(LevelEmitterBlock.FACING);
        Stack<class_2338> toCheck = new Stack<>();
        Set<class_2338> checkedBlocks = new HashSet<>();
        checkedBlocks.add(field_11867);
        // Storage is read from the side opposite the emitter's facing, while redstone is sent out
        // on the facing side.
        class_2338 up = field_11867.method_10093(facing.method_10153());
        currentState = field_11863.method_8320(up);
        if (currentState.method_26204() instanceof IInventoryCable) {
            // Follow the cable network until an inventory connector is reached
            top = null;
            toCheck.add(up);
            // Depth-first walk with a stack. The visited set starts with the emitter itself, so
            // the walk never steps back through it.
            while (!toCheck.isEmpty()) {
                class_2338 cablePos = toCheck.pop();
                if (!checkedBlocks.contains(cablePos)) {
                    checkedBlocks.add(cablePos);
                    // Unloaded positions are marked visited but never read, so the walk does not
                    // load chunks and stops at their edge.
                    if (field_11863.method_8477(cablePos)) {
                        currentState = field_11863.method_8320(cablePos);
                        if (currentState.method_26204() == Content.connector.get()) {
                            class_2586 te = field_11863.method_8321(cablePos);
                            if (te instanceof InventoryConnectorBlockEntity inv) {
                                // The connector is refreshed first so that the inventory read next
                                // is current.
                                if (te instanceof FuckTom fuckTom) {
                                    fuckTom.update();
                                }
                                top = inv.getInventory();
                            }
                            // The walk stops at the first connector found, even when its block
                            // entity is of another type and top stays null.
                            break;
                        } else if (currentState.method_26204() instanceof IInventoryCable) {
                            toCheck.addAll(((IInventoryCable) currentState.method_26204()).next(field_11863, currentState, cablePos));
                        }
                    }
                    // The visited set, emitter included, is capped by the configured cable limit,
                    // which bounds the walk on large or looping networks.
                    if (checkedBlocks.size() > StorageMod.CONFIG.invConnectorMaxCables)
                        break;
                }
            }
        } else {
            // Any other block is queried through the sided item storage lookup, facing the side it
            // touches.
            top = ItemStorage.SIDED.find(field_11863, up, currentState, field_11863.method_8321(up), facing);
        }
        if (top != null) {
            class_2680 state = field_11863.method_8320(field_11867);
            boolean powered = state.method_11654(LevelEmitterBlock.POWERED);
            boolean currState = false;
            if (!filter.method_7960()) {
                // Extracting at most count + 1 is enough to decide either comparison. For example,
                // with count 5, six or more items give 6 > 5 and power on when not lessThan, while
                // 4 items give 4 < 5 and power on when lessThan. Equal counts never power.
                long counter = top.simulateExtract(ItemVariant.of(filter), count + 1, null);
                if(this.lessThan) currState = counter < this.count;
                else currState = counter > this.count;

            } else {
                currState = false;
            }
            // Updates happen only on a change, so an unchanged signal sends no block updates.
            if (currState != powered) {
                // Flag 3 both notifies neighbours and sends the new state to clients.
                field_11863.method_8652(field_11867, state.method_11657(LevelEmitterBlock.POWERED, currState), 3);
                class_2350 direction = state.method_11654(LevelEmitterBlock.FACING);
                class_2338 blockPos = field_11867.method_10093(direction);
                // The block in front of the emitter is notified, then its own neighbours except
                // the side facing back, so redstone beyond it picks up the new signal.
                field_11863.method_8492(blockPos, state.method_26204(), field_11867);
                field_11863.method_8508(blockPos, state.method_26204(), direction.method_10153());
            }
        }
    }

}
