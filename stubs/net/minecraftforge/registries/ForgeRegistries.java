// Stands in for Forge's ForgeRegistries, which no registry here serves.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final Items ITEMS = new Items();

    public static class Items {
        private final Map<ResourceLocation, Item> items = new HashMap<>();

        public void register(ResourceLocation id, Item item) {
            items.put(id, item);
        }

        public Item getValue(ResourceLocation id) {
            return items.get(id);
        }

        public ResourceLocation getKey(Item item) {
            return items.entrySet().stream().filter(e -> e.getValue() == item).map(Map.Entry::getKey).findFirst().orElse(null);
        }
    }
}
