// Stand-in for Minecraft's Level: block states and block entities by position, the game time, and a record of
// the sounds, game events, neighbour updates and dropped items that the game would show.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    public final boolean field_9236;
    private final class_5321<class_1937> dimension;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private long gameTime;
    public final List<Object[]> sounds = new ArrayList<>();
    public final List<Object[]> gameEvents = new ArrayList<>();
    public final List<Object[]> neighborUpdates = new ArrayList<>();
    public final List<class_1799> drops = new ArrayList<>();

    public class_1937(boolean clientSide) {
        this(clientSide, new class_5321<>(new class_2960("overworld")));
    }

    public class_1937(boolean clientSide, class_5321<class_1937> dimension) {
        this.field_9236 = clientSide;
        this.dimension = dimension;
    }

    public class_5321<class_1937> method_27983() {
        return dimension;
    }

    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /**
     * Ignores the flags, sends no neighbour updates and returns true even for an unchanged state,
     * where Minecraft returns false.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (old.method_26204() != state.method_26204()) {
            old.method_26204().method_9536(old, this, pos, state, false);
            method_8544(pos);
        }
        states.put(pos, state);
        return true;
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public void method_8438(class_2586 blockEntity) {
        blockEntity.method_31662(this);
        blockEntities.put(blockEntity.method_11016(), blockEntity);
    }

    public void method_8544(class_2338 pos) {
        blockEntities.remove(pos);
    }

    public boolean method_8477(class_2338 pos) {
        // Every position counts as loaded here, where Minecraft checks that its chunk is loaded.
        return true;
    }

    public long method_8510() {
        return gameTime;
    }

    /** Stand-in: the server's tick moves the game time on. */
    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
    }

    public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 source, float volume, float pitch) {
        // Nothing is played; volume and pitch are left out of the record.
        sounds.add(new Object[]{player, pos, sound, source});
    }

    public void method_43276(class_5712 event, class_2338 pos, class_5712.class_7397 context) {
        gameEvents.add(new Object[]{event, pos, context});
    }

    public void method_8492(class_2338 pos, class_2248 block, class_2338 fromPos) {
        neighborUpdates.add(new Object[]{pos, block, fromPos});
    }

    public void method_8508(class_2338 pos, class_2248 block, class_2350 skip) {
        neighborUpdates.add(new Object[]{pos, block, skip});
    }
}
