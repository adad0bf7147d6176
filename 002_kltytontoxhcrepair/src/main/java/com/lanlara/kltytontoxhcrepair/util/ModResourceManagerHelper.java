package com.lanlara.kltytontoxhcrepair.util;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.ResourcePackActivationType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class ModResourceManagerHelper {
    public static void init() {
        // orElseThrow fails if no mod container has this id. The pack cannot be turned off because
        // it is always enabled.
        ResourceManagerHelper.registerBuiltinResourcePack(new class_2960("kltytontoxhcrepair", "fufus_override_pack"), FabricLoader.getInstance()
                .getModContainer("kltytontoxhcrepair").orElseThrow(), class_2561.method_43470("fufus_override_pack"), ResourcePackActivationType.ALWAYS_ENABLED);
    }
}
