/*
 * Gives InventoryConnectorBlockEntity a public update that rebuilds handlers from scratch, which
 * the cable connector and hopper mixins call before reading the connector's inventory. First it
 * sorts linkedInvs, drops links more than 40 behind method_8510, and adds each remaining link's
 * storage. Then it walks outward from the connector in all six directions within invRange, passing
 * through ITrim blocks and storage blocks and adding each storage it finds. A MergedStorage that
 * checkHandlers accepts, whether from a link or a neighbour, is replaced by a single
 * InfoHandler.INSTANCE.
 */
package com.lanlara.kltytontoxhcrepair.mixin.bug.tom;

import com.lanlara.kltytontoxhcrepair.util.FuckTom;
import com.tom.storagemod.Config;
import com.tom.storagemod.StorageMod;
import com.tom.storagemod.block.ITrim;
import com.tom.storagemod.tile.AbstractInventoryCableConnectorBlockEntity;
import com.tom.storagemod.tile.InventoryConnectorBlockEntity;
import com.tom.storagemod.tile.InventoryProxyBlockEntity;
import com.tom.storagemod.util.IProxy;
import com.tom.storagemod.util.InfoHandler;
import com.tom.storagemod.util.InventoryConnectorConfigUtil;
import com.tom.storagemod.util.MergedStorage;
import com.tom.storagemod.util.TickerUtil;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import net.fabricmc.fabric.api.transfer.v1.item.ItemStorage;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SidedStorageBlockEntity;
import net.minecraft.class_2248;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2745;

import org.spongepowered.asm.mixin.Implements;
import org.spongepowered.asm.mixin.Interface;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(value = InventoryConnectorBlockEntity.class, remap = false)
@Implements({
        @Interface(iface = FuckTom.class, prefix = "fucktom$")
})
public abstract class InventoryConnectorBlockEntityMixin extends class_2586 implements TickerUtil.TickableServer, SidedStorageBlockEntity {

    // handlers is the merged storage rebuilt on each update. linkedInvs holds the links that cable
    // connectors register through addLinked.
    @Shadow private MergedStorage handlers;
    @Shadow private List<InventoryConnectorBlockEntity.LinkedInv> linkedInvs;

    @Shadow protected abstract boolean checkHandlers(MergedStorage storage, int depth);
    @Shadow protected abstract void skipBlocks(class_2338 pos, Set<class_2338> checkedBlocks, Stack<class_2338> toCheck, class_2248 block);

    public InventoryConnectorBlockEntityMixin(class_2591<?> blockEntityType, class_2338 blockPos, class_2680 blockState) {
        super(blockEntityType, blockPos, blockState);
    }

