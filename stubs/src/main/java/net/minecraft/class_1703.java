// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft;

public abstract class class_1703 {
    public final int field_7763;
    /** Stand-in: how often broadcastChanges ran, and whether the menu was closed. */
    public int broadcasts;
    public boolean removed;

    protected class_1703(int containerId) {
        this.field_7763 = containerId;
    }

    public abstract class_1799 method_7601(class_1657 player, int index);

    public abstract boolean method_7597(class_1657 player);

    public void method_7623() {
        broadcasts++;
    }

    public void method_7595(class_1657 player) {
        removed = true;
    }
}
