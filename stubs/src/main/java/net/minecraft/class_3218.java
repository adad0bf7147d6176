// Stand-in for Minecraft's ServerLevel: a server-side level and the players in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
    private final List<class_3222> players = new ArrayList<>();

    public class_3218() {
        super(false);
    }

    public List<class_3222> method_18456() {
        return players;
    }

    public void method_18207(class_3222 player) {
        players.add(player);
    }
}
