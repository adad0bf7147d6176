/*
 * Loads two config lists, remainder mappings and liquid groups, into static lookup maps and
 * answers item queries against them. init registers the COMMON spec, collects liquid names into
 * STATE_VALUES, then builds the maps through refreshCache, which can be run again later and clears
 * the maps first. Items are matched by the key class_7923.field_41178 gives for them. A filled
 * item joins a liquid group only if it also has a remainder mapping, and lookups that find nothing
 * return class_1802.field_8162.
 */
package com.lanlara.kltytontoxhcrepair.util;

import com.lanlara.kltytontoxhcrepair.Kltytontoxhcrepair;
import com.lanlara.kltytontoxhcrepair.config.KltytontoxhcrepairConfig;

import fuzs.forgeconfigapiport.api.config.v2.ForgeConfigRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraftforge.fml.config.ModConfig;

public class ModConfigHelper {

    // ---------- 运行时缓存 ----------
    // 成品 -> 容器
    private static final Map<class_2960, class_2960> filledToContainer = new HashMap<>();
    // 成品 -> 液体
    private static final Map<class_2960, String> filledToLiquid = new HashMap<>();
    // 液体 -> 成品列表
    private static final Map<String, List<class_2960>> liquidToFilled = new HashMap<>();
    // 液体 -> 容器 -> 成品
    private static final Map<String, Map<class_2960, class_2960>> liquidToContainerFilled = new HashMap<>();
    // 所有容器（用于快速判断是否是容器）
    private static final Set<class_2960> allContainers = new HashSet<>();

    // 可用的液体类型集合
    public static final Set<String> STATE_VALUES = new LinkedHashSet<>();

    static {

        // "none" goes in first, so it stays first in iteration order; getFilledItem treats it as
        // no liquid.
        STATE_VALUES.add("none");
    }

    // ---------- 初始化 ----------
    public static void init() {
        // 注册配置文件（FCAP Port 的方式）
        ForgeConfigRegistry.INSTANCE.register(Kltytontoxhcrepair.MOD_ID,
                ModConfig.Type.COMMON, KltytontoxhcrepairConfig.COMMON_SPEC);
        // This only adds names to STATE_VALUES; the lookup maps are built by refreshCache.
        preFillFromConfig();
        // 加载配置文件内容并构建缓存
        refreshCache();
    }

