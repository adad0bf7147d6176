// Stand-in for Botany Pots' BlockEntityBotanyPot: soil (0), seed (1) and storage (2 to 13), exported to the container below.
package net.darkhax.botanypots.block;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2614;
import net.minecraft.class_2680;

public class BlockEntityBotanyPot extends class_2586 {
    private final class_1263 inventory = new class_1277(14);

    public BlockEntityBotanyPot(class_2338 pos, class_2680 state) {
        super(new class_2591<>(), pos, state);
    }

    public class_1263 getInventory() {
        return inventory;
    }

    /** Moves one stored item into the container below, if one has room for it. */
    public void attemptExport() {
        class_1263 target = class_2614.method_11250(this.field_11863, this.field_11867.method_10074());
        for (int slot = 2; target != null && slot < 14 && !moveOne(inventory.method_5438(slot), target); slot++) {
        }
    }

    private static boolean moveOne(class_1799 stack, class_1263 target) {
        for (int i = 0; i < target.method_5439() && !stack.method_7960(); i++) {
            class_1799 there = target.method_5438(i);
            if (there.method_7960() || class_1799.method_31577(there, stack) && there.method_7947() < there.method_7914()) {
                class_1799 moved = stack.method_7972();
                moved.method_7939(there.method_7947() + 1);
                target.method_5447(i, moved);
                stack.method_7934(1);
                return true;
            }
        }
        return false;
    }
}
