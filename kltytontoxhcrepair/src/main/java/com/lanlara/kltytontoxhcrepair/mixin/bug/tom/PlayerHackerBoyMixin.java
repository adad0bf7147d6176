/*
 * Backs the interface with one plain field on the player class, starting at 0 and never clamped
 * here.
 */
package com.lanlara.kltytontoxhcrepair.mixin.bug.tom;

import com.lanlara.kltytontoxhcrepair.util.HackerBoy;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Gives every player the suspicion counter that the storage scan raises.
 */
@Mixin(class_1657.class)
public abstract class PlayerHackerBoyMixin implements HackerBoy {
    /**
     * Unique keeps this field clear of names in the player class.
     */
    @Unique
    private int hackerBoy;

    @Override
    public int getHackerBoy() {
        return hackerBoy;
    }

    @Override
    public void setHackerBoy(int value) {
        hackerBoy = value;
    }
}
