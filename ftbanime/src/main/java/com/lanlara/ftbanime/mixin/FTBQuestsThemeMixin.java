package com.lanlara.ftbanime.mixin;

import com.lanlara.ftbanime.config.ClientConfig;

import dev.ftb.mods.ftblibrary.icon.Color4I;
import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.ui.WidgetType;
import dev.ftb.mods.ftbquests.client.gui.FTBQuestsTheme;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * While the flag is on, this replaces the theme's widget and context-menu backgrounds with
 * numbered texture frames. While it is off, the original drawing runs.
 */
@Mixin(value = FTBQuestsTheme.class)
@Environment(EnvType.CLIENT)
public abstract class FTBQuestsThemeMixin {
    /**
     * The frame counter and timestamp belong to the theme instance and are shared by both
     * injections. Widget and menu draws therefore advance one common animation.
     */
    @Unique
    private int currentFrame = 0;

    @Unique
    private long lastFrameTime = System.currentTimeMillis();

    @Inject(method = "drawGui", at = @At("HEAD"), cancellable = true)
    private void onDrawGui(class_332 graphics, int x, int y, int w, int h, WidgetType type, CallbackInfo ci) {
        // The flag is read on every draw, so a toggle takes effect on the next frame without
        // reopening the screen.
        if (ClientConfig.OPEN_QUEST_SCREEN_ANIME.get()) {
            long currentTime = System.currentTimeMillis();
            // The frame advances at most once per call, however long the gap. After a 170 ms pause
            // it moves one frame, not three. Many draws within 50 ms still advance it only once.
            if (currentTime - lastFrameTime >= 50) { // 20 FPS = 50ms per frame
                // Frame 119 wraps to 0, so paths run from _0 to _119.
                currentFrame = (currentFrame + 1) % 120; // Loop through 120 frames
                lastFrameTime = currentTime;
            }

            // Get the animated icon for the current frame
            String texturePath = String.format("ftblibrary:textures/gui/background_squares/background_squares_%d.png", currentFrame);
            Icon icon = Icon.getIcon(texturePath);
            Color4I color = Color4I.rgb(0xDCFFFFFF);

            // Draw the icon with the specified color and bounds
            icon.withColor(color).draw(graphics, x, y, w, h);

            // Cancel the original method to prevent default rendering
            ci.cancel();
        }
    }

    @Inject(method = "drawContextMenuBackground", at = @At("HEAD"), cancellable = true)
    private void onDrawContextMenuBackground(class_332 graphics, int x, int y, int w, int h, CallbackInfo ci) {
        if (ClientConfig.OPEN_QUEST_SCREEN_ANIME.get()) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastFrameTime >= 50) { // 20 FPS = 50ms per frame
                currentFrame = (currentFrame + 1) % 120; // Loop through 120 frames
                lastFrameTime = currentTime;
            }

            // Get the animated icon for the current frame
            String texturePath = String.format("ftblibrary:textures/gui/context_menu/context_menu_%d.png", currentFrame);
            Icon icon = Icon.getIcon(texturePath);

            int padding = 1;
            Color4I borderColor = Color4I.rgb(0x1B1D1E);
            // The frame gets a border and 1-pixel padding, then is drawn into the full given
            // bounds.
            icon = icon.withBorder(borderColor, true).withPadding(padding);

            // Draw the bordered icon within the bounds
            icon.draw(graphics, x, y, w, h);

            // Cancel the original method to prevent default rendering
            ci.cancel();
        }
    }
}
