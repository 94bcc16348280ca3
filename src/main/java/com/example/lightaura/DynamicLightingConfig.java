/*
 * Declares the client-side Forge configuration for dynamic lighting and turns its list of custom
 * light items into a map from item to light level. Static initialization builds one
 * ForgeConfigSpec: a root toggle set in a field initializer, three root range values, then grouped
 * sections, and finally CLIENT_CONFIG. List entries are checked by a predicate when the config is
 * validated. getLightItemsFromConfig parses them again and looks each one up in the item registry.
 * The class is registered on the mod event bus for config load and reload events.
 */
package com.example.lightaura;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "lightaura", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DynamicLightingConfig {
    /**
     * Every define call below uses this builder, so it must exist before any field initializer or
     * the static block runs; declaring it first guarantees that.
     */
    private static final ForgeConfigSpec.Builder CLIENT_BUILDER = new ForgeConfigSpec.Builder();

    // Basic lighting settings
    public static ForgeConfigSpec.IntValue UPDATE_FREQUENCY;
    public static ForgeConfigSpec.IntValue DEFAULT_LIGHT_LEVEL;
    public static ForgeConfigSpec.IntValue CLEANUP_DELAY;

    // Custom light items
    public static ForgeConfigSpec.ConfigValue<List<? extends String>> LIGHT_ITEMS;

    // Player lighting settings (defined before the rest of the spec)
    public static ForgeConfigSpec.BooleanValue ENABLE_PLAYER_LIGHTING = CLIENT_BUILDER
            .define("enablePlayerLighting", true);
    public static ForgeConfigSpec.BooleanValue ENABLE_PLAYER_LIGHTING_OFFSETS;

    // Enhanced lighting settings
    public static ForgeConfigSpec.IntValue PERSISTENT_LIGHT_DURATION_MULTIPLIER;
    public static ForgeConfigSpec.BooleanValue ENABLE_SMOOTH_TRANSITIONS;
    public static ForgeConfigSpec.BooleanValue ENHANCED_OFFHAND_LIGHTING;
    public static ForgeConfigSpec.BooleanValue ENHANCED_MAINHAND_LIGHTING;

    // Vegetation protection settings
    public static ForgeConfigSpec.BooleanValue PRESERVE_VEGETATION;
    public static ForgeConfigSpec.BooleanValue ENHANCED_TALL_GRASS_DETECTION;
    public static ForgeConfigSpec.BooleanValue PREVENT_PLANT_DESTRUCTION;

    // Dropped item lighting settings
    public static ForgeConfigSpec.BooleanValue ENABLE_DROPPED_ITEM_LIGHTING;
    public static ForgeConfigSpec.IntValue DROPPED_ITEM_SCAN_RADIUS;
    public static ForgeConfigSpec.DoubleValue DROPPED_ITEM_LIGHT_MULTIPLIER;
    public static ForgeConfigSpec.IntValue MAX_TRACKED_ENTITIES;

    // Performance settings
    public static ForgeConfigSpec.BooleanValue OPTIMIZE_LIGHT_UPDATES;
    public static ForgeConfigSpec.IntValue LIGHT_UPDATE_DISTANCE_CHECK;

    /**
     * Assigned once at the end of the static block, so only keys defined before build() belong to
     * this spec.
     */
    public static final ForgeConfigSpec CLIENT_CONFIG;

    static {
        // Static field initializers and static blocks run in textual order, so
        // enablePlayerLighting is already defined at the root before these three keys. All four
        // keys sit outside any pushed section.
        UPDATE_FREQUENCY = CLIENT_BUILDER.defineInRange("updateFrequency", 1, 1, 20);
        // Light levels are bounded to 1 through 15, the same range the custom item entries are
        // checked against.
        DEFAULT_LIGHT_LEVEL = CLIENT_BUILDER.defineInRange("defaultLightLevel", 14, 1, 15);
        CLEANUP_DELAY = CLIENT_BUILDER.defineInRange("cleanupDelay", 3, 1, 100);

        // Each push opens a named section that nests the following keys until the matching pop, so
        // this key is stored as vegetationProtection.preserveVegetation. An unmatched push would
        // nest every later section inside this one.
        CLIENT_BUILDER.push("vegetationProtection");
        PRESERVE_VEGETATION = CLIENT_BUILDER.define("preserveVegetation", true);
        ENHANCED_TALL_GRASS_DETECTION = CLIENT_BUILDER.define("enhancedTallGrassDetection", true);
        PREVENT_PLANT_DESTRUCTION = CLIENT_BUILDER.define("preventPlantDestruction", true);
        CLIENT_BUILDER.pop();

        CLIENT_BUILDER.push("playerLighting");
        ENABLE_PLAYER_LIGHTING_OFFSETS = CLIENT_BUILDER.define("enablePlayerLightingOffsets", true);
        PERSISTENT_LIGHT_DURATION_MULTIPLIER = CLIENT_BUILDER
                .defineInRange("persistentLightDurationMultiplier", 2, 1, 10);
        ENABLE_SMOOTH_TRANSITIONS = CLIENT_BUILDER.define("enableSmoothTransitions", true);
        ENHANCED_OFFHAND_LIGHTING = CLIENT_BUILDER.define("enhancedOffhandLighting", true);
        ENHANCED_MAINHAND_LIGHTING = CLIENT_BUILDER.define("enhancedMainhandLighting", true);
        CLIENT_BUILDER.pop();

        CLIENT_BUILDER.push("droppedItemLighting");
        ENABLE_DROPPED_ITEM_LIGHTING = CLIENT_BUILDER.define("enableDroppedItemLighting", true);
        DROPPED_ITEM_SCAN_RADIUS = CLIENT_BUILDER.defineInRange("droppedItemScanRadius", 16, 4, 64);
        // A double range from 0.1 to 2.0 with a default of 1.0, unlike the integer ranges around
        // it.
        DROPPED_ITEM_LIGHT_MULTIPLIER = CLIENT_BUILDER.defineInRange("droppedItemLightMultiplier", 1.0, 0.1, 2.0);
        MAX_TRACKED_ENTITIES = CLIENT_BUILDER.defineInRange("maxTrackedEntities", 50, 10, 200);
        CLIENT_BUILDER.pop();

        CLIENT_BUILDER.push("performance");
        OPTIMIZE_LIGHT_UPDATES = CLIENT_BUILDER.define("optimizeLightUpdates", true);
        LIGHT_UPDATE_DISTANCE_CHECK = CLIENT_BUILDER.defineInRange("lightUpdateDistanceCheck", 32, 8, 128);
        CLIENT_BUILDER.pop();

        CLIENT_BUILDER.push("customLightItems");
        // The default is an empty list, so no custom items are mapped unless entries are added.
        // The element check rejects non-strings and strings without '=' before the fuller parse in
        // validateLightItemEntry.
        LIGHT_ITEMS = CLIENT_BUILDER.defineList(
                "lightItems",
                new ArrayList<>(),
                entry -> entry instanceof String text && text.contains("=") && validateLightItemEntry(text));
        CLIENT_BUILDER.pop();

        CLIENT_CONFIG = CLIENT_BUILDER.build();
    }

    /**
     * Accepts entries of the form namespace:path=level. For 'minecraft:torch=14' the split gives
     * two parts, the name holds a colon and 14 lies in 1..15, so it passes. 'a:b=1=2' splits into
     * three parts and fails, and 'a:b=bright' throws NumberFormatException, which the catch turns
     * into false. Only the presence of a colon is checked here, not whether the item exists.
     */
    private static boolean validateLightItemEntry(String entry) {
        try {
            String[] parts = entry.split("=");
            if (parts.length != 2) return false;
            
            String itemName = parts[0].trim();
            int lightLevel = Integer.parseInt(parts[1].trim());
            
            // Validate format
            if (!itemName.contains(":")) return false;
            // Validate light level
            if (lightLevel < 1 || lightLevel > 15) return false;
            
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @SubscribeEvent
    public static void onLoad(final ModConfigEvent.Loading configEvent) {
    }

    @SubscribeEvent
    public static void onReload(final ModConfigEvent.Reloading configEvent) {
    }

    /**
     * Builds a new map on each call from the current list value, logging and skipping bad entries
     * instead of failing. If the same item appears twice, the later entry's level replaces the
     * earlier one in the map, but validItems counts both entries.
     */
    public static Map<Item, Integer> getLightItemsFromConfig() {
        Map<Item, Integer> lightItems = new HashMap<>();
        int validItems = 0;
        int invalidEntries = 0;
        
        for (String entry : LIGHT_ITEMS.get()) {
            try {
                String[] parts = entry.split("=");
                if (parts.length != 2) {
                    invalidEntries++;
                    continue;
                }

                String itemName = parts[0].trim();
                int lightLevel = Integer.parseInt(parts[1].trim());
                
                if (lightLevel < 1 || lightLevel > 15) {
                    System.err.println("Dynamic Lighting: Invalid light level " + lightLevel + " for item " + itemName + ". Must be 1-15.");
                    invalidEntries++;
                    continue;
                }

                // tryParse returns null instead of throwing when the text is not a valid resource
                // location, so a malformed name is reported separately from an unknown item.
                ResourceLocation itemLoc = ResourceLocation.tryParse(itemName);
                if (itemLoc == null) {
                    System.err.println("Dynamic Lighting: Invalid item name format: " + itemName);
                    invalidEntries++;
                    continue;
                }

                // containsKey is checked first, so an id that is not registered yields null and is
                // logged as unknown instead of being resolved through getValue.
                Item item = ForgeRegistries.ITEMS.containsKey(itemLoc) ? ForgeRegistries.ITEMS.getValue(itemLoc) : null;
                if (item != null) {
                    lightItems.put(item, lightLevel);
                    validItems++;
                } else {
                    System.err.println("Dynamic Lighting: Unknown item: " + itemName);
                    invalidEntries++;
                }
            } catch (NumberFormatException e) {
                // A non-numeric level such as 'minecraft:torch=x' lands here. The broader catch
                // below keeps any other failure from stopping the remaining entries.
                System.err.println("Dynamic Lighting: Invalid number format in entry: " + entry);
                invalidEntries++;
            } catch (Exception e) {
                System.err.println("Dynamic Lighting: Error processing config entry '" + entry + "': " + e.getMessage());
                invalidEntries++;
            }
        }
        
        // Totals are reported once after the loop, and each message is printed only when its count
        // is nonzero.
        if (validItems > 0) {
            System.out.println("Dynamic Lighting: Loaded " + validItems + " custom light items.");
        }
        if (invalidEntries > 0) {
            System.err.println("Dynamic Lighting: Skipped " + invalidEntries + " invalid config entries.");
        }
        
        return lightItems;
    }
}
