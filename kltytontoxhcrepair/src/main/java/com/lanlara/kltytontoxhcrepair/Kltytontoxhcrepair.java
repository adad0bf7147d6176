/*
 * Fabric mod entry point: onInitialize runs the resource manager helper, then the config helper,
 * then the server-side network setup, in that order; LOGGER is a shared Log4j logger named by
 * MOD_ID.
 */
package com.lanlara.kltytontoxhcrepair;

import com.lanlara.kltytontoxhcrepair.network.ModNetwork;
import com.lanlara.kltytontoxhcrepair.util.ModConfigHelper;
import com.lanlara.kltytontoxhcrepair.util.ModResourceManagerHelper;

import net.fabricmc.api.ModInitializer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Kltytontoxhcrepair implements ModInitializer {
	public static final String MOD_ID = "kltytontoxhcrepair";
	public static final Logger LOGGER = LogManager.getLogger(Kltytontoxhcrepair.MOD_ID);

	@Override
	public void onInitialize() {
		ModResourceManagerHelper.init();
		ModConfigHelper.init();
		ModNetwork.Server.init();
	}
}
