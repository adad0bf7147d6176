/*
 * When the bottom quest panel's addWidgets finishes, one AnimeButton built on that panel is
 * appended, after every widget that method added.
 */
package com.lanlara.ftbanime.mixin;

import com.lanlara.ftbanime.client.AnimeButton;

import dev.ftb.mods.ftblibrary.ui.Panel;
import dev.ftb.mods.ftbquests.client.gui.quests.OtherButtonsPanelBottom;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Puts the animation toggle on the quest screen's bottom panel, after the panel's own buttons.
 */
@Mixin(value = OtherButtonsPanelBottom.class)
@Environment(EnvType.CLIENT)
public class OtherButtonsPanelBottomMixin {
    @Inject(method = "addWidgets", at = @At("TAIL"), remap = false)
    private void onAddWidgets(CallbackInfo ci) {
        // The mixin class is not a Panel to the compiler, so this goes through Object first; at
        // run time it is the panel itself.
        Panel panel = (Panel) (Object) this;
        panel.add(new AnimeButton(panel));
    }
}
