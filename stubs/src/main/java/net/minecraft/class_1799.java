// Stand-in for Minecraft's ItemStack: an item, a count, a damage value and an optional tag.
package net.minecraft;

import java.util.Objects;
import java.util.function.Consumer;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);

    private final class_1792 item;
    private int count;
    private class_2487 tag;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item == null ? class_1802.field_8162 : item;
        this.count = count;
    }

    public static class_1799 method_7915(class_2487 tag) {
        class_1799 stack = new class_1799(class_7923.field_41178.method_10223(new class_2960(tag.method_10558("id"))), tag.method_10571("Count"));
        if (tag.method_10545("tag")) {
            stack.tag = tag.method_10562("tag").method_10707();
        }
        return stack;
    }

    public class_2487 method_7953(class_2487 tag) {
        tag.method_10582("id", String.valueOf(class_7923.field_41178.method_10221(item)));
        tag.method_10567("Count", (byte) count);
        if (this.tag != null) {
            tag.method_10566("tag", this.tag.method_10707());
        }
        return tag;
    }

    public boolean method_7960() {
        return this == field_8037 || item == class_1802.field_8162 || count <= 0;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7933(int amount) {
        count += amount;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public class_1799 method_7972() {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        copy.tag = tag == null ? null : tag.method_10707();
        return copy;
    }

    public class_2487 method_7969() {
        return tag;
    }

    public void method_7980(class_2487 tag) {
        this.tag = tag;
    }

    public class_2487 method_7948() {
        if (tag == null) {
            tag = new class_2487();
        }
        return tag;
    }

    public class_2487 method_7911(String key) {
        class_2487 root = method_7948();
        if (!(root.method_10545(key))) {
            root.method_10566(key, new class_2487());
        }
        return root.method_10562(key);
    }

    public int method_7914() {
        return method_7909().method_7882();
    }

    public boolean method_7946() {
        return method_7914() > 1 && method_7919() == 0;
    }

    public int method_7919() {
        return tag == null ? 0 : tag.method_10550("Damage");
    }

    /**
     * Stores negative values as given, where Minecraft clamps the damage at zero.
     */
    public void method_7974(int damage) {
        method_7948().method_10569("Damage", damage);
    }

    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> onBroken) {
        // Unlike Minecraft, this ignores Unbreaking and the Unbreakable tag, also runs on the
        // client side, and awards no broken-item stat.
        if (item.method_7841() <= 0 || entity instanceof class_1657 player && player.method_7337()) {
            return;
        }
        method_7974(method_7919() + amount);
        if (method_7919() >= item.method_7841()) {
            onBroken.accept(entity);
            method_7934(1);
            method_7974(0);
        }
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return tag.contains(method_7909());
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public static boolean method_31577(class_1799 first, class_1799 second) {
        return first.method_31574(second.method_7909()) && (first.method_7960() && second.method_7960() || Objects.equals(first.tag, second.tag));
    }

    @Override
    public String toString() {
        // Appends the tag, which Minecraft's text of a stack leaves out.
        return method_7947() + " " + method_7909() + (tag == null ? "" : tag.toString());
    }
}
