// Stands in for Forge's SubscribeEvent, which no registry here serves.
package net.minecraftforge.eventbus.api.listener;

/**
 * Not runtime-retained, unlike Forge's.
 */
public @interface SubscribeEvent {
}
