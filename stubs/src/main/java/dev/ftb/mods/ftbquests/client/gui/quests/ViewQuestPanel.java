// Stand-in for FTB Quests' ViewQuestPanel: the panel of an open quest, with its title and content.
package dev.ftb.mods.ftbquests.client.gui.quests;

import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.ui.BlankPanel;
import dev.ftb.mods.ftblibrary.ui.Panel;
import dev.ftb.mods.ftblibrary.ui.TextField;
import dev.ftb.mods.ftblibrary.ui.Theme;

import net.minecraft.class_332;

public class ViewQuestPanel extends Panel {
    private TextField titleField;
    private BlankPanel panelContent;

    public ViewQuestPanel() {
        super(null);
    }

    @Override
    public void addWidgets() {
        add(titleField = new TextField(this));
        add(panelContent = new BlankPanel(this));
    }

    /**
     * One fixed texture here, where FTB Quests draws the themed background and border.
     */
    public void drawBackground(class_332 graphics, Theme theme, int x, int y, int w, int h) {
        Icon.getIcon("ftbquests:textures/gui/quest_view.png").draw(graphics, x, y, w, h);
    }
}
