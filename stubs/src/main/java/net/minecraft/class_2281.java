// Stand-in for Minecraft's ChestBlock: facing and chest type; removing it drops its contents.
package net.minecraft;

public class class_2281 extends class_2248 {
    public static final class_2753 field_10768 = class_2741.field_12481;
    public static final class_2754<class_2745> field_10770 = class_2741.field_12506;

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10768, field_10770);
    }

    public static class_2350 method_9758(class_2680 state) {
        class_2350 facing = state.method_11654(field_10768);
        return state.method_11654(field_10770) == class_2745.field_12574 ? facing.method_10170() : facing.method_10160();
    }

    @Override
    public void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean moved) {
        // Drops even when the new state is still this block, where Minecraft drops only when the
        // block changes.
        if (level.method_8321(pos) instanceof class_1263 container) {
            for (int i = 0; i < container.method_5439(); i++) {
                if (!container.method_5438(i).method_7960()) {
                    level.drops.add(container.method_5438(i));
                }
            }
        }
    }
}
