// Stand-in for FTB Quests' ThemeProperties: the theme's properties.
package dev.ftb.mods.ftbquests.quest.theme.property;

public class ThemeProperties {
    public static final IconProperty QUEST_VIEW_BORDER = new IconProperty("quest_view_border");
}
