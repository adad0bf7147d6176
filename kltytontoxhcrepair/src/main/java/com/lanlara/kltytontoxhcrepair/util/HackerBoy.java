package com.lanlara.kltytontoxhcrepair.util;

/**
 * A player's suspicion counter for the storage anti-duplication scan.
 */
public interface HackerBoy {
    int getHackerBoy();

    void setHackerBoy(int value);
}
