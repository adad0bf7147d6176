// Stand-in for Nature's Spirit's NSWoods: a wood set's log and stripped log.
package net.hibiscus.naturespirit.registration;

import net.hibiscus.naturespirit.blocks.BranchingTrunkBlock;
import net.minecraft.class_2248;

public class NSWoods {
    public static final NSWoods JOSHUA = new NSWoods();
    private final class_2248 log = new BranchingTrunkBlock();
    private final class_2248 strippedLog = new BranchingTrunkBlock();

    public class_2248 getLog() {
        return log;
    }

    public class_2248 getStrippedLog() {
        return strippedLog;
    }
}
