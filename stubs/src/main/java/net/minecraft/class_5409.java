// Stand-in for Minecraft's ItemUsedOnLocationTrigger: records each trigger.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5409 {
    public final List<Object[]> triggered = new ArrayList<>();

    public void method_23889(class_3222 player, class_2338 pos, class_1799 stack) {
        // Only records the call; Minecraft checks advancement criteria.
        triggered.add(new Object[]{player, pos, stack});
    }
}
