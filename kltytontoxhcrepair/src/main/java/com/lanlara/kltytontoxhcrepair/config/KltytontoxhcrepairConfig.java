/*
 * Declares the common config: a "mappings" section with two string lists, remainder_mappings
 * pairing a filled id with its container id and liquid_groups tying a liquid type name to
 * comma-separated filled ids. Both lists may be empty.
 */
package com.lanlara.kltytontoxhcrepair.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public final class KltytontoxhcrepairConfig {
    public static final ForgeConfigSpec COMMON_SPEC;
    public static final Common COMMON;

    static {
        // configure hands one builder to the Common constructor and then builds the spec from what
        // it defined, so COMMON's values belong to COMMON_SPEC.
        Pair<Common, ForgeConfigSpec> pair = new ForgeConfigSpec.Builder().configure(Common::new);
        COMMON_SPEC = pair.getRight();
        COMMON = pair.getLeft();
    }

    public static class Common {
        // ========== 成品奶桶 → 空容器 ==========
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> remainderMappings;
        // ========== 液体类型组 ==========
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> liquidGroups;

        /**
         * Validators check only the shape of an entry. A remainder entry passes when split(";")
         * gives exactly two parts: "a;b" passes, "a;b;c" gives three and "a;" gives one because
         * trailing empty parts are dropped. A group entry only needs a ";" somewhere.
         */
        public Common(ForgeConfigSpec.Builder builder) {
            builder.comment("奶药锅兼容配置").push("mappings");

            // 成品 → 空容器 配置 (格式: filled_id;container_id)
            remainderMappings = builder
                .comment(
                    "成品奶桶 → 空容器 映射\n"
                    +"格式: filled_id;container_id\n"
                    +"每个成品只对应一个容器（通常与模组原生行为一致）\n"
                    +"示例：\n"
                    +"minecraft:milk_bucket;minecraft:bucket\n"
                    +"meadow:wooden_milk_bucket;meadow:wooden_bucket\n")
                .defineListAllowEmpty(List.of("remainder_mappings"), () -> List.of(
                    "minecraft:milk_bucket;minecraft:bucket",
                    "meadow:wooden_milk_bucket;meadow:wooden_bucket"
                ), obj -> obj instanceof String s && s.split(";").length == 2);

            // 液体类型组 (格式: 液体类型;成品1,成品2,成品3...)
            liquidGroups = builder
                .comment(
                    "液体类型组\n"
                    +"将代表“同一种液体”的不同成品归为一组\n"
                    +"格式: liquid_type;filled_id1,filled_id2,...\n"
                    +"liquid_type 建议只用小写字母、数字、下划线（如 cow_milk、goat_milk）\n"
                    +"示例：\n"
                    +"cow_milk;minecraft:milk_bucket,meadow:wooden_milk_bucket\n")
                .defineListAllowEmpty(List.of("liquid_groups"), () -> List.of(
                    "cow_milk;minecraft:milk_bucket,meadow:wooden_milk_bucket"
                ), obj -> obj instanceof String s && s.contains(";"));
            // pop closes the "mappings" section opened by push; anything defined after it would
            // otherwise nest inside that section.
            builder.pop();
        }
    }
}
