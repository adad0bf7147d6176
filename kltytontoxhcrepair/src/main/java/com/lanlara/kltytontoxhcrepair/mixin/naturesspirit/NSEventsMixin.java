/*
 * Replaces the event registration of Nature's Spirit's NSEvents with a single UseBlockCallback
 * listener that tries three cases in order: stripping two trunk blocks, pouring a configured
 * filled item into a cauldron, and pouring a cheese bucket. Each case replaces the block and
 * returns a side-dependent result, and anything else falls through with field_5811. The pour case
 * writes the item's liquid type into LiquidStringProperty.LIQUID_TYPE on a milk cauldron, which
 * AbstractCauldronBlockMixin later reads back to pick the filled item an empty container receives.
 * Both mixins rely on ModConfigHelper for the mapping between filled items, liquids and
 * containers.
 */
package com.lanlara.kltytontoxhcrepair.mixin.naturesspirit;

import com.lanlara.kltytontoxhcrepair.block.state.properties.LiquidStringProperty;
import com.lanlara.kltytontoxhcrepair.util.ModConfigHelper;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.hibiscus.naturespirit.blocks.BranchingTrunkBlock;
import net.hibiscus.naturespirit.registration.NSMiscBlocks;
import net.hibiscus.naturespirit.registration.NSWoods;
import net.hibiscus.naturespirit.util.NSEvents;
import net.minecraft.class_1269;
import net.minecraft.class_174;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3489;
import net.minecraft.class_5328;
import net.minecraft.class_5712;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 替换 NSEvents 的方块使用事件：
 * 1、液体容器倒入炼药锅（容器按配置返还）
 * 2、奶酪桶倒入炼药锅
 * 3、去皮
 */
