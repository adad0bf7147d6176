// Stand-in for Minecraft's Container.
package net.minecraft;

/**
 * By default any stack is accepted, and removal splits items off the stack in the slot.
 */
public interface class_1263 {
    int method_5439();

    class_1799 method_5438(int slot);

    void method_5447(int slot, class_1799 stack);

    default boolean method_5437(int slot, class_1799 stack) {
        return true;
    }

    default class_1799 method_5434(int slot, int amount) {
        class_1799 stack = method_5438(slot);
        if (stack.method_7960()) {
            return class_1799.field_8037;
        }
        class_1799 taken = stack.method_7972();
        taken.method_7939(Math.min(amount, stack.method_7947()));
        stack.method_7934(taken.method_7947());
        method_5431();
        return taken;
    }

    default void method_5431() {
    }
}
