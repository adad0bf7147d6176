/*
 * A quest-screen tab button that flips the boolean client setting checked by the
 * animated-background mixins, then saves it right away so the choice persists.
 */
package com.lanlara.ftbanime.client;

import com.lanlara.ftbanime.Ftbanime;
import com.lanlara.ftbanime.config.ClientConfig;

import dev.ftb.mods.ftblibrary.ui.Panel;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;
import dev.ftb.mods.ftbquests.client.gui.quests.TabButton;

import net.minecraft.class_2561;

public class AnimeButton extends TabButton {
    public AnimeButton(Panel panel) {
        super(panel, class_2561.method_43471("ftbquestsanime.openanime"), Ftbanime.FUFU_ICON.get());
    }

    @Override
    public void onClicked(MouseButton button) {
        playClickSound();
        // The click sound plays before this block, so it sounds even if the toggle fails; any
        // failure is rethrown unchecked.
        try {
            ClientConfig.OPEN_QUEST_SCREEN_ANIME.set(!ClientConfig.OPEN_QUEST_SCREEN_ANIME.get());
            ClientConfig.SPEC.save();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
