/*
 * While the setting is on, replaces the quest view panel's background with a bordered 20-frame
 * looping texture. It then draws a corner icon and a one-pixel divider at the content panel's top.
 * The shadowed title and content fields supply the size and position for these extras. Frame state
 * belongs to each panel instance and advances only during draw calls.
 */
package com.lanlara.ftbanime.mixin;

import com.lanlara.ftbanime.config.ClientConfig;

import dev.ftb.mods.ftblibrary.icon.Color4I;
import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.ui.BlankPanel;
import dev.ftb.mods.ftblibrary.ui.TextField;
import dev.ftb.mods.ftblibrary.ui.Theme;
import dev.ftb.mods.ftbquests.client.gui.quests.ViewQuestPanel;
import dev.ftb.mods.ftbquests.quest.theme.property.ThemeProperties;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ViewQuestPanel.class)
@Environment(EnvType.CLIENT)
public class ViewQuestPanelMixin {
    @Unique
    private int currentFrame = 0;

    @Unique
    private long lastFrameTime = System.currentTimeMillis();
    @Shadow
    private TextField titleField; // 标题字段（需匹配实际字段名）

    @Shadow
    private BlankPanel panelContent; // 内容面板（需匹配实际字段名）

    @Inject(method = "drawBackground", at = @At("HEAD"), cancellable = true)
    private void onDrawBackground(class_332 graphics, Theme theme, int x, int y, int w, int h, CallbackInfo ci) {
        if (ClientConfig.OPEN_QUEST_SCREEN_ANIME.get()) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastFrameTime >= 50) { // 20 FPS = 50ms per frame
                // This loop has 20 frames against 120 in the other backgrounds, so at one step per
                // 50 ms it repeats at most once a second.
                currentFrame = (currentFrame + 1) % 20; // Loop through 20 frames
                lastFrameTime = currentTime;
            }

            // Get the animated icon for the current frame
            String texturePath = String.format("ftblibrary:textures/gui/quest_view_background/quest_view_background_%d.png", currentFrame);
            Icon icon = Icon.getIcon(texturePath);

            // A static corner texture, fetched on every call just like the animated frame.
            Icon cornerIcon = Icon.getIcon("ftblibrary:textures/gui/icon_texture.png");

            int padding = 1;
            Color4I borderColor = Color4I.rgb(0x1B1D1E);
            icon = icon.withBorder(borderColor, true).withPadding(padding);

            // Draw the bordered icon within the bounds
            icon.draw(graphics, x, y, w, h);

            // If either shadowed field is null, the extras are skipped and only the bordered
            // background is drawn.
            if (this.titleField != null && this.panelContent != null) {
                // Icon size follows the title height plus 2, capped at 16: a 9-pixel title gives
                // 11, a 20-pixel title gives 16.
                int iconSize = Math.min(16, this.titleField.height + 2);
                cornerIcon.draw(graphics, x + 4, y + 4, iconSize, iconSize);
                // The theme's quest-view border draws the divider across the width, inset one
                // pixel on each side, at the content panel's top edge.
                ThemeProperties.QUEST_VIEW_BORDER.get().draw(graphics, x + 1, this.panelContent.getY(), w - 2, 1);

            }

            // Cancel the original method to prevent default rendering
            ci.cancel();
        }
    }
}
