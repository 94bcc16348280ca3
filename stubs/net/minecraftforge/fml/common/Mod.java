// Stands in for Forge's Mod, which no registry here serves.
package net.minecraftforge.fml.common;

/**
 * Not runtime-retained, unlike Forge's Mod.
 */
public @interface Mod {
    String value();

    @interface EventBusSubscriber {
        String modid();

        Bus bus();

        enum Bus { MOD }
    }
}
