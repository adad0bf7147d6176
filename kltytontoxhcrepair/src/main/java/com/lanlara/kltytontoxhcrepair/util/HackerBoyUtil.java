/*
 * Rate-limits use of Tom's storage terminals on the server and refreshes nearby storage block
 * entities so terminal contents stay current. Each terminal gets a TerminalUseState in a static
 * map keyed by dimension and packed position. That state holds three counters (opens, scans, menu
 * interactions), each running in its own 20-tick window. When any counter passes its limit,
 * blockTerminal rejects further use for 100 ticks, resets every window, sends a throttled warning
 * to players in that level and closes the terminal's open menus. Entries are pruned lazily on each
 * check, and the refresh path collects Tom tickables within a Manhattan radius and updates them in
 * two passes.
 */
package com.lanlara.kltytontoxhcrepair.util;

import com.lanlara.kltytontoxhcrepair.mixin.bug.tom.ITerminalSyncManager;
import com.tom.storagemod.StorageMod;
import com.tom.storagemod.gui.StorageTerminalMenu;
import com.tom.storagemod.tile.BasicInventoryHopperBlockEntity;
import com.tom.storagemod.tile.StorageTerminalBlockEntity;
import com.tom.storagemod.util.StoredItemStack;
import com.tom.storagemod.util.TickerUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * 扫描用于防Tom刷物品而使终端短暂拒绝交互的安全工具。
 */
public class HackerBoyUtil {
    /**
     * A window lasts while now minus its start is at most 20, so it spans 21 ticks; a window
     * started at 1000 covers ticks 1000 through 1020.
     */
    private static final int TERMINAL_OPEN_WINDOW_TICKS = 20;
    private static final int TERMINAL_OPEN_LIMIT = 1;
    private static final int TERMINAL_SCAN_WINDOW_TICKS = 20;
    private static final int TERMINAL_SCAN_LIMIT = 2;
    private static final int TERMINAL_INTERACTION_WINDOW_TICKS = 20;
    private static final int TERMINAL_INTERACTION_LIMIT = 64;
    /**
     * A terminal blocked at tick 1000 stays blocked while now is below 1100, since every check
     * compares blockedUntilTick > now.
     */
    private static final int TERMINAL_BLOCK_TICKS = 100;
    private static final int ADMIN_WARN_INTERVAL_TICKS = 100;
    /**
     * Bounds for the Manhattan scan radius; getTerminalRefreshRange clamps the config-derived
     * value between them.
     */
    private static final int MIN_TERMINAL_REFRESH_RANGE = 16;
    private static final int MAX_TERMINAL_REFRESH_RANGE = 32;
    private static final int TOM_REFRESH_PASSES = 2;
    /**
     * Entries are created only by getTerminalUseState and removed only by pruneTerminalUseStates.
     */
    private static final Map<String, TerminalUseState> TERMINAL_USE_STATES = new HashMap<>();


