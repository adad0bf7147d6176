package com.lanlara.kltytontoxhcrepair.util;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

/**
 * Runs tasks on the server a number of server ticks later, at the end of that tick.
 */
public class TaskScheduler {
    private static final List<Task> TASKS = new ArrayList<>();
    private static long ticks;

    static {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            ticks++;
            // Taken out before running, so a task may schedule another.
            List<Task> due = TASKS.stream().filter(task -> task.tick <= ticks).toList();
            TASKS.removeAll(due);
            due.forEach(task -> task.runnable.run());
        });
    }

    public static void runLater(int ticks, Runnable task) {
        TASKS.add(new Task(TaskScheduler.ticks + ticks, task));
    }

    private record Task(long tick, Runnable runnable) {
    }
}
