// Stand-in for Minecraft's MutableComponent: literal text or a translation key, with its formatting.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class class_5250 implements class_2561 {
    private final String text;
    private final boolean translatable;
    /** Stand-in: the formatting applied. */
    public final List<class_124> formatting = new ArrayList<>();

    class_5250(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public class_5250 method_27692(class_124 format) {
        formatting.add(format);
        return this;
    }

    /** The text, or for a translatable component its key (no language is loaded). */
    @Override
    public String getString() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5250 other && text.equals(other.text) && translatable == other.translatable && formatting.equals(other.formatting);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, translatable, formatting);
    }

    @Override
    public String toString() {
        return text;
    }
}
