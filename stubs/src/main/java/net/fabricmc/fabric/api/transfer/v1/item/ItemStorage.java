// Stand-in for Fabric API's ItemStorage: the sided item storage lookup of block entities.
package net.fabricmc.fabric.api.transfer.v1.item;

import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SidedStorageBlockEntity;
import net.minecraft.class_1263;
import net.minecraft.class_1937;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2745;

public final class ItemStorage {
    public static final Lookup SIDED = new Lookup();

    /** Stand-in for the BlockApiLookup that SIDED is. */
    public static final class Lookup {
        public Storage<ItemVariant> find(class_1937 level, class_2338 pos, class_2350 side) {
            return find(level, pos, level.method_8320(pos), level.method_8321(pos), side);
        }

        /** A block entity's own sided storage, else a double chest's two halves together, else a container's slots. */
        public Storage<ItemVariant> find(class_1937 level, class_2338 pos, class_2680 state, class_2586 blockEntity, class_2350 side) {
            if (blockEntity instanceof SidedStorageBlockEntity sided) return sided.getItemStorage(side);
            if (blockEntity instanceof class_2595 chest && state.method_26204() instanceof class_2281
                    && state.method_11654(class_2281.field_10770) != class_2745.field_12569
                    && level.method_8321(pos.method_10093(class_2281.method_9758(state))) instanceof class_2595 other) {
                return new InventoryStorage(chest, other);
            }
            return blockEntity instanceof class_1263 container ? InventoryStorage.of(container, side) : null;
        }
    }
}
