// Stand-in for Minecraft's ServerPlayerGameMode: a player's use of a block on the server, with Fabric API's hook.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;

public class class_3225 {
    public class_1269 method_14262(class_3222 player, class_1937 level, class_1799 stack, class_1268 hand, class_3965 hit) {
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, level, hand, hit);
        if (result != class_1269.field_5811) {
            return result;
        }
        return level.method_8320(hit.method_17777()).method_11629(level, player, hand, hit);
    }
}