@Pseudo
@Mixin(value = NSEvents.class, priority = 0)
public class NSEventsMixin {
    /**
     * remap is false because registerEvents belongs to the mod, not to Minecraft, so its name is
     * not remapped.
     */
    @Inject(method = "registerEvents", at = @At("HEAD"), cancellable = true, remap = false)
    private static void registerEvents(CallbackInfo ci) {
        // Cancelling at HEAD stops the original body from running, so its own listeners are never
        // registered and only the listener below is.
        ci.cancel();
        // The lambda runs for every block use on both sides, and the first branch that matches
        // returns.
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            class_2338 blockPos = hitResult.method_17777();
            // The state is read once, so every branch compares against the block as it was before
            // this use.
            class_2680 blockState = world.method_8320(blockPos);
            // Stripping is checked first and needs the held item to be in the
            // class_3489.field_42612 tag. It has no side check, so it runs on both sides.
            if ((blockState.method_27852(NSWoods.JOSHUA.getLog()) || blockState.method_27852(NSMiscBlocks.ALLUAUDIA)) && player.method_5998(hand).method_31573(class_3489.field_42612)) {
                //去皮逻辑
                class_2248 stripped = blockState.method_27852(NSWoods.JOSHUA.getLog()) ? NSWoods.JOSHUA.getStrippedLog() : NSMiscBlocks.STRIPPED_ALLUAUDIA;
                // Every listed property is copied from the old state, so each stripped block must
                // declare all eight.
                class_2680 newState = stripped.method_9564()
                        .method_11657(BranchingTrunkBlock.field_11330, blockState.method_11654(BranchingTrunkBlock.field_11330))
                        .method_11657(BranchingTrunkBlock.field_11327, blockState.method_11654(BranchingTrunkBlock.field_11327))
                        .method_11657(BranchingTrunkBlock.field_11332, blockState.method_11654(BranchingTrunkBlock.field_11332))
                        .method_11657(BranchingTrunkBlock.field_11331, blockState.method_11654(BranchingTrunkBlock.field_11331))
                        .method_11657(BranchingTrunkBlock.field_11335, blockState.method_11654(BranchingTrunkBlock.field_11335))
                        .method_11657(BranchingTrunkBlock.field_11328, blockState.method_11654(BranchingTrunkBlock.field_11328))
                        .method_11657(BranchingTrunkBlock.WATERLOGGED, blockState.method_11654(BranchingTrunkBlock.WATERLOGGED))
                        .method_11657(BranchingTrunkBlock.SHEARED, blockState.method_11654(BranchingTrunkBlock.SHEARED));
                world.method_8396(player, blockPos, class_3417.field_14675, class_3419.field_15245, 1.0F, 1.0F);
                // The criterion is only triggered for server players, since the client-side player
                // is not a class_3222.
                if (player instanceof class_3222 serverPlayer)
                    class_174.field_24478.method_23889(serverPlayer, blockPos, player.method_5998(hand));
                // The same flag value 11 is used for all three block replacements in this
                // listener.
                world.method_8652(blockPos, newState, 11);
                world.method_43276(class_5712.field_28733, blockPos, class_5712.class_7397.method_43286(player, newState));
                // Costs one point of damage on the held item.
                player.method_5998(hand).method_7956(1, player, user -> user.method_20236(hand));
                // Stripping also runs on the client, so the client changes the block locally
                // rather than waiting for the server.
                return class_1269.method_29236(world.field_9236);
            }
            //液体容器倒入炼药锅
            if (blockState.method_26164(class_3481.field_26985) && !blockState.method_27852(NSMiscBlocks.MILK_CAULDRON) && ModConfigHelper.isFilledItem(player.method_5998(hand))) {
                // heldStack is the stack held in the hand, so method_7934 below shrinks the
                // player's own stack.
                class_1799 heldStack = player.method_5998(hand);
                // Filled items are mapped to liquids by the config, and the result is null when
                // the item has none.
                String liquid = ModConfigHelper.getLiquidType(heldStack.method_7909());
                // A filled item with no liquid type gets field_5811 below, without touching the
                // block or the hand.
                if (liquid != null) {
                    // Only the server changes the block and the hand; the client just returns.
                    if (!world.field_9236) {
                        world.method_8396(player, blockPos, class_3417.field_14834, class_3419.field_15245, 1.0F, 1.0F);
                        // The liquid string becomes the property value, so it must be a value
                        // LiquidStringProperty accepts, or setting it fails.
                        class_2680 milkState = NSMiscBlocks.MILK_CAULDRON.method_9564()
                                .method_11657(LiquidStringProperty.LIQUID_TYPE, liquid);
                        world.method_8652(blockPos, milkState, 11);
                        world.method_43276(class_5712.field_28733, blockPos, class_5712.class_7397.method_43286(player, milkState));
                        // Creative and spectator players keep the filled item.
                        if (!player.method_7337() && !player.method_7325()) {
                            // The remainder also comes from the config, and field_8162 marks an
                            // item with none.
                            class_1792 containerItem = ModConfigHelper.getContainerRemainder(heldStack.method_7909());
                            if (containerItem != class_1802.field_8162) {
                                // One filled item is exchanged for the configured remainder, which
                                // takes the hand once the stack is used up. With no remainder, one
                                // item is consumed instead.
                                player.method_6122(hand, class_5328.method_30012(heldStack, player, new class_1799(containerItem)));
                            } else {
                                heldStack.method_7934(1);
                            }
                        }
                    }
                    // The client reaches this point without having changed anything and returns
                    // the client variant of the same result.
                    return class_1269.method_29236(world.field_9236);
                }
                return class_1269.field_5811;
            } else if (blockState.method_26164(class_3481.field_26985) && player.method_5998(hand).method_31574(NSMiscBlocks.CHEESE_BUCKET) && !blockState.method_27852(NSMiscBlocks.CHEESE_CAULDRON)) {
                // The cheese case has no side check, so it runs on both sides. It only excludes
                // CHEESE_CAULDRON, so a milk cauldron can also become a cheese cauldron. If the
                // cheese bucket is also a configured filled item, the liquid branch above takes it
                // first.
                world.method_8396(player, blockPos, class_3417.field_14834, class_3419.field_15245, 1.0F, 1.0F);
                if (player instanceof class_3222 serverPlayer)
                    class_174.field_24478.method_23889(serverPlayer, blockPos, player.method_5998(hand));
                world.method_8652(blockPos, NSMiscBlocks.CHEESE_CAULDRON.method_9564(), 11);
                world.method_43276(class_5712.field_28733, blockPos, class_5712.class_7397.method_43286(player, NSMiscBlocks.CHEESE_CAULDRON.method_9564()));
                // The whole stack in the hand is replaced by a single field_8550 item, whatever
                // the stack's count.
                if (!player.method_7337() && !player.method_7325())
                    player.method_6122(hand, new class_1799(class_1802.field_8550));
                return class_1269.method_29236(world.field_9236);
            }
            // No case matched, so the listener leaves the use to the other handlers.
            return class_1269.field_5811;
        });
    }
}
