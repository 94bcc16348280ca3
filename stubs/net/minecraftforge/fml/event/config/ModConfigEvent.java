// Stands in for Forge's ModConfigEvent, which no registry here serves.
package net.minecraftforge.fml.event.config;

/**
 * Carry no config, unlike Forge's getConfig.
 */
public class ModConfigEvent {
    public static class Loading extends ModConfigEvent {
    }

    public static class Reloading extends ModConfigEvent {
    }
}
