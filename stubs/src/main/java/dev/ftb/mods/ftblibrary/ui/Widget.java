// Stand-in for FTB Library's Widget: a part of a panel, with its y and height.
package dev.ftb.mods.ftblibrary.ui;

public class Widget {
    public final Panel parent;
    public int posY, height;

    public Widget(Panel parent) {
        this.parent = parent;
    }

    public int getY() {
        return posY;
    }
}
