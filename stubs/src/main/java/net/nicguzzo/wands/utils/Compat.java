// Stand-in for Wands' Compat: whether two stacks are the same item.
package net.nicguzzo.wands.utils;

import net.minecraft.class_1799;

public class Compat {
    /** Compares the items only: tags are ignored and two empty stacks match. */
    public static boolean is_same(class_1799 firstStack, class_1799 secondStack) {
        return firstStack.method_31574(secondStack.method_7909());
    }
}
