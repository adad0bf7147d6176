// Stand-in for Nature's Spirit's NSEvents: its own block-use callback, which pours a milk bucket into a cauldron.
package net.hibiscus.naturespirit.util;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.hibiscus.naturespirit.registration.NSMiscBlocks;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;

/**
 * On a match, places the milk cauldron, replaces the held stack and succeeds; otherwise it passes.
 */
public class NSEvents {
    public static void registerEvents() {
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            class_2338 pos = hitResult.method_17777();
            if (world.method_8320(pos).method_27852(class_2246.field_10593) && player.method_5998(hand).method_31574(class_1802.field_8103)) {
                world.method_8652(pos, NSMiscBlocks.MILK_CAULDRON.method_9564(), 11);
                player.method_6122(hand, new class_1799(class_1802.field_8550));
                return class_1269.method_29236(world.field_9236);
            }
            return class_1269.field_5811;
        });
    }
}
