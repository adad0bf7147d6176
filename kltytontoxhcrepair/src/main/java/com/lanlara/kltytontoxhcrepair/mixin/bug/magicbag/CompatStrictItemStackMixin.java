/*
 * Overwrites Compat.is_same to delegate to StrictItemStackMatcher.isSame, so each call rejects
 * null or method_7960 stacks before class_1799.method_31577 compares them.
 */
package com.lanlara.kltytontoxhcrepair.mixin.bug.magicbag;

import com.lanlara.kltytontoxhcrepair.util.StrictItemStackMatcher;

import net.minecraft.class_1799;
import net.nicguzzo.wands.utils.Compat;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(Compat.class)
public class CompatStrictItemStackMixin {
    @Overwrite
    public static boolean is_same(class_1799 firstStack, class_1799 secondStack) {
        return StrictItemStackMatcher.isSame(firstStack, secondStack);
    }
}
