// Stand-in for FTB Library's Icon: a texture with a tint, border and padding, drawn through class_332.
package dev.ftb.mods.ftblibrary.icon;

import net.minecraft.class_332;

public record Icon(String id, int color, Integer border, int padding) {
    public static Icon getIcon(String id) {
        return new Icon(id, 0xFFFFFFFF, null, 0);
    }

    public Icon withColor(Color4I color) {
        return new Icon(id, color.argb(), border, padding);
    }

    public Icon withBorder(Color4I border, boolean roundEdges) {
        return new Icon(id, color, border.argb(), padding);
    }

    public Icon withPadding(int padding) {
        return new Icon(id, color, border, padding);
    }

    public void draw(class_332 graphics, int x, int y, int w, int h) {
        graphics.drawn.add(new class_332.Drawn(id, x, y, w, h, color, border, padding));
    }
}