    private static void preFillFromConfig() {
        try {
            // 使用 FCAP Port 的API获取配置值
            List<? extends String> groups = KltytontoxhcrepairConfig.COMMON.liquidGroups.get();

            // 提取所有液体类型名
            for (String entry : groups) {
                // split always yields at least one part, so an entry with no ';' still adds its
                // whole trimmed text, while refreshCache skips such entries. For example,
                // "milk;a:b,a:c" adds "milk".
                String[] parts = entry.split(";", 2);
                if (parts.length > 0) {
                    String liquidType = parts[0].trim();
                    STATE_VALUES.add(liquidType);
                }
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed; names added before it stay, and the two-value
            // check below still runs.
            Kltytontoxhcrepair.LOGGER.error("无法从配置系统预填充液体类型", e);
        }
        // 保证至少有两个状态值
        if (STATE_VALUES.size() < 2) {
            STATE_VALUES.add("placeholder_filling");
        }
    }

    // ---------- 核心：读取配置并填充 ----------
    public static void refreshCache() {
        // 清空旧缓存
        filledToContainer.clear();
        filledToLiquid.clear();
        liquidToFilled.clear();
        liquidToContainerFilled.clear();
        // STATE_VALUES is not cleared, so names from init stay even if a reload drops their group.
        allContainers.clear();

        // 1. 读取容器映射
        for (String entry : KltytontoxhcrepairConfig.COMMON.remainderMappings.get()) {
            String[] parts = entry.split(";", 2);
            // Entries need the form "filled;container"; with a limit of 2, any further ';' stays
            // in the container text. Entries without ';' are skipped silently, and a repeated
            // filled key overwrites the earlier container.
            if (parts.length == 2) {
                class_2960 filled = class_2960.method_12829(parts[0].trim());
                class_2960 container = class_2960.method_12829(parts[1].trim());
                if (filled != null && container != null) {
                    filledToContainer.put(filled, container);
                } else {
                    Kltytontoxhcrepair.LOGGER.warn("无效的 remainder 映射: {}", entry);
                }
            }
        }

        // 2. 读取液体分组
        for (String entry : KltytontoxhcrepairConfig.COMMON.liquidGroups.get()) {
            String[] parts = entry.split(";", 2);
            if (parts.length == 2) {
                String liquid = parts[0].trim();
                // For "milk;a:b,a:c", both ids are kept only if each has a remainder mapping from
                // step 1; unparsable ids and ids without one are dropped silently.
                String[] filledStrs = parts[1].split(",");
                List<class_2960> filledList = new ArrayList<>();
                for (String fStr : filledStrs) {
                    class_2960 filled = class_2960.method_12829(fStr.trim());
                    if (filled == null) continue;
                    if (filledToContainer.containsKey(filled)) {
                        filledList.add(filled);
                        // An id listed under two liquids stays in both lists, but here the later
                        // group wins. A repeated liquid name replaces the earlier list at the put
                        // below.
                        filledToLiquid.put(filled, liquid);
                    }
                }
                if (!filledList.isEmpty()) {
                    liquidToFilled.put(liquid, filledList);
                }
            }
        }

        // 3. 构建液体->容器->成品的双层映射
        for (Map.Entry<String, List<class_2960>> entry : liquidToFilled.entrySet()) {
            String liquid = entry.getKey();
            Map<class_2960, class_2960> containerMap = new HashMap<>();
            for (class_2960 filled : entry.getValue()) {
                class_2960 container = filledToContainer.get(filled);
                if (container != null) {
                    // When two filled items of one liquid share a container, the later one in the
                    // list wins and the earlier one is only logged.
                    class_2960 conflict = containerMap.put(container, filled);
                    if (conflict != null) {
                        Kltytontoxhcrepair.LOGGER.warn("冲突：液体 {} 的容器 {} 对应多个成品 {} 和 {}",
                                liquid, container, conflict, filled);
                    }
                    // Only containers reached through some liquid group are added, so a remainder
                    // mapping outside every group does not make its container count.
                    allContainers.add(container);
                }
            }
            if (!containerMap.isEmpty()) {
                liquidToContainerFilled.put(liquid, containerMap);
            }
        }

        Kltytontoxhcrepair.LOGGER.info("奶药锅配置加载完成：{} 个液体类型，{} 个容器支持",
                liquidToFilled.size(), allContainers.size());
    }

    // ---------- 对外查询接口 ----------
    public static boolean isFilledItem(class_1799 stack) {
        // True only for a non-empty stack whose item is in some liquid group, not merely in a
        // remainder mapping.
        return !stack.method_7960() && filledToLiquid.containsKey(class_7923.field_41178.method_10221(stack.method_7909()));
    }

    public static boolean isContainerItem(class_1792 item) {
        return allContainers.contains(class_7923.field_41178.method_10221(item));
    }

    public static boolean isContainerItem(class_1799 stack) {
        return !stack.method_7960() && isContainerItem(stack.method_7909());
    }

    public static String getLiquidType(class_1792 item) {
        // Returns null for items outside every liquid group.
        return filledToLiquid.get(class_7923.field_41178.method_10221(item));
    }

    public static class_1792 getContainerRemainder(class_1792 filledItem) {
        class_2960 loc = filledToContainer.get(class_7923.field_41178.method_10221(filledItem));
        // Uses the remainder mappings alone, so it also answers for items that belong to no liquid
        // group.
        return loc == null ? class_1802.field_8162 : class_7923.field_41178.method_10223(loc);
    }

    public static class_1792 getFilledItem(class_1792 containerItem, String liquidType) {
        // For liquid "milk" and a container whose key maps to a filled key in that liquid's inner
        // map, the filled item is returned. A null liquid, "none", an unknown liquid or an
        // unmapped container each give class_1802.field_8162.
        if (liquidType == null || "none".equals(liquidType)) return class_1802.field_8162;
        Map<class_2960, class_2960> map = liquidToContainerFilled.get(liquidType);
        if (map == null) return class_1802.field_8162;
        class_2960 filledLoc = map.get(class_7923.field_41178.method_10221(containerItem));
        return filledLoc == null ? class_1802.field_8162 : class_7923.field_41178.method_10223(filledLoc);
    }
}
