// Stand-in for FTB Library's Panel: a widget that holds the widgets it adds.
package dev.ftb.mods.ftblibrary.ui;

import java.util.ArrayList;
import java.util.List;

public abstract class Panel extends Widget {
    public final List<Widget> widgets = new ArrayList<>();

    public Panel(Panel parent) {
        super(parent);
    }

    public abstract void addWidgets();

    public void add(Widget widget) {
        widgets.add(widget);
    }
}
