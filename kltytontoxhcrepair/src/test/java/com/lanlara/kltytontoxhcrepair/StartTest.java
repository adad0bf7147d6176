/*
 * Checks what one launch leaves for the repair mod and how its common config is parsed. The first
 * test reads only startup state: the enabled pack, the config file's layout, the lookups
 * ModConfigHelper built and one Tom mixin. The second rewrites the file, reruns init and checks
 * that the lookups follow the new lists; the finally block removes the edited file and reruns init
 * even when an assertion fails.
 */
package com.lanlara.kltytontoxhcrepair;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanlara.kltytontoxhcrepair.config.KltytontoxhcrepairConfig;
import com.lanlara.kltytontoxhcrepair.util.FuckTom;
import com.lanlara.kltytontoxhcrepair.util.ModConfigHelper;
import com.tom.storagemod.tile.StorageTerminalBlockEntity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.Launch;
import net.minecraft.class_1802;
import net.minecraft.class_2960;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartTest {
    static Path file;

    @BeforeAll
    static void start() {
        Launch.launch();
        file = FabricLoader.getInstance().getConfigDir().resolve("kltytontoxhcrepair-common.toml");
    }

    @Test
    void startRegistersPackConfigAndCaches() throws Exception {
        assertTrue(ResourceManagerHelper.ENABLED_PACKS.contains(new class_2960("kltytontoxhcrepair", "fufus_override_pack")));
        String text = Files.readString(file);
        // Checks order only: the default milk mapping must come after the [mappings] header, and
        // the file text is the failure message.
        assertTrue(text.indexOf("[mappings]") < text.indexOf("\"minecraft:milk_bucket;minecraft:bucket\""), text);
        assertTrue(ModConfigHelper.STATE_VALUES.contains("cow_milk"));
        assertEquals(class_1802.field_8550, ModConfigHelper.getContainerRemainder(class_1802.field_8103));
        // With the default lists, filling the remainder with cow_milk gives back the item the
        // lookup above started from.
        assertEquals(class_1802.field_8103, ModConfigHelper.getFilledItem(class_1802.field_8550, "cow_milk"));
        // A Tom mixin has been applied to its target.
        assertTrue(FuckTom.class.isAssignableFrom(StorageTerminalBlockEntity.class));
    }

    @Test
    void editedConfigChangesAnswers() throws Exception {
        try {
            Files.writeString(file, """
                    [mappings]
                    remainder_mappings = ["minecraft:water_bucket;minecraft:bucket", "minecraft:bow", "minecraft:milk_bucket;minecraft:iron_ingot"]
                    liquid_groups = ["cow_milk;minecraft:water_bucket,minecraft:bow"]
                    """);
            ModConfigHelper.init();
            // The entry with no ';' is dropped, the others load.
            assertEquals(List.of("minecraft:water_bucket;minecraft:bucket", "minecraft:milk_bucket;minecraft:iron_ingot"),
                    KltytontoxhcrepairConfig.COMMON.remainderMappings.get());
            // field_8103 now gives back field_8695 from its edited mapping and has no liquid, as
            // the only group no longer lists it.
            assertEquals(class_1802.field_8695, ModConfigHelper.getContainerRemainder(class_1802.field_8103));
            assertNull(ModConfigHelper.getLiquidType(class_1802.field_8103));
            assertEquals("cow_milk", ModConfigHelper.getLiquidType(class_1802.field_8705));
            // The group member that kept its remainder mapping, field_8705, is now what the empty
            // container fills to with cow_milk.
            assertEquals(class_1802.field_8705, ModConfigHelper.getFilledItem(class_1802.field_8550, "cow_milk"));
            // The bow has no remainder mapping, so it is left out of its group.
            assertNull(ModConfigHelper.getLiquidType(class_1802.field_8102));
        } finally {
            Files.delete(file);
            ModConfigHelper.init();
        }
    }
}