    public void fucktom$update() {
        long time = field_11863.method_8510();
        Stack<class_2338> toCheck = new Stack<>();
        Set<class_2338> checkedBlocks = new HashSet<>();
        toCheck.add(field_11867);
        checkedBlocks.add(field_11867);
        // handlers is cleared first, so after update it holds only what this call added.
        handlers.clear();

        Set<InventoryConnectorBlockEntity.LinkedInv> toRM = new HashSet<>();

        // Sorting fixes the order in which links are added to handlers, using LinkedInv's own
        // ordering.
        Collections.sort(linkedInvs);

        for (InventoryConnectorBlockEntity.LinkedInv inv : linkedInvs) {
            // A link expires when its time is more than 40 behind the current time. For example, a
            // time of 100 survives up to 140 and is removed at 141.
            if (inv.time + 40 < time) {
                toRM.add(inv);
                continue;
            }
            // Each link's handler is asked for its storage on every update; a null result skips
            // the link for now but keeps it in the list.
            Storage<ItemVariant> w = inv.handler.get();
            if (w != null) {
                Storage<ItemVariant> ihr = IProxy.resolve(w);
                // When the resolved storage is a MergedStorage that checkHandlers(ih, 0) accepts,
                // InfoHandler.INSTANCE is added at most once instead of w.
                if (ihr instanceof MergedStorage ih && checkHandlers(ih, 0)) {
                    if (!handlers.getStorages().contains(InfoHandler.INSTANCE))
                        handlers.add(InfoHandler.INSTANCE);
                } else {
                    handlers.add(w);
                }
            }
        }

        // Expired links are removed in one step after the loop, once iteration over linkedInvs is
        // done.
        linkedInvs.removeAll(toRM);
        // range holds invRange squared and is compared with method_10262 to the connector. For
        // example, invRange 16 gives 256, so positions with a method_10262 of 256 or more are
        // skipped.
        int range = StorageMod.CONFIG.invRange * StorageMod.CONFIG.invRange;
        while(!toCheck.isEmpty()) {
            class_2338 cp = toCheck.pop();
            // A neighbour that is in range is marked as checked before any test, so one rejected
            // for any reason is never retried through another path. Out-of-range positions are not
            // marked.
            for(class_2350 d : class_2350.values()) {
                class_2338 p = cp.method_10093(d);
                if(checkedBlocks.contains(p))continue;
                if(p.method_10262(field_11867) >= range)continue;
                checkedBlocks.add(p);
                class_2680 state = field_11863.method_8320(p);
                // ITrim blocks extend the walk but are never added as storage, and they are tested
                // before canConnect.
                if(state.method_26204() instanceof ITrim) {
                    toCheck.add(p);
                    continue;
                } else if(!InventoryConnectorConfigUtil.canConnect(state.method_26204()))continue;
                class_2586 te = field_11863.method_8321(p);
                // Connectors, proxies, cable connectors, positions without a block entity, and
                // every position when onlyTrims is set are skipped here, so with onlyTrims only
                // ITrim blocks extend the walk.
                if(te instanceof InventoryConnectorBlockEntity
                        || te instanceof InventoryProxyBlockEntity
                        || te instanceof AbstractInventoryCableConnectorBlockEntity || te == null || StorageMod.CONFIG.onlyTrims)continue;
                // The lookup asks for the side opposite the step direction d.
                Storage<ItemVariant> inv = ItemStorage.SIDED.find(field_11863, p, state, te, d.method_10153());
                // For a class_2595 whose block is a class_2281 with a type other than field_12569,
                // the partner at method_9758 is queued and marked checked. This happens only when
                // the partner has the same block, a type that is neither field_12569 nor this
                // one's type, and the same field_10768.
                if (te instanceof class_2595) {
                    class_2248 block = state.method_26204();
                    if (block instanceof class_2281) {
                        class_2745 type = state.method_11654(class_2281.field_10770);
                        if (type != class_2745.field_12569) {
                            class_2338 opos = p.method_10093(class_2281.method_9758(state));
                            class_2680 ostate = method_10997().method_8320(opos);
                            if (state.method_26204() == ostate.method_26204()) {
                                class_2745 otype = ostate.method_11654(class_2281.field_10770);
                                if (otype != class_2745.field_12569) {
                                    if(type != otype && state.method_11654(class_2281.field_10768) == ostate.method_11654(class_2281.field_10768)) {
                                        toCheck.add(opos);
                                        checkedBlocks.add(opos);
                                    }
                                }
                            }
                        }
                    }
                }
                if (inv != null) {
                    Storage<ItemVariant> ihr = IProxy.resolve(inv);
                    // A storage that resolves to a MergedStorage accepted by checkHandlers adds
                    // InfoHandler.INSTANCE at most once, and the walk does not continue from p.
                    if (ihr instanceof MergedStorage ih && checkHandlers(ih, 0)) {
                        if (!handlers.getStorages().contains(InfoHandler.INSTANCE))
                            handlers.add(InfoHandler.INSTANCE);
                        continue;
                    }
                    // Only positions that supplied a storage are pushed, so the walk spreads
                    // through neighbouring storages and trims.
                    toCheck.add(p);
                    handlers.add(inv);
                }
                // Blocks listed by Config.getMultiblockInvs go through skipBlocks with the shared
                // checkedBlocks and toCheck. This runs even when inv is null, but not when the
                // InfoHandler branch has already continued.
                if(Config.getMultiblockInvs().contains(state.method_26204())) {
                    skipBlocks(p, checkedBlocks, toCheck, state.method_26204());
                }
            }
        }
    }
}
