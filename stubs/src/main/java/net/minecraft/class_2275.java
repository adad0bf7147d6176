// Stand-in for Minecraft's AbstractCauldronBlock (concrete here: the plain cauldron is one too).
package net.minecraft;

public class class_2275 extends class_2248 {
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }
}
