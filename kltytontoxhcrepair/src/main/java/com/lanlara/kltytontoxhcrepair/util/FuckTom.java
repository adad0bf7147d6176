package com.lanlara.kltytontoxhcrepair.util;

/**
 * Refreshes a Tom's Simple Storage block entity; the Tom mixins implement it with their
 * fucktom$update methods.
 */
public interface FuckTom {
    void update();
}
