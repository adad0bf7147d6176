/*
 * Smoke test of startup alone: after one launch, reading the flag must not throw, the client
 * config file must exist in the loader's config directory, and the theme class must declare
 * lastFrameTime itself, since getDeclaredField skips inherited fields.
 */
package com.lanlara.ftbanime;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanlara.ftbanime.config.ClientConfig;

import dev.ftb.mods.ftbquests.client.gui.FTBQuestsTheme;

import java.nio.file.Files;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.Launch;

import org.junit.jupiter.api.Test;

class StartTest {
    /** The client entrypoint has loaded its config file, and FTBQuestsThemeMixin has added its frame clock. */
    @Test
    void startRunsEntrypointsAndMixins() {
        Launch.launch();
        assertDoesNotThrow(ClientConfig.OPEN_QUEST_SCREEN_ANIME::get);
        assertTrue(Files.exists(FabricLoader.getInstance().getConfigDir().resolve("ftbanime-client.toml")));
        assertDoesNotThrow(() -> FTBQuestsTheme.class.getDeclaredField("lastFrameTime"));
    }
}
