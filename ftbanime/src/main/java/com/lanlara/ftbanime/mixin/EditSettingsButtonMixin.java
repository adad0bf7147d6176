/*
 * Adds an entry to the settings context menu in the quest screen's bottom button panel. The entry
 * does the same toggle-and-save as the tab button, but any failure is silently ignored. The code
 * injects just before the first List.add call inside onClicked and gets the menu list through
 * captured locals.
 */
package com.lanlara.ftbanime.mixin;

import com.lanlara.ftbanime.Ftbanime;
import com.lanlara.ftbanime.config.ClientConfig;

import dev.ftb.mods.ftblibrary.ui.ContextMenuItem;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;
import dev.ftb.mods.ftbquests.client.gui.quests.OtherButtonsPanelBottom;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(value = OtherButtonsPanelBottom.EditSettingsButton.class)
@Environment(EnvType.CLIENT)
public class EditSettingsButtonMixin {
    /**
     * With CAPTURE_FAILSOFT, locals that don't match this signature make the injection be skipped
     * instead of crashing; remap is off because the target belongs to a mod, not to Minecraft.
     */
    @Inject(
            method = "onClicked",
            at = @At(
                    value = "INVOKE",
                    target = "Ljava/util/List;add(Ljava/lang/Object;)Z", // 目标调用add方法
                    ordinal = 0
            ),
            locals = LocalCapture.CAPTURE_FAILSOFT, // 捕获局部变量（此处捕获contextMenu）
            remap = false
    )
    public void onClicked(MouseButton button, CallbackInfo ci, List<ContextMenuItem> contextMenu) {
        // This runs before the original first add, so this entry lands ahead of the item that add
        // inserts.
        contextMenu.add(new ContextMenuItem(
                class_2561.method_43471("ftbquestsanime.openanime"),
                Ftbanime.FUFU_ICON.get(),
                b -> {
                    try {
                        ClientConfig.OPEN_QUEST_SCREEN_ANIME.set(!ClientConfig.OPEN_QUEST_SCREEN_ANIME.get());
                        ClientConfig.SPEC.save();
                    } catch (Exception ignored) {
                    }
                }
        ));
    }

}
