// Stands in for Minecraft's Item, which no registry here serves.
package net.minecraft.world.item;

public class Item {
}
