package net.welraria.jurassicrevived;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import dev.architectury.registry.level.biome.BiomeModifications;
import dev.architectury.registry.level.entity.SpawnPlacementsRegistry;
import dev.architectury.registry.registries.RegistrySupplier;
import net.fabricmc.api.ModInitializer;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.block.entity.ModBlockEntities;
import net.welraria.jurassicrevived.config.JRConfigManager;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.item.ModCreativeTabs;
import net.welraria.jurassicrevived.item.ModItems;
import net.welraria.jurassicrevived.networking.ModPackets;
import net.welraria.jurassicrevived.recipe.ModRecipes;
import net.welraria.jurassicrevived.screen.ModMenuTypes;
import net.welraria.jurassicrevived.sound.ModSounds;
import net.welraria.jurassicrevived.util.FenceClimbHandler;
import net.welraria.jurassicrevived.util.ModEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1429;
import net.minecraft.class_2893;
import net.minecraft.class_2902;
import net.minecraft.class_5321;
import net.minecraft.class_5483;
import net.minecraft.class_6908;
import net.minecraft.class_7924;
import net.minecraft.class_9169;

/**
 * The mod's main entrypoint ("main" in fabric.mod.json). It runs on both sides before any world
 * exists and registers everything the mod adds.
 */
public class JRMod implements ModInitializer {

    @Override
    @SuppressWarnings("unchecked")
    public void onInitialize() {
        // Reads config/jurassicrevived.json, or writes it with the defaults when it is absent.
        JRConfigManager.load();

        // The order matters: block items need their blocks, block entity types name their blocks,
        // and the creative tabs list items and blocks, so they come last.
        ModSounds.register();
        ModBlocks.register();
        ModItems.register();
        ModBlockEntities.register();
        // Also registers every dinosaur's attributes.
        ModEntities.register();
        ModMenuTypes.register();
        ModRecipes.register();
        ModCreativeTabs.register();

        // Server-side packet handlers, then the event listeners.
        ModPackets.register();
        ModEvents.init();
        FenceClimbHandler.register();

        // The ore features of ModWorldgenProvider go into every overworld biome; so do the
        // dinosaurs (every entity type but the seat) when naturallySpawning is on, with the
        // game's rule for animals spawning on the ground.
        List<class_1299<?>> dinosaurs = new ArrayList<>();
        for (RegistrySupplier<class_1299<?>> type : ModEntities.ENTITIES) {
            if (JRConfigManager.get().naturallySpawning && type.get() != ModEntities.SEAT.get()) {
                dinosaurs.add(type.get());
                SpawnPlacementsRegistry.register((Supplier<class_1299<class_1429>>) (Supplier<?>) type, class_9169.field_48745,
                        class_2902.class_2903.field_13203, class_1429::method_20663);
            }
        }
        BiomeModifications.addProperties(biome -> biome.hasTag(class_6908.field_37393), (biome, properties) -> {
            for (String ore : List.of("amber_ore", "deepslate_ice_shard_ore", "gypsum_stone", "stone_fossil", "deepslate_fossil")) {
                properties.getGenerationProperties().addFeature(class_2893.class_2895.field_13176, class_5321.method_29179(class_7924.field_41245, Constants.rl(ore)));
            }
            dinosaurs.forEach(type -> properties.getSpawnProperties().addSpawn(class_1311.field_6294, new class_5483.class_1964(type, 10, 1, 3)));
        });
    }
}
