// Stand-in for Supplementaries' QuiverItem: a quiver in the player's inventory and its selected arrows.
package net.mehvahdjukaar.supplementaries.common.items;

import net.mehvahdjukaar.supplementaries.common.items.fabric.QuiverItemImpl;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class QuiverItem extends class_1792 {
    public QuiverItem(class_1793 properties) {
        super(properties);
    }

    public static class_1799 findActiveQuiver(class_1657 player) {
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_7909() instanceof QuiverItem) {
                return stack;
            }
        }
        return class_1799.field_8037;
    }

    public static Data getQuiverDataOrThrow(class_1799 quiver) {
        return new QuiverItemImpl.QuiverNBTData(quiver.method_7948());
    }

    public interface Data {
        /** A copy read from the quiver's tag: shrinking it leaves the quiver as it was. */
        class_1799 getSelected();
    }
}
