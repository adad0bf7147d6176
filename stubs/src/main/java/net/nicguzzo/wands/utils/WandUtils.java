// Stand-in for Wands' WandUtils.
package net.nicguzzo.wands.utils;

import net.minecraft.class_1799;
import net.nicguzzo.wands.items.MagicBagItem;

public class WandUtils {
    public static boolean is_magicbag(class_1799 stack) {
        return stack.method_7909() instanceof MagicBagItem;
    }
}
