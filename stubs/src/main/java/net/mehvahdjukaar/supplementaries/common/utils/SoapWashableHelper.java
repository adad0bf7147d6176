// Stand-in for Supplementaries' SoapWashableHelper: swaps a washed block and carries its block entity's contents over.
package net.mehvahdjukaar.supplementaries.common.utils;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class SoapWashableHelper {
    /** The contents are read before setBlock, while the old block, whose removal drops them, is still in place. */
    public static void replaceWithBlockEntity(class_1937 level, class_2338 pos, class_2248 newColor, class_2680 toPlace) {
        class_2586 be = level.method_8321(pos);
        List<class_1799> saved = new ArrayList<>();
        if (be instanceof class_1263 container) {
            for (int i = 0; i < container.method_5439(); i++) {
                saved.add(container.method_5438(i).method_7972());
            }
        }
        level.method_8652(pos, toPlace, 3);
        if (be instanceof class_1263 container) {
            for (int i = 0; i < saved.size(); i++) {
                container.method_5447(i, saved.get(i));
            }
            level.method_8438(be);
        }
    }
}
