// Stand-in for Minecraft's BowItem: how far a bow is drawn after some ticks (fully after 20).
package net.minecraft;

public class class_1753 extends class_1792 {
    public class_1753(class_1793 properties) {
        super(properties);
    }

    public static float method_7770(int charge) {
        return Math.min(charge / 20.0F, 1.0F);
    }
}