    /**
     * 扫描玩家附近的 Tom 可 Tick 方块实体；一旦检测到终端疑似被高频使用，就立即关闭打开中的终端界面，否则增加玩家怀疑度并同步终端菜单。
     */
    public static void scanForTickerUtilBlockEntities(class_1937 level, class_1657 player) {
        try {
            //只在服务端执行检测
            if (level.field_9236) return;
            // The work runs one tick later, so the player's position is read when the task runs,
            // not when this method is called.
            TaskScheduler.runLater(1, () -> {
                if (level instanceof class_3218 serverLevel) {
                    //统一刷新附近 Tom 的可 tick 方块实体
                    List<class_2586> refreshed = refreshTomTickablesNear(level, player.method_24515());
                    //检测终端是否被高频扫描；异常时关闭界面但不阻断 Tom tick
                    for (class_2586 be : refreshed) {
                        // Each terminal in range is checked separately: a blocked one only has its
                        // menus closed, while an allowed one raises suspicion and pushes fresh
                        // contents to viewers. Suspicion therefore grows by one per unblocked
                        // terminal, so three terminals nearby add three in a single scan.
                        if (be instanceof StorageTerminalBlockEntity terminal) {
                            if (isTerminalScanBlocked(terminal, player)) {
                                closeTerminalMenus(serverLevel, terminal);
                                continue;
                            }
                            increaseSuspicion(player, serverLevel);
                            syncTerminalMenus(serverLevel, terminal);
                        }
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * 终端已被封锁、已被其他玩家打开或被高频打开时返回 true，拒绝本次打开。
     */
    public static boolean blockRapidTerminalOpen(StorageTerminalBlockEntity terminal, class_1657 player) {
        if (terminal.method_10997() == null || terminal.method_10997().field_9236) return false;

        long now = terminal.method_10997().method_8510();
        pruneTerminalUseStates(now);

        TerminalUseState state = getTerminalUseState(terminal);
        if (state.blockedUntilTick > now) {
            warnTerminalBlocked(terminal, player, state, now);
            return true;
        }
        // Another player already viewing the terminal blocks it outright for the full 100 ticks,
        // before the open counter is consulted, and closeTerminalMenus then also closes that other
        // player's menu.
        if (isTerminalOpenedByAnotherPlayer(terminal, player)) {
            blockTerminal(terminal, player, state, now);
            return true;
        }
        // The network is refreshed before counting, so an open that gets blocked below has still
        // refreshed nearby entities.
        refreshTerminalNetwork(terminal, player);
        //20 tick 内超过打开阈值，视为高频打开并暂时封禁该终端
        if (now - state.openWindowStartTick > TERMINAL_OPEN_WINDOW_TICKS) {
            state.openWindowStartTick = now;
            state.openCount = 0;
        }

        // With a limit of 1, opens at ticks 1000 and 1010 give counts 1 and 2, so the second sets
        // blockedUntilTick to 1110.
        state.openCount++;
        if (state.openCount > TERMINAL_OPEN_LIMIT) {
            blockTerminal(terminal, player, state, now);
            return true;
        }

        return false;
    }

    /**
     * 终端菜单交互（放入或提取物品等）的限流检查。
     * 20 tick 内超过阈值时拒绝本次交互。
     */
    public static boolean blockTerminalMenuInteraction(StorageTerminalBlockEntity terminal, class_1657 player) {
        if (terminal == null || terminal.method_10997() == null || terminal.method_10997().field_9236) return false;

        long now = terminal.method_10997().method_8510();
        pruneTerminalUseStates(now);

        TerminalUseState state = getTerminalUseState(terminal);
        if (state.blockedUntilTick > now) {
            warnTerminalBlocked(terminal, player, state, now);
            return true;
        }

        // Same window scheme as opens but with a limit of 64, so the 65th interaction within 21
        // ticks blocks the terminal.
        if (now - state.interactionWindowStartTick > TERMINAL_INTERACTION_WINDOW_TICKS) {
            state.interactionWindowStartTick = now;
            state.interactionCount = 0;
        }

        state.interactionCount++;
        if (state.interactionCount > TERMINAL_INTERACTION_LIMIT) {
            blockTerminal(terminal, player, state, now);
            return true;
        }

        // Only allowed interactions refresh the network, and only after they are counted.
        refreshTerminalNetwork(terminal, player);
        return false;
    }

    /**
     * 统一刷新网格
     */
    public static void refreshTerminalNetwork(StorageTerminalBlockEntity terminal, class_1657 player) {
        if (terminal == null || !(terminal.method_10997() instanceof class_3218 serverLevel)) return;
        // Only server levels are refreshed; the getStacks result is discarded before updateServer
        // runs.
        refreshTomTickablesNear(serverLevel, terminal.method_11016());
        terminal.getStacks();
        terminal.updateServer();
    }

    /**
     * 返回该终端是否正处于防刷拒绝交互的临时封锁状态。
     */
    public static boolean isTerminalTemporarilyBlocked(StorageTerminalBlockEntity terminal) {
        if (terminal.method_10997() == null || terminal.method_10997().field_9236) return false;
        long now = terminal.method_10997().method_8510();
        // Uses get rather than getTerminalUseState, so the query never creates an entry, and it
        // does not prune.
        TerminalUseState state = TERMINAL_USE_STATES.get(getTerminalKey(terminal.method_10997(), terminal.method_11016()));
        return state != null && state.blockedUntilTick > now;
    }

    /**
     * 按 20 tick 窗口对终端扫描进行计数；超过阈值时暂时封禁该终端并发出警告。
     */
    private static boolean isTerminalScanBlocked(StorageTerminalBlockEntity terminal, class_1657 player) {
        if (terminal.method_10997() == null || terminal.method_10997().field_9236) return false;
        long now = terminal.method_10997().method_8510();
        pruneTerminalUseStates(now);
        TerminalUseState state = getTerminalUseState(terminal);
        if (state.blockedUntilTick > now) {
            warnTerminalBlocked(terminal, player, state, now);
            return true;
        }
        // Two scans pass per window; a third inside it blocks the terminal.
        if (now - state.scanWindowStartTick > TERMINAL_SCAN_WINDOW_TICKS) {
            state.scanWindowStartTick = now;
            state.scanCount = 0;
        }
        state.scanCount++;

        if (state.scanCount > TERMINAL_SCAN_LIMIT) {
            blockTerminal(terminal, player, state, now);
            return true;
        }
        return false;

    }

    private static TerminalUseState getTerminalUseState(StorageTerminalBlockEntity terminal) {
        // A new state starts every window at tick 0, so the first check after tick 20 resets that
        // window before counting.
        return TERMINAL_USE_STATES.computeIfAbsent(getTerminalKey(terminal.method_10997(), terminal.method_11016()), ignored -> new TerminalUseState());
    }

    private static String getTerminalKey(class_1937 level, class_2338 pos) {
        // Dimension identifier, a colon and the packed position long, so the same coordinates in
        // different dimensions get separate states.
        return level.method_27983().method_29177() + ":" + pos.method_10063();
    }

    /**
     * 将该终端在接下来约 5 秒内标记为拒绝交互，清空所有计数窗口，发出警告并关闭打开该终端的菜单。
     */
    private static void blockTerminal(StorageTerminalBlockEntity terminal, class_1657 player, TerminalUseState state, long now) {
        state.blockedUntilTick = now + TERMINAL_BLOCK_TICKS;
        // Clearing all windows and counts means each limit starts from zero once the block
        // expires, instead of carrying over the burst that caused it.
        state.openWindowStartTick = now;
        state.scanWindowStartTick = now;
        state.interactionWindowStartTick = now;
        state.openCount = 0;
        state.scanCount = 0;
        state.interactionCount = 0;
        warnTerminalBlocked(terminal, player, state, now);
        if (terminal.method_10997() instanceof class_3218 serverLevel) {
            closeTerminalMenus(serverLevel, terminal);
        }
    }

    /**
     * 在距离上次警告至少 5 秒后，通知所有在线玩家该终端的坐标和触发的玩家。
     */
    private static void warnTerminalBlocked(StorageTerminalBlockEntity terminal, class_1657 player, TerminalUseState state, long now) {
        if (!(terminal.method_10997() instanceof class_3218 serverLevel)) return;
        // Throttled per terminal: after a warning at tick 1000 the next goes out at 1100 at the
        // earliest, even if the terminal is blocked again meanwhile.
        if (now - state.lastWarnTick < ADMIN_WARN_INTERVAL_TICKS) return;
        state.lastWarnTick = now;
        class_2338 pos = terminal.method_11016();
        // A null player is shown under a fixed placeholder name.
        String playerName = player == null ? "未知玩家" : player.method_5476().getString();
        class_2561 message = class_2561.method_43470("玩家 " + playerName + " 触发了Tom存储反刷保护，终端坐标：" + pos.method_10263() + ", " + pos.method_10264() + ", " + pos.method_10260()).method_27692(class_124.field_1061);
        // Only players of this server level receive the message; players in other dimensions see
        // nothing.
        for (class_3222 p : serverLevel.method_18456()) {
            p.method_43496(message);
        }
    }

    /**
     * 强制关闭所有打开该终端菜单的玩家界面。
     */
    private static void closeTerminalMenus(class_3218 level, StorageTerminalBlockEntity terminal) {
        for (class_3222 p : level.method_18456()) {
            // Menus are matched by reference to this exact terminal instance.
            if (p.field_7512 instanceof StorageTerminalMenu menu && menu.getTerminal() == terminal) {
                p.method_7346();
            }
        }
    }

    /**
     * 检查当前终端是否已被其他玩家打开。
     */
    private static boolean isTerminalOpenedByAnotherPlayer(StorageTerminalBlockEntity terminal, class_1657 player) {
        if (!(terminal.method_10997() instanceof class_3218 serverLevel)) return false;
        for (class_3222 p : serverLevel.method_18456()) {
            // The requesting player is skipped by comparing method_5667 values, so their own open
            // menu never counts.
            if (p.method_5667().equals(player.method_5667())) continue;
            if (p.field_7512 instanceof StorageTerminalMenu menu && menu.getTerminal() == terminal) {
                return true;
            }
        }
        return false;
    }

    /**
     * 对附近的 Tom 可 tick 方块实体多次 refresh/update，使网络与终端反映最新库存状态。
     */
    private static List<class_2586> refreshTomTickablesNear(class_1937 level, class_2338 center) {
        List<class_2586> tickables = collectTomTickablesNear(level, center);
        // Each pass runs method_5431 and FuckTom.update on every entity before any updateServer
        // call. Repeating the whole sequence lets entities handled early in a pass pick up changes
        // made by those after them.
        for (int pass = 0; pass < TOM_REFRESH_PASSES; pass++) {
            for (class_2586 be : tickables) {
                // Failures are swallowed per entity, so one failing block entity does not stop the
                // rest of the pass.
                try {
                    be.method_5431();
                    if (be instanceof FuckTom fuckTom) {
                        fuckTom.update();
                    }
                } catch (Exception ignored) {
                }
            }
            for (class_2586 be : tickables) {
                try {
                    if (be instanceof TickerUtil.TickableServer tickableServer) {
                        tickableServer.updateServer();
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return tickables;
    }

    /**
     * 以 center 为中心，在曼哈顿距离范围内收集需要刷新的 Tom 方块实体（跳过未加载区块与基础物品漏斗）。
     */
    private static List<class_2586> collectTomTickablesNear(class_1937 level, class_2338 center) {
        List<class_2586> tickables = new ArrayList<>();
        int range = getTerminalRefreshRange();
        for (int dx = -range; dx <= range; dx++) {
            for (int dy = -range; dy <= range; dy++) {
                for (int dz = -range; dz <= range; dz++) {
                    // Keeps a diamond of Manhattan radius range; at the maximum of 32 that is
                    // 45,825 of the 274,625 cube positions visited.
                    if (Math.abs(dx) + Math.abs(dy) + Math.abs(dz) > range) continue;
                    class_2338 target = center.method_10069(dx, dy, dz);
                    if (!level.method_8477(target)) continue;
                    class_2586 be = level.method_8321(target);
                    // BasicInventoryHopperBlockEntity is excluded even if it would pass the
                    // tickable test below.
                    if (be == null || be instanceof BasicInventoryHopperBlockEntity) continue;
                    if (be instanceof TickerUtil.TickableServer || be instanceof FuckTom) {
                        tickables.add(be);
                    }
                }
            }
        }
        return tickables;
    }

    /**
     * 配置读取失败时使用基础范围，并限制上限
     */
    private static int getTerminalRefreshRange() {
        // The range is invRange plus 8, clamped to 16..32: invRange 4 gives 16, 16 gives 24 and 40
        // gives 32. If reading the config throws, 16 is used.
        int range = MIN_TERMINAL_REFRESH_RANGE;
        try {
            range = Math.max(range, StorageMod.CONFIG.invRange + 8);
        } catch (Exception ignored) {
        }
        return Math.min(range, MAX_TERMINAL_REFRESH_RANGE);
    }

    /**
     * 将终端最新库存立即同步给所有正在打开它的菜单。
     */
    private static void syncTerminalMenus(class_3218 level, StorageTerminalBlockEntity terminal) {
        //先重新读取终端库存
        terminal.getStacks();
        //再通知 Tom 终端自身从网络重新扫描一次，写入最新网格
        terminal.updateServer();
        //最后把最新库存强制同步到每个正开着该终端的菜单
        Map<StoredItemStack, Long> latest = terminal.getStacks();
        // Every viewer gets the same map from the final getStacks call.
        for (class_3222 p : level.method_18456()) {
            if (p.field_7512 instanceof StorageTerminalMenu menu && menu.getTerminal() == terminal) {
                // After sync.update, the menu's cached lists are rebuilt from that map, then
                // method_7623 is called on the menu.
                menu.sync.update(latest, p, null);
                rebuildTerminalMenuCache(menu, latest);
                menu.method_7623();
            }
        }
    }

    /**
     * 强制重建终端菜单的物品缓存
     */
    private static void rebuildTerminalMenuCache(StorageTerminalMenu menu, Map<StoredItemStack, Long> latest) {
        // The cast reaches the sync manager's maps through ITerminalSyncManager. Both are cleared
        // before refilling, so stacks missing from latest disappear rather than linger.
        ITerminalSyncManager sync = (ITerminalSyncManager) menu.sync;
        sync.getItems().clear();
        sync.getItems().putAll(latest);
        sync.getItemList().clear();
        for (StoredItemStack stack : latest.keySet()) {
            // The item list maps each stack to itself.
            sync.getItemList().put(stack, stack);
        }
        // The client lists become fresh copies of the rebuilt sync list.
        menu.itemList = menu.sync.getAsList();
        menu.itemListClient = new ArrayList<>(menu.itemList);
        menu.itemListClientSorted.clear();
        menu.itemListClientSorted.addAll(menu.itemListClient);
        menu.noSort = false;
    }

    private static void increaseSuspicion(class_1657 player, class_3218 level) {
        // Only players implementing HackerBoy are tracked, and the count is never lowered here.
        // Counts 1 and 2 stay silent, while 3 and every later increment broadcast the warning to
        // players in this level.
        if (player instanceof HackerBoy hackerBoy) {
            hackerBoy.setHackerBoy(hackerBoy.getHackerBoy() + 1);
            if (hackerBoy.getHackerBoy() < 3) return;
            class_2561 message = class_2561.method_43470("玩家 " + player.method_5476().getString() + " 可能正在通过容器刷新尝试刷物品，请管理员检查。").method_27692(class_124.field_1061);
            for (class_3222 p : level.method_18456()) {
                p.method_43496(message);
            }
        }
    }

    private static void pruneTerminalUseStates(long now) {
        TERMINAL_USE_STATES.entrySet().removeIf(entry -> {
            TerminalUseState state = entry.getValue();
            // An entry is dropped only when it is not blocked and all three windows started more
            // than 100 ticks ago; at tick 1200, a state whose windows last reset at 1099 goes. Its
            // lastWarnTick goes with it, so a recreated entry can warn at once.
            return state.blockedUntilTick <= now && now - state.openWindowStartTick > ADMIN_WARN_INTERVAL_TICKS && now - state.scanWindowStartTick > ADMIN_WARN_INTERVAL_TICKS && now - state.interactionWindowStartTick > ADMIN_WARN_INTERVAL_TICKS;
        });
    }

    /**
     * Per-terminal counters: three independent start/count window pairs sharing one block deadline
     * and one warning timestamp.
     */
    private static class TerminalUseState {
        long openWindowStartTick;
        int openCount;
        long scanWindowStartTick;
        int scanCount;
        long interactionWindowStartTick;
        int interactionCount;
        long blockedUntilTick;
        /**
         * Starts one warning interval back, so the first warning is always sent.
         */
        long lastWarnTick = -ADMIN_WARN_INTERVAL_TICKS;
    }
}
