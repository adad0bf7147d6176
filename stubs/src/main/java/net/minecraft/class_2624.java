// Stand-in for Minecraft's BaseContainerBlockEntity: a block entity with a fixed number of slots.
package net.minecraft;

public abstract class class_2624 extends class_2586 implements class_1263 {
    private final class_2371<class_1799> items;

    protected class_2624(class_2591<?> type, class_2338 pos, class_2680 state, int size) {
        super(type, pos, state);
        items = class_2371.method_10213(size, class_1799.field_8037);
    }

    @Override
    public int method_5439() {
        return items.size();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return items.get(slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // No clamp to the stack limit and no change mark, unlike Minecraft's chest.
        items.set(slot, stack);
    }
}
