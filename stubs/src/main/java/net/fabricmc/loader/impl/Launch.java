// Stands in for Fabric Loader's game start: runs every mod's main entrypoints, then its client ones, once.
package net.fabricmc.loader.impl;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;

/**
 * Later calls to launch return at once. Each entrypoint is built through its no-argument
 * constructor, and any reflective failure stops the launch.
 */
public final class Launch {
    private static boolean launched;

    public static void main(String[] args) {
        launch();
        for (ModContainer mod : FabricLoader.getInstance().getAllMods()) {
            System.out.println("Started " + mod.id() + " " + mod.json().get("version").getAsString());
        }
    }

    public static synchronized void launch() {
        if (launched) return;
        launched = true;
        for (ModContainer mod : FabricLoader.getInstance().getAllMods()) {
            for (String name : mod.list("entrypoints", "main")) ((ModInitializer) create(name)).onInitialize();
        }
        for (ModContainer mod : FabricLoader.getInstance().getAllMods()) {
            for (String name : mod.list("entrypoints", "client")) ((ClientModInitializer) create(name)).onInitializeClient();
        }
    }

    private static Object create(String name) {
        try {
            return Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + name, e);
        }
    }
}
