// Stand-in for Minecraft's GuiGraphics: keeps a list of what was drawn, for runs and tests to read.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    /** A texture drawn over the bounds, tinted with an ARGB colour, with its border colour (null for none) and padding. */
    public record Drawn(String texture, int x, int y, int w, int h, int color, Integer border, int padding) {
    }

    public final List<Drawn> drawn = new ArrayList<>();
}
