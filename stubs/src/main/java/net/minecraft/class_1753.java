// Stand-in for Minecraft's BowItem: how far a bow is drawn after some ticks.
package net.minecraft;

public class class_1753 extends class_1792 {
    public class_1753(class_1793 properties) {
        super(properties);
    }

    public static float method_7770(int charge) {
        float f = charge / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        return Math.min(f, 1.0F);
    }
}
