// Stand-in for FTB Library's Theme: the look that widgets are drawn with.
package dev.ftb.mods.ftblibrary.ui;

public class Theme {
}
