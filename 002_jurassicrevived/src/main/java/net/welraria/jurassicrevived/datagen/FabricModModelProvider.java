package net.welraria.jurassicrevived.datagen;

import java.util.Optional;

import dev.architectury.core.item.ArchitecturySpawnEggItem;
import dev.architectury.registry.registries.RegistrySupplier;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricModelProvider;
import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.item.ModItems;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_4942;
import net.minecraft.class_4943;

/**
 * Writes the block states and models that follow a vanilla shape: plain cubes, the two brick
 * families with their stairs, slabs and walls, and the ferns with their pots. The machines, eggs,
 * fences, pipes, crates and decorations have their own hand-made models and are left out here.
 */
public class FabricModModelProvider extends FabricModelProvider {
    /**
     * Spawn eggs use vanilla's template model, which the game colours from the egg's two colours,
     * so they need no texture of their own.
     */
    private static final class_4942 TEMPLATE_SPAWN_EGG = new class_4942(Optional.of(class_2960.method_60656("item/template_spawn_egg")), Optional.empty());

    // ---- CONSTRUCTOR helpers

    public FabricModModelProvider(FabricDataOutput output) {
        super(output);
    }

    // ---- OVERRIDE helpers

    @Override
    public void generateBlockStateModels(class_4910 blockStateModelGenerator) {
        // Full cubes with one texture on every face. Each also gets an item model that points at
        // its block model.
        blockStateModelGenerator.method_25641(ModBlocks.GYPSUM_STONE.get());
        blockStateModelGenerator.method_25641(ModBlocks.GYPSUM_COBBLESTONE.get());
        blockStateModelGenerator.method_25641(ModBlocks.SMOOTH_GYPSUM_STONE.get());
        blockStateModelGenerator.method_25641(ModBlocks.CHISELED_GYPSUM_STONE.get());
        blockStateModelGenerator.method_25641(ModBlocks.REINFORCED_STONE.get());
        blockStateModelGenerator.method_25641(ModBlocks.CHISELED_REINFORCED_STONE.get());
        blockStateModelGenerator.method_25641(ModBlocks.CHARRED_TERRACOTTA.get());
        blockStateModelGenerator.method_25641(ModBlocks.STONE_FOSSIL.get());
        blockStateModelGenerator.method_25641(ModBlocks.DEEPSLATE_FOSSIL.get());
        blockStateModelGenerator.method_25641(ModBlocks.AMBER_ORE.get());
        blockStateModelGenerator.method_25641(ModBlocks.DEEPSLATE_ICE_SHARD_ORE.get());

        // The bricks are the base of each family; the stairs, slab and wall reuse the brick
        // texture, and the double slab shows the brick block itself.
        blockStateModelGenerator.method_25650(ModBlocks.GYPSUM_STONE_BRICKS.get())
                .method_25725(ModBlocks.GYPSUM_BRICK_STAIRS.get())
                .method_25724(ModBlocks.GYPSUM_BRICK_SLAB.get())
                .method_25720(ModBlocks.GYPSUM_BRICK_WALL.get());
        blockStateModelGenerator.method_25650(ModBlocks.REINFORCED_STONE_BRICKS.get())
                .method_25725(ModBlocks.REINFORCED_BRICK_STAIRS.get())
                .method_25724(ModBlocks.REINFORCED_BRICK_SLAB.get())
                .method_25720(ModBlocks.REINFORCED_BRICK_WALL.get());

        // Each fern is an X-shaped plant with a flat item model, and its pot shows the same
        // texture. The ferns are not coloured by the biome.
        blockStateModelGenerator.method_25545(ModBlocks.ROYAL_FERN.get(), ModBlocks.POTTED_ROYAL_FERN.get(), class_4910.class_4913.field_22840);
        blockStateModelGenerator.method_25545(ModBlocks.HORSETAIL_FERN.get(), ModBlocks.POTTED_HORSETAIL_FERN.get(), class_4910.class_4913.field_22840);
        blockStateModelGenerator.method_25545(ModBlocks.WESTERN_SWORD_FERN.get(), ModBlocks.POTTED_WESTERN_SWORD_FERN.get(), class_4910.class_4913.field_22840);
        blockStateModelGenerator.method_25545(ModBlocks.ONYCHIOPSIS.get(), ModBlocks.POTTED_ONYCHIOPSIS.get(), class_4910.class_4913.field_22840);
    }

    @Override
    public void generateItemModels(class_4915 itemModelGenerator) {
        // ModItems.ITEMS also holds the block items that ModBlocks registers; those take their
        // models from their blocks, so only the plain items are handled here. The order does not
        // matter, because each item writes its own file.
        for (RegistrySupplier<class_1792> supplier : ModItems.ITEMS) {
            class_1792 item = supplier.get();
            if (item instanceof class_1747) continue;
            if (item instanceof ArchitecturySpawnEggItem) {
                itemModelGenerator.method_25733(item, TEMPLATE_SPAWN_EGG);
            } else {
                // A flat model from the item's own texture, item/<id>.
                itemModelGenerator.method_25733(item, class_4943.field_22938);
            }
        }
    }
}
