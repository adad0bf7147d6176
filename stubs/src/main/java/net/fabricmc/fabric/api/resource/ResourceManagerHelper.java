// Stands in for Fabric API's ResourceManagerHelper: the built-in resource packs that mods ship.
package net.fabricmc.fabric.api.resource;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class ResourceManagerHelper {
    /** Stand-in: the registered built-in packs, always on. */
    public static final List<class_2960> ENABLED_PACKS = new ArrayList<>();

    public static boolean registerBuiltinResourcePack(class_2960 id, ModContainer container, class_2561 displayName, ResourcePackActivationType activationType) {
        // As in Fabric API, a pack exists only where the mod holds resourcepacks/<path>.
        if (container.findPath("resourcepacks/" + id.method_12832()).isEmpty()) return false;
        ENABLED_PACKS.add(id);
        return true;
    }
}
