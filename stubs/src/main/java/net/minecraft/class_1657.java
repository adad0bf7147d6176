// Stand-in for Minecraft's Player: game mode, inventory, open menu, messages and stats.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1657 extends class_1309 {
    /** Stand-in fields behind isCreative and isSpectator. */
    public boolean creative;
    public boolean spectator;
    private final class_1661 inventory = new class_1661(this);
    public final class_1703 field_7498 = new class_1723();
    public class_1703 field_7512 = field_7498;
    /** Stand-in: what the player was shown, in chat and on the action bar, and the stats awarded. */
    public final List<class_2561> messages = new ArrayList<>();
    public final List<class_2561> actionBar = new ArrayList<>();
    public final Map<class_3445<?>, Integer> stats = new HashMap<>();

    public class_1657(class_1937 level, String name) {
        super(level, name);
    }

    public boolean method_7337() {
        return creative;
    }

    public boolean method_7325() {
        return spectator;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    /** Stand-in: the server opens a menu for the player. */
    public void openMenu(class_1703 menu) {
        field_7512 = menu;
    }

    public void method_7346() {
        field_7512.method_7595(this);
        field_7512 = field_7498;
    }

    public void method_7353(class_2561 message, boolean onActionBar) {
        (onActionBar ? actionBar : messages).add(message);
    }

    public void method_7259(class_3445<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }
}
