/*
 * At client startup, registers the client config spec under the "ftbanime" id with the Forge
 * config port, so the toggles can read and save its value.
 */
package com.lanlara.ftbanime.client;

import com.lanlara.ftbanime.config.ClientConfig;

import fuzs.forgeconfigapiport.api.config.v2.ForgeConfigRegistry;

import net.fabricmc.api.ClientModInitializer;
import net.minecraftforge.fml.config.ModConfig;

public class FtbanimeClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ForgeConfigRegistry.INSTANCE.register("ftbanime", ModConfig.Type.CLIENT, ClientConfig.SPEC);
    }

}
