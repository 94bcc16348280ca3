/*
 * Tests the client config end to end: each test constructs the mod against a fresh loading
 * context, attaches parsed TOML to the spec it registered, and reads results back through the
 * static config accessors.
 */
package com.example.lightaura;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Map;

import org.junit.jupiter.api.Test;

import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

class LightAuraTest {
    /**
     * Constructing the mod is what puts the CLIENT spec into the context, so the lookup must
     * follow it; the spec is a static field, so each call replaces the TOML every value reads.
     */
    private static void load(String toml) {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        new LightAura(context);
        context.configs.get(ModConfig.Type.CLIENT).setConfig(new TomlParser().parse(toml));
    }

    @Test
    void readsSettingsWithDefaultsForOutOfRangeValues() {
        // The test expects 40 to be rejected and the default 14 returned; the section header
        // places the boolean under playerLighting.
        load("updateFrequency = 5\ndefaultLightLevel = 40\n[playerLighting]\nenableSmoothTransitions = false\n");
        assertEquals(5, DynamicLightingConfig.UPDATE_FREQUENCY.get());
        assertEquals(14, DynamicLightingConfig.DEFAULT_LIGHT_LEVEL.get());
        assertFalse(DynamicLightingConfig.ENABLE_SMOOTH_TRANSITIONS.get());
    }

    @Test
    void mapsOnlyValidEntriesOfRegisteredItems() {
        Item torch = new Item();
        ForgeRegistries.ITEMS.register(ResourceLocation.tryParse("minecraft:torch"), torch);
        // Only torch is registered; the test expects only torch=12 to survive, dropping an
        // unregistered id, an uppercase id, a second torch entry and one without a level.
        load("[customLightItems]\nlightItems = [\"minecraft:torch=12\", \"minecraft:unknown=5\", \"Bad:Id=7\","
                + " \"minecraft:torch=16\", \"minecraft:torch\"]\n");
        assertEquals(Map.of(torch, 12), DynamicLightingConfig.getLightItemsFromConfig());
    }
}
