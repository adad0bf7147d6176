// Stand-in for FTB Quests' TabButton: a titled button with an icon on the quest screen's side panels.
package dev.ftb.mods.ftbquests.client.gui.quests;

import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.ui.Panel;
import dev.ftb.mods.ftblibrary.ui.Widget;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;

import net.minecraft.class_2561;

public abstract class TabButton extends Widget {
    public final class_2561 title;
    public final Icon icon;
    /** How many click sounds this button has played. */
    public int clickSounds;

    public TabButton(Panel panel, class_2561 title, Icon icon) {
        super(panel);
        this.title = title;
        this.icon = icon;
    }

    public abstract void onClicked(MouseButton button);

    public void playClickSound() {
        clickSounds++;
    }
}
