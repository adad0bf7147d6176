// Stand-in for FTB Library's Color4I: a colour as one ARGB int.
package dev.ftb.mods.ftblibrary.icon;

public record Color4I(int argb) {
    public static Color4I rgb(int argb) {
        return new Color4I(argb);
    }
}
