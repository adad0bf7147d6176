// Stand-in for Nature's Spirit's main entrypoint: registers its events.
package net.hibiscus.naturespirit;

import net.fabricmc.api.ModInitializer;
import net.hibiscus.naturespirit.util.NSEvents;

public class NatureSpirit implements ModInitializer {
    @Override
    public void onInitialize() {
        NSEvents.registerEvents();
    }
}
