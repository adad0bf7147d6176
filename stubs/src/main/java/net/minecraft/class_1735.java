// Stand-in for Minecraft's Slot.
package net.minecraft;

public class class_1735 {
    /**
     * Ignores every argument here, where Minecraft's Slot keeps its container, index and screen
     * position.
     */
    public class_1735(class_1263 container, int slot, int x, int y) {
    }

    public boolean method_7680(class_1799 stack) {
        return true;
    }
}
