/*
 * While the config setting is on, replaces the text-background drawing of the quest key reference
 * screen with a looping sequence of numbered textures, tinted by a fixed color. Each screen
 * instance keeps its own frame counter and timestamp. The animation therefore advances only while
 * this method is being called, by at most one frame per call.
 */
package com.lanlara.ftbanime.mixin;

import com.lanlara.ftbanime.config.ClientConfig;

import dev.ftb.mods.ftblibrary.icon.Color4I;
import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.ui.Theme;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestKeyReferenceScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = QuestKeyReferenceScreen.class)
@Environment(EnvType.CLIENT)
public abstract class QuestKeyReferenceScreenMixin {
    /**
     * Frame index in the range 0 to 119; it selects which numbered texture is drawn.
     */
    @Unique
    private int currentFrame = 0;

    /**
     * Time of the last frame step; it starts at construction, so the first step waits at least 50
     * ms.
     */
    @Unique
    private long lastFrameTime = System.currentTimeMillis();

    @Inject(method = "drawTextBackground", at = @At("HEAD"), cancellable = true)
    private void onDrawTextBackground(class_332 graphics, Theme theme, int x, int y, int w, int h, CallbackInfo ci) {
        // When the setting is off, nothing is cancelled and the original drawing runs unchanged.
        if (ClientConfig.OPEN_QUEST_SCREEN_ANIME.get()) {
            long currentTime = System.currentTimeMillis();
            // At most one step per call, so after a long pause the animation resumes where it
            // stopped instead of skipping ahead; frame 119 steps to (119 + 1) % 120 = 0.
            if (currentTime - lastFrameTime >= 50) { // 20 FPS = 50ms per frame
                currentFrame = (currentFrame + 1) % 120; // Loop through 120 frames
                lastFrameTime = currentTime;
            }

            // Get the animated icon for the current frame
            String texturePath = String.format("ftblibrary:textures/gui/background_squares/background_squares_%d.png", currentFrame);
            // The path embeds the index, so frame 7 loads background_squares_7.png.
            Icon icon = Icon.getIcon(texturePath);
            Color4I color = Color4I.rgb(0xDCFFFFFF);

            // Draw the icon with the specified color and bounds
            icon.withColor(color).draw(graphics, x, y, w, h);

            // Cancel the original method to prevent default rendering
            ci.cancel();
        }
    }
}
