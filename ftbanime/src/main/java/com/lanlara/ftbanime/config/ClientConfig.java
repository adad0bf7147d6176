/*
 * Builds the client-only config spec, which holds a single boolean (default true). The toggles
 * flip it and the mixins check it before drawing animated frames.
 */
package com.lanlara.ftbanime.config;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraftforge.common.ForgeConfigSpec;

@Environment(EnvType.CLIENT)
public class ClientConfig {

    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue OPEN_QUEST_SCREEN_ANIME;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // The key openQuestScreenAnime is the name stored on disk, so renaming it would lose saved
        // choices.
        OPEN_QUEST_SCREEN_ANIME = builder.comment("是否开启任务画面动画")
                .define("openQuestScreenAnime", true);
        SPEC = builder.build();
    }

}
