// Stand-in for Minecraft's player Inventory: 36 slots.
package net.minecraft;

public class class_1661 implements class_1263 {
    public final class_1657 field_7546;
    private final class_2371<class_1799> items = class_2371.method_10213(36, class_1799.field_8037);

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    @Override
    public int method_5439() {
        return items.size();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return items.get(slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        items.set(slot, stack);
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
