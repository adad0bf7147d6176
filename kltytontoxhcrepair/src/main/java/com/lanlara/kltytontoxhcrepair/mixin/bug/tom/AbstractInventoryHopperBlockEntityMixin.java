/*
 * Gives AbstractInventoryHopperBlockEntity a public update that finds its top and bottom storages
 * and then runs the target's own update. The neighbour against facing becomes top and the one
 * along facing becomes bottom. A neighbour that is an IInventoryCable starts a depth-first cable
 * walk to the first connector block; that connector runs its update first, and its getInventory
 * becomes the side's storage. Any other neighbour is looked up through ItemStorage.SIDED, and
 * class_2614.method_11250 wrapped by InventoryStorage.of is the fallback. Both walks share one
 * checkedBlocks set and one limit.
 */
package com.lanlara.kltytontoxhcrepair.mixin.bug.tom;

import com.lanlara.kltytontoxhcrepair.util.FuckTom;
import com.tom.storagemod.Content;
import com.tom.storagemod.StorageMod;
import com.tom.storagemod.block.IInventoryCable;
import com.tom.storagemod.block.InventoryCableConnectorBlock;
import com.tom.storagemod.tile.AbstractInventoryHopperBlockEntity;
import com.tom.storagemod.tile.InventoryConnectorBlockEntity;
import com.tom.storagemod.util.TickerUtil;

import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

import net.fabricmc.fabric.api.transfer.v1.item.InventoryStorage;
import net.fabricmc.fabric.api.transfer.v1.item.ItemStorage;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.minecraft.class_1263;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2614;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Implements;
import org.spongepowered.asm.mixin.Interface;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/**
 * The fucktom$ prefix lets fucktom$update act as the FuckTom update, which the cable connector
 * mixin calls on any block entity implementing that interface.
 */
@Mixin(value = AbstractInventoryHopperBlockEntity.class, remap = false)
@Implements(@Interface(iface = FuckTom.class, prefix = "fucktom$"))
public abstract class AbstractInventoryHopperBlockEntityMixin extends class_2586 implements TickerUtil.TickableServer {

    /**
     * topNet and bottomNet record whether each side was resolved through a cable walk (true) or by
     * direct lookup (false).
     */
    @Shadow protected boolean topNet;
    @Shadow protected boolean bottomNet;
    @Shadow protected Storage<ItemVariant> top;
    @Shadow protected Storage<ItemVariant> bottom;

    /**
     * This is the target's own update, separate from fucktom$update; it is called at the end of
     * fucktom$update.
     */
    @Shadow protected abstract void update();

    public AbstractInventoryHopperBlockEntityMixin(class_2591<?> blockEntityType,
                                                   class_2338 blockPos, class_2680 blockState) {
        super(blockEntityType, blockPos, blockState);
    }

    public void fucktom$update() {
        class_2680 state = field_11863.method_8320(field_11867);
        class_2350 facing = state.method_11654(
                InventoryCableConnectorBlock.FACING);
        Stack<class_2338> toCheck = new Stack<>();
        Set<class_2338> checkedBlocks = new HashSet<>();

        // The hopper's own position is marked as checked, so neither walk can pass back through
        // it.
        checkedBlocks.add(field_11867);
        class_2338 up = field_11867.method_10093(facing.method_10153());
        class_2338 down = field_11867.method_10093(facing);
        state = field_11863.method_8320(up);
        if(state.method_26204() instanceof IInventoryCable) {
            // top is cleared before the walk. It stays null if the limit is hit, no connector is
            // reached, or the connector found has no InventoryConnectorBlockEntity.
            top = null;
            topNet = true;
            toCheck.add(up);
            while(!toCheck.isEmpty()) {
                class_2338 cp = toCheck.pop();
                if(checkedBlocks.contains(cp))continue;
                checkedBlocks.add(cp);
                if(field_11863.method_8477(cp)) {
                    state = field_11863.method_8320(cp);
                    if(state.method_26204() == Content.connector.get()) {
                        class_2586 te = field_11863.method_8321(cp);
                        if(te instanceof InventoryConnectorBlockEntity inv) {
                            if(te instanceof FuckTom fuckTom) {
                                fuckTom.update();
                            }
                            top = inv.getInventory();
                        }
                        // The walk ends at the first connector block, whatever its block entity
                        // turned out to be.
                        break;
                    } else if(state.method_26204() instanceof IInventoryCable) {
                        toCheck.addAll(((IInventoryCable) state.method_26204()).next(field_11863, state, cp));
                    }
                }
                // The start and every popped, unvisited position count toward
                // invConnectorMaxCables, including positions where method_8477 is false.
                if(checkedBlocks.size() > StorageMod.CONFIG.invConnectorMaxCables)break;
            }
        } else {
            topNet = false;
            // The direct lookup uses facing as the side at up. method_11250 is tried only when
            // SIDED returns null, and top stays null if both fail.
            top = ItemStorage.SIDED.find(field_11863, up, facing);
            if(top == null) {
                class_1263 inv = class_2614.method_11250(field_11863, up);
                if(inv != null)
                    top = InventoryStorage.of(inv, facing);
            }
        }

        state = field_11863.method_8320(down);
        if(state.method_26204() instanceof IInventoryCable) {
            // toCheck is cleared because the top walk can stop with positions still queued.
            // checkedBlocks is kept, so positions the top walk visited are skipped here and still
            // count toward the same limit. A bottom cable already reached from the top network
            // therefore leaves bottom null while bottomNet is true.
            toCheck.clear();
            toCheck.add(down);
            // As with top, bottom stays null unless a connector with an
            // InventoryConnectorBlockEntity is reached.
            bottom = null;
            bottomNet = true;
            while(!toCheck.isEmpty()) {
                class_2338 cp = toCheck.pop();
                if(checkedBlocks.contains(cp))continue;
                checkedBlocks.add(cp);
                if(field_11863.method_8477(cp)) {
                    state = field_11863.method_8320(cp);
                    if(state.method_26204() == Content.connector.get()) {
                        class_2586 te = field_11863.method_8321(cp);
                        if(te instanceof InventoryConnectorBlockEntity inv) {
                            if(te instanceof FuckTom fuckTom) {
                                fuckTom.update();
                            }
                            bottom = inv.getInventory();
                        }
                        break;
                    } else if(state.method_26204() instanceof IInventoryCable) {
                        toCheck.addAll(((IInventoryCable) state.method_26204()).next(field_11863, state, cp));
                    }
                }
                if(checkedBlocks.size() > StorageMod.CONFIG.invConnectorMaxCables)break;
            }
        } else {
            bottomNet = false;
            // The bottom lookup asks for the side opposite facing, the reverse of the side used
            // for top.
            bottom = ItemStorage.SIDED.find(field_11863, down, facing.method_10153());
            if(bottom == null) {
                class_1263 inv = class_2614.method_11250(field_11863, down);
                if(inv != null)
                    bottom = InventoryStorage.of(inv, facing.method_10153());
            }
        }

        // The target's update runs only when field_11863.field_9236 is false, and only after both
        // sides have been rebuilt.
        if(!field_11863.field_9236) {
            update();
        }
    }
}
