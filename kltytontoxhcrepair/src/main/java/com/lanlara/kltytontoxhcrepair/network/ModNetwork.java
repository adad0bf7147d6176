package com.lanlara.kltytontoxhcrepair.network;

import com.lanlara.kltytontoxhcrepair.Kltytontoxhcrepair;
import com.lanlara.kltytontoxhcrepair.util.HackerBoyUtil;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;

/**
 * The mod's packets. The client's scan request carries no payload.
 */
public class ModNetwork {
    public static final class_2960 SCAN_REQUEST = new class_2960(Kltytontoxhcrepair.MOD_ID, "scan_request");

    public static class Server {
        public static void init() {
            // Packets arrive off the server thread, so the scan is handed to it.
            ServerPlayNetworking.registerGlobalReceiver(SCAN_REQUEST, (server, player, handler, buf, responseSender) ->
                    server.execute(() -> HackerBoyUtil.scanForTickerUtilBlockEntities(player.method_37908(), player)));
        }
    }
}
