// Stand-in for Minecraft's Blocks: the vanilla blocks that the mods and stand-ins use.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248());
    public static final class_2248 field_10340 = register("stone", new class_2248());
    public static final class_2248 field_10205 = register("iron_block", new class_2248());
    public static final class_2248 field_10327 = register("beacon", new class_2248());
    public static final class_2248 field_10593 = register("cauldron", new class_2275());
    public static final class_2248 field_10034 = register("chest", new class_2281());

    static {
        // Tag contents are set in code here, where Minecraft loads block tags from data packs.
        class_3481.field_26985.add(field_10593);
    }

    private static class_2248 register(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960(name), block);
    }
}
