// Stands in for Forge's ModConfig, which no registry here serves.
package net.minecraftforge.fml.config;

public class ModConfig {
    /**
     * Forge also has COMMON and SERVER.
     */
    public enum Type { CLIENT }
}
