// Stand-in for FTB Library's BlankPanel: a panel with no widgets of its own.
package dev.ftb.mods.ftblibrary.ui;

public class BlankPanel extends Panel {
    public BlankPanel(Panel parent) {
        super(parent);
    }

    @Override
    public void addWidgets() {
    }
}
