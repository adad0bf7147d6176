// Stand-in for Minecraft's BlockTags.
package net.minecraft;

public class class_3481 {
    public static final class_6862<class_2248> field_26985 = method_15069("cauldrons");

    public static class_6862<class_2248> method_15069(String name) {
        // The key holds no registry, unlike Minecraft's tag key.
        return class_6862.of(new class_2960(name));
    }
}
