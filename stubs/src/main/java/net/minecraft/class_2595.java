// Stand-in for Minecraft's ChestBlockEntity: a 27-slot container.
package net.minecraft;

public class class_2595 extends class_2624 {
    public static final class_2591<class_2595> TYPE = new class_2591<>();

    public class_2595(class_2338 pos, class_2680 state) {
        super(TYPE, pos, state, 27);
    }
}
