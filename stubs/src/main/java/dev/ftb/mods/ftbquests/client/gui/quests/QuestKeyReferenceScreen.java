// Stand-in for FTB Quests' QuestKeyReferenceScreen: the screen of key help, drawing its text's background.
package dev.ftb.mods.ftbquests.client.gui.quests;

import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.ui.Theme;

import net.minecraft.class_332;

public class QuestKeyReferenceScreen {
    public void drawTextBackground(class_332 graphics, Theme theme, int x, int y, int w, int h) {
        Icon.getIcon("ftbquests:textures/gui/text_background.png").draw(graphics, x, y, w, h);
    }
}
