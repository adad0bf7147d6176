// Stand-in for Minecraft's BlockEntity: a position in a level, with the block state found there.
package net.minecraft;

public class class_2586 {
    private final class_2680 blockState;
    protected class_1937 field_11863;
    protected final class_2338 field_11867;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.field_11867 = pos;
        this.blockState = state;
    }

    public class_1937 method_10997() {
        return field_11863;
    }

    public void method_31662(class_1937 level) {
        this.field_11863 = level;
    }

    public class_2338 method_11016() {
        return field_11867;
    }

    public class_2680 method_11010() {
        // Reads the level's current state once a level is set; Minecraft returns its stored state.
        return field_11863 == null ? blockState : field_11863.method_8320(field_11867);
    }

    public void method_5431() {
    }
}
