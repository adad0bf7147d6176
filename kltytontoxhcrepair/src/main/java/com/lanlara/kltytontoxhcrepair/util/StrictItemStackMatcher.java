/*
 * Compares two stacks with class_1799.method_31577 only when both are non-null and not
 * method_7960; otherwise it returns false, so two empty stacks never match.
 */
package com.lanlara.kltytontoxhcrepair.util;

import net.minecraft.class_1799;

public final class StrictItemStackMatcher {
    private StrictItemStackMatcher() {
    }

    public static boolean isSame(class_1799 first, class_1799 second) {
        if (first == null || second == null || first.method_7960() || second.method_7960()) {
            return false;
        }
        return class_1799.method_31577(first, second);
    }
}
