// Stand-in for FTB Library's TextField: a widget of text.
package dev.ftb.mods.ftblibrary.ui;

public class TextField extends Widget {
    public TextField(Panel parent) {
        super(parent);
    }
}
