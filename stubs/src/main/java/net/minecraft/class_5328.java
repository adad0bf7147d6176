// Stand-in for Minecraft's ItemUtils: one item of a held stack exchanged for another.
package net.minecraft;

public class class_5328 {
    /**
     * Uses up one held item; the result takes the hand once it is empty, else goes to the inventory. A creative player
     * keeps the item and gets the result if it has none.
     */
    public static class_1799 method_30012(class_1799 held, class_1657 player, class_1799 result) {
        if (player.method_7337()) {
            if (!player.method_31548().containsAny(result.method_7909())) {
                player.method_31548().method_7394(result);
            }
            return held;
        }
        held.method_7934(1);
        if (held.method_7960()) {
            return result;
        }
        player.method_31548().method_7394(result);
        return held;
    }
}
