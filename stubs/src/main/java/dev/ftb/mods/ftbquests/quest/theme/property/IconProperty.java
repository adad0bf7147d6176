// Stand-in for FTB Quests' IconProperty: a theme property, keyed by name, that answers its icon.
package dev.ftb.mods.ftbquests.quest.theme.property;

import dev.ftb.mods.ftblibrary.icon.Icon;

public class IconProperty {
    private final Icon icon;

    public IconProperty(String name) {
        icon = Icon.getIcon(name);
    }

    public Icon get() {
        return icon;
    }
}
