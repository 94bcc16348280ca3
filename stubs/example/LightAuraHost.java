// Example host: does Forge's part outside Minecraft, and nothing more.
package example;

import java.lang.reflect.Field;
import java.nio.file.Path;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import com.example.lightaura.DynamicLightingConfig;
import com.example.lightaura.LightAura;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class LightAuraHost {
    public static void main(String[] args) throws Exception {
        for (String id : new String[] {"minecraft:torch", "minecraft:lantern", "minecraft:glowstone"}) {
            ForgeRegistries.ITEMS.register(ResourceLocation.tryParse(id), new Item());
        }
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        new LightAura(context);
        // Forge itself locates, creates and loads the client config file; here the path comes from
        // the first argument, and a missing file throws instead.
        context.configs.get(ModConfig.Type.CLIENT)
                .setConfig(new TomlParser().parse(Path.of(args[0]), FileNotFoundAction.THROW_ERROR));

        for (Field field : DynamicLightingConfig.class.getFields()) {
            if (field.get(null) instanceof ForgeConfigSpec.ConfigValue<?> value) {
                System.out.println(field.getName() + " = " + value.get());
            }
        }
        DynamicLightingConfig.getLightItemsFromConfig()
                .forEach((item, level) -> System.out.println(ForgeRegistries.ITEMS.getKey(item) + " " + level));
    }
}
