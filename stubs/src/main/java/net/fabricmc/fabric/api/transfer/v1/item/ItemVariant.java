// Stand-in for Fabric API's ItemVariant: an item with its tag, without a count.
package net.fabricmc.fabric.api.transfer.v1.item;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

/**
 * Holds an item and a copy of its tag, and compares by record equality.
 */
public record ItemVariant(class_1792 item, class_2487 nbt) {
    public static ItemVariant of(class_1799 stack) {
        class_2487 tag = stack.method_7969();
        return new ItemVariant(stack.method_7909(), tag == null ? null : tag.method_10707());
    }

    public boolean matches(class_1799 stack) {
        return equals(of(stack));
    }

    public class_1799 toStack(int count) {
        class_1799 stack = new class_1799(item, count);
        stack.method_7980(nbt == null ? null : nbt.method_10707());
        return stack;
    }
}
