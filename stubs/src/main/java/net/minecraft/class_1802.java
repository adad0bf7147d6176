// Stand-in for Minecraft's Items: the vanilla items that the mods and stand-ins use.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792.class_1793());
    public static final class_1792 field_8550 = register("bucket", new class_1792.class_1793().method_7889(16));
    public static final class_1792 field_8103 = register("milk_bucket", new class_1792.class_1793().method_7889(1));
    public static final class_1792 field_8705 = register("water_bucket", new class_1792.class_1793().method_7889(1));
    public static final class_1792 field_8107 = register("arrow", new class_1792.class_1793());
    public static final class_1792 field_8102 = register("bow", new class_1792.class_1793().method_7895(384));
    public static final class_1792 field_8475 = register("iron_axe", new class_1792.class_1793().method_7895(250));
    public static final class_1792 field_8695 = register("iron_ingot", new class_1792.class_1793());

    static {
        // Tag contents are set in code here, where Minecraft fills item tags from data packs.
        class_3489.field_42612.add(field_8475);
    }

    private static class_1792 register(String name, class_1792.class_1793 properties) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960(name), new class_1792(properties));
    }
}
