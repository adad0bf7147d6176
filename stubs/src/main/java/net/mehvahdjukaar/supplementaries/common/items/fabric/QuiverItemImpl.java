// Stand-in for Supplementaries' Fabric QuiverItemImpl: quiver contents kept in the stack's tag ("Items", "SelectedSlot").
package net.mehvahdjukaar.supplementaries.common.items.fabric;

import net.mehvahdjukaar.supplementaries.common.items.QuiverItem;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

/**
 * getSelected returns a copy; consumeSelected writes that copy back to the selected slot, shrunk
 * by one.
 */
public class QuiverItemImpl {
    public static class QuiverNBTData implements QuiverItem.Data {
        private final class_2487 tag;

        public QuiverNBTData(class_2487 tag) {
            this.tag = tag;
        }

        @Override
        public class_1799 getSelected() {
            return class_1799.method_7915(tag.method_10554("Items", 10).method_10602(tag.method_10550("SelectedSlot")));
        }

        public void consumeSelected() {
            class_1799 selected = getSelected();
            selected.method_7934(1);
            tag.method_10554("Items", 10).method_10606(tag.method_10550("SelectedSlot"), selected.method_7953(new class_2487()));
        }
    }
}
