/*
 * Declares the theme icon property shown on both animation toggle entries; initialization itself
 * does nothing.
 */
package com.lanlara.ftbanime;

import dev.ftb.mods.ftbquests.quest.theme.property.IconProperty;

import net.fabricmc.api.ModInitializer;

public class Ftbanime implements ModInitializer {

    public final static IconProperty FUFU_ICON = new IconProperty("fufu_icon");

    @Override
    public void onInitialize() {

    }
}
