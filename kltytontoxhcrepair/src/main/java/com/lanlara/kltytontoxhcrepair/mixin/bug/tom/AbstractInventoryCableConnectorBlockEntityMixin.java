/*
 * Gives AbstractInventoryCableConnectorBlockEntity a public update that rebuilds its link to a
 * storage network. It unlinks from the current master and starts a new linv. It then walks cable
 * blocks depth-first from the positions this block's IInventoryCable.next returns, stopping at the
 * first connector block. That connector runs its own update before linv is registered with it and
 * masterW is taken from its filtered inventory. @Pseudo keeps Mixin from failing when the target
 * class is absent.
 */
package com.lanlara.kltytontoxhcrepair.mixin.bug.tom;

import com.lanlara.kltytontoxhcrepair.util.FuckTom;
import com.tom.storagemod.Content;
import com.tom.storagemod.StorageMod;
import com.tom.storagemod.block.IInventoryCable;
import com.tom.storagemod.block.InventoryCableConnectorBlock;
import com.tom.storagemod.tile.AbstractInventoryCableConnectorBlockEntity;
import com.tom.storagemod.tile.InventoryConnectorBlockEntity;
import com.tom.storagemod.tile.PaintedBlockEntity;
import com.tom.storagemod.util.IProxy;
import com.tom.storagemod.util.TickerUtil;

import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SidedStorageBlockEntity;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Implements;
import org.spongepowered.asm.mixin.Interface;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;

@Pseudo
@Mixin(value = AbstractInventoryCableConnectorBlockEntity.class, remap = false)
@Implements(@Interface(iface = FuckTom.class, prefix = "fucktom$"))
public abstract class AbstractInventoryCableConnectorBlockEntityMixin extends PaintedBlockEntity implements TickerUtil.TickableServer, SidedStorageBlockEntity, Storage<ItemVariant>, IProxy {

    /**
     * master and masterW are cleared before the walk and set only when an
     * InventoryConnectorBlockEntity is reached, so both stay null when none is found.
     */
    @Shadow protected  InventoryConnectorBlockEntity master;
    @Shadow protected InventoryConnectorBlockEntity.LinkedInv linv;
    @Shadow protected Storage<ItemVariant> masterW;
    @Shadow protected Storage<ItemVariant> pointedAt;

    @Shadow protected abstract void initLinv();
    @Shadow protected abstract Storage<ItemVariant> getPointedAtHandler();
    @Shadow protected abstract Storage<ItemVariant> getPointedAt(class_2338 pos, class_2350 direction);
    @Shadow protected abstract Storage<ItemVariant> applyFilter(Storage<ItemVariant> storage);

    public AbstractInventoryCableConnectorBlockEntityMixin(class_2338 pos, class_2680 state) {
        super(pos, state);
    }

    public void fucktom$update() {
        class_2680 state = field_11863.method_8320(field_11867);
        class_2350 facing = state.method_11654(
                InventoryCableConnectorBlock.FACING);
        Stack<class_2338> toCheck = new Stack<>();
        Set<class_2338> checkedBlocks = new HashSet<>();

        // Marking the start position as checked stops the walk from coming back into this block
        // when a cable's next returns it.
        checkedBlocks.add(field_11867);
        toCheck.addAll(((IInventoryCable) state.method_26204()).next(field_11863, state, field_11867));
        // The old linv is removed from the previous master before master is overwritten; otherwise
        // the stale link would stay registered there.
        if(master != null) {
            master.unLink(linv);
        }
        master = null;
        // A new LinkedInv replaces the old one, and initLinv runs on it before time and handler
        // are set or it is linked.
        linv = new InventoryConnectorBlockEntity.LinkedInv();
        initLinv();
        masterW = null;
        // Popping from a Stack gives depth-first order. The first connector block ends the walk
        // even if its block entity is not an InventoryConnectorBlockEntity, and in that case
        // master stays null.
        while(!toCheck.isEmpty()) {
            class_2338 cp = toCheck.pop();
            if(checkedBlocks.contains(cp))continue;
            checkedBlocks.add(cp);
            if(field_11863.method_8477(cp)) {
                state = field_11863.method_8320(cp);
                if(state.method_26204() == Content.connector.get()) {
                    class_2586 te = field_11863.method_8321(cp);
                    if(te instanceof InventoryConnectorBlockEntity inv) {
                        master = inv;
                        // The connector rebuilds its handlers through its own update before this
                        // link is added and its inventory is read.
                        if(te instanceof FuckTom fuckTom) {
                            fuckTom.update();
                        }
                        // time is set to the current method_8510 value.
                        // InventoryConnectorBlockEntity's update drops any link whose time is more
                        // than 40 behind.
                        linv.time = field_11863.method_8510();
                        // handler is a method reference, so the connector calls
                        // getPointedAtHandler each time it reads the link instead of keeping one
                        // fixed storage.
                        linv.handler = this::getPointedAtHandler;
                        master.addLinked(linv);
                        masterW = applyFilter(master.getInventory());
                    }
                    break;
                } else if(state.method_26204() instanceof IInventoryCable) {
                    toCheck.addAll(((IInventoryCable) state.method_26204()).next(field_11863, state, cp));
                }
            }
            // The limit counts every checked position, including the start and positions where
            // method_8477 is false. For example, with invConnectorMaxCables 2, the start plus two
            // popped positions make 3, which ends the loop.
            if(checkedBlocks.size() > StorageMod.CONFIG.invConnectorMaxCables)break;
        }
        // pointedAt is recomputed from the neighbour in the facing direction whether or not a
        // connector was found.
        pointedAt = getPointedAt(field_11867.method_10093(facing), facing);
    }
}
