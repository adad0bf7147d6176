// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14675 = new class_3414(new class_2960("item.axe.strip"));
    public static final class_3414 field_14691 = new class_3414(new class_2960("item.bucket.fill"));
    public static final class_3414 field_14834 = new class_3414(new class_2960("item.bucket.empty"));
}
