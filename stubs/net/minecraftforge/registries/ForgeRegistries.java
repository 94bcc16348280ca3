// Stands in for Forge's ForgeRegistries, which no registry here serves; like the host's, unknown ids read as air.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final Items ITEMS = new Items();

    public static class Items {
        private static final ResourceLocation AIR = new ResourceLocation("minecraft", "air");
        private final Map<ResourceLocation, Item> items = new HashMap<>(Map.of(AIR, new Item()));

        /**
         * Forge accepts registrations only while its registries are open for them; this stub
         * accepts them at any time.
         */
        public void register(ResourceLocation id, Item item) {
            items.put(id, item);
        }

        public boolean containsKey(ResourceLocation id) {
            return items.containsKey(id);
        }

        public Item getValue(ResourceLocation id) {
            return items.getOrDefault(id, items.get(AIR));
        }

        public ResourceLocation getKey(Item item) {
            return items.entrySet().stream().filter(e -> e.getValue() == item).map(Map.Entry::getKey).findFirst().orElse(null);
        }
    }
}
