// Stand-in for Nature's Spirit's NSMiscBlocks: the trunks, cauldrons and cheese bucket (created when first used).
package net.hibiscus.naturespirit.registration;

import net.hibiscus.naturespirit.blocks.BranchingTrunkBlock;
import net.hibiscus.naturespirit.blocks.MilkCauldronBlock;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2275;
import net.minecraft.class_3481;

/**
 * The blocks are plain fields, and loading the class adds both cauldrons to the tag.
 */
public class NSMiscBlocks {
    public static final class_2248 ALLUAUDIA = new BranchingTrunkBlock();
    public static final class_2248 STRIPPED_ALLUAUDIA = new BranchingTrunkBlock();
    public static final class_2248 MILK_CAULDRON = new MilkCauldronBlock();
    public static final class_2248 CHEESE_CAULDRON = new class_2275();
    public static final class_1792 CHEESE_BUCKET = new class_1792(new class_1792.class_1793().method_7889(1));

    static {
        class_3481.field_26985.add(MILK_CAULDRON);
        class_3481.field_26985.add(CHEESE_CAULDRON);
    }
}
