// Stand-in for Nature's Spirit's BranchingTrunkBlock: a pipe-shaped trunk that can be waterlogged and sheared.
package net.hibiscus.naturespirit.blocks;

import net.minecraft.class_2248;
import net.minecraft.class_2429;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;

/**
 * Adds waterlogged and a new sheared property to the six pipe directions.
 */
public class BranchingTrunkBlock extends class_2429 {
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    public static final class_2746 SHEARED = class_2746.method_11825("sheared");

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11332, field_11335, field_11331, field_11328, field_11327, field_11330, WATERLOGGED, SHEARED);
    }
}
