/*
 * Registers this mod's built-in resource pack "fufus_override_pack" with activation type
 * ALWAYS_ENABLED, taken from the mod's own container.
 */
package com.lanlara.kltytontoxhcrepair.util;

import com.lanlara.kltytontoxhcrepair.Kltytontoxhcrepair;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.ResourcePackActivationType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class ModResourceManagerHelper {
    public static void init() {
        // orElseThrow throws if the loader has no container for MOD_ID.
        ResourceManagerHelper.registerBuiltinResourcePack(new class_2960(Kltytontoxhcrepair.MOD_ID, "fufus_override_pack"), FabricLoader.getInstance()
                .getModContainer(Kltytontoxhcrepair.MOD_ID).orElseThrow(), class_2561.method_43470("fufus_override_pack"), ResourcePackActivationType.ALWAYS_ENABLED);
    }
}
