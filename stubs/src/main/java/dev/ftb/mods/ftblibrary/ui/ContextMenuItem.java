// Stand-in for FTB Library's ContextMenuItem: an entry of a context menu, run when chosen.
package dev.ftb.mods.ftblibrary.ui;

import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;

import java.util.function.Consumer;

import net.minecraft.class_2561;

public record ContextMenuItem(class_2561 title, Icon icon, Consumer<MouseButton> callback) {
    public void onClicked(MouseButton button) {
        callback.accept(button);
    }
}
