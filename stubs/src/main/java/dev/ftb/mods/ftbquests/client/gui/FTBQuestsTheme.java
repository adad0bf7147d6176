// Stand-in for FTB Quests' FTBQuestsTheme: draws widget and context-menu backgrounds with its own textures.
package dev.ftb.mods.ftbquests.client.gui;

import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.ui.Theme;
import dev.ftb.mods.ftblibrary.ui.WidgetType;

import net.minecraft.class_332;

public class FTBQuestsTheme extends Theme {
    public void drawGui(class_332 graphics, int x, int y, int w, int h, WidgetType type) {
        Icon.getIcon("ftbquests:textures/gui/widget.png").draw(graphics, x, y, w, h);
    }

    public void drawContextMenuBackground(class_332 graphics, int x, int y, int w, int h) {
        Icon.getIcon("ftbquests:textures/gui/context_menu.png").draw(graphics, x, y, w, h);
    }
}
