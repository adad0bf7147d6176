// Stand-in for Minecraft's player Inventory: 36 slots.
package net.minecraft;

public class class_1661 extends class_1277 {
    public final class_1657 field_7546;

    public class_1661(class_1657 player) {
        super(36);
        this.field_7546 = player;
    }

    /** Stand-in: whether any slot holds the item. */
    public boolean containsAny(class_1792 item) {
        return items.stream().anyMatch(stack -> stack.method_31574(item));
    }

    /** Puts the stack into the first empty slot. */
    public boolean method_7394(class_1799 stack) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).method_7960()) {
                items.set(i, stack);
                return true;
            }
        }
        return false;
    }
}
