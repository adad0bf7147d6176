// Stand-in for Minecraft's ListTag.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> list = new ArrayList<>();

    public class_2487 method_10602(int index) {
        return index >= 0 && index < list.size() && list.get(index) instanceof class_2487 tag ? tag : new class_2487();
    }

    public class_2520 method_10606(int index, class_2520 tag) {
        return list.set(index, tag);
    }

    @Override
    public class_2520 get(int index) {
        return list.get(index);
    }

    @Override
    public class_2520 set(int index, class_2520 tag) {
        return list.set(index, tag);
    }

    @Override
    public void add(int index, class_2520 tag) {
        // Accepts any element type, where Minecraft's list rejects elements unlike its first.
        list.add(index, tag);
    }

    @Override
    public class_2520 remove(int index) {
        return list.remove(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public class_2499 method_10707() {
        class_2499 copy = new class_2499();
        list.forEach(tag -> copy.add(tag.method_10707()));
        return copy;
    }
}
