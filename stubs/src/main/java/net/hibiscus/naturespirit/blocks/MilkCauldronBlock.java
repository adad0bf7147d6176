// Stand-in for Nature's Spirit's MilkCauldronBlock: a full cauldron; its own state definition adds nothing.
package net.hibiscus.naturespirit.blocks;

import net.minecraft.class_2248;
import net.minecraft.class_2275;
import net.minecraft.class_2680;
import net.minecraft.class_2689;

public class MilkCauldronBlock extends class_2275 {
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
    }
}
