/*
 * Registers the mod's client config spec with the loading context when the mod is constructed, so
 * it gets loaded.
 */
package com.example.lightaura;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("lightaura")
public class LightAura {
    public LightAura(FMLJavaModLoadingContext context) {
        context.registerConfig(ModConfig.Type.CLIENT, DynamicLightingConfig.CLIENT_CONFIG);
    }
}
