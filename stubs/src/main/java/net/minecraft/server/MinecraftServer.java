// Stand-in for Minecraft's MinecraftServer: its levels, its tick, its thread's tasks and a client's packets.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

public class MinecraftServer {
    public final List<class_3218> levels = new ArrayList<>();

    /** One server tick: each level's game time moves on, then the end-of-tick event fires. */
    public void tick() {
        for (class_3218 level : levels) level.setGameTime(level.method_8510() + 1);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** Runs the task on the server thread, which the calling thread stands for here. */
    public void execute(Runnable task) {
        task.run();
    }

    /** Stand-in: a client's packet arrives; the receiver of its channel gets it, as from the network thread. */
    public void receive(class_3222 player, class_2960 channel, class_2540 buf) {
        ServerPlayNetworking.PlayChannelHandler handler = ServerPlayNetworking.RECEIVERS.get(channel);
        if (handler != null) handler.receive(this, player, new class_3244(), buf, null);
    }
}
