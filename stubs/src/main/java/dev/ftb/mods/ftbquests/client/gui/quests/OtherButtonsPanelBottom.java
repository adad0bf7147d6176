// Stand-in for FTB Quests' OtherButtonsPanelBottom: the quest screen's bottom panel of buttons.
package dev.ftb.mods.ftbquests.client.gui.quests;

import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.ui.ContextMenuItem;
import dev.ftb.mods.ftblibrary.ui.Panel;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;

public class OtherButtonsPanelBottom extends Panel {
    public OtherButtonsPanelBottom() {
        super(null);
    }

    @Override
    public void addWidgets() {
        add(new EditSettingsButton(this));
    }

    public static class EditSettingsButton extends TabButton {
        /** The context menu this button opened last. */
        public List<ContextMenuItem> openedMenu;

        public EditSettingsButton(Panel panel) {
            super(panel, class_2561.method_43471("ftbquests.gui.settings"), Icon.getIcon("ftbquests:textures/gui/settings.png"));
        }

        /**
         * FTB Quests plays a click sound and opens the menu; this stub only stores it; its reload
         * entry does nothing.
         */
        @Override
        public void onClicked(MouseButton button) {
            List<ContextMenuItem> contextMenu = new ArrayList<>();
            contextMenu.add(new ContextMenuItem(class_2561.method_43471("ftbquests.gui.reload_theme"), Icon.getIcon("ftbquests:textures/gui/reload.png"), b -> {
            }));
            openedMenu = contextMenu;
        }
    }
}
