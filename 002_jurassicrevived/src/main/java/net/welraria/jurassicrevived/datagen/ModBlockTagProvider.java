package net.welraria.jurassicrevived.datagen;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.minecraft.class_2248;
import net.minecraft.class_3481;
import net.minecraft.class_6862;

/**
 * Lists the block tags of the mod's blocks. Like ModItemTagProvider it writes nothing itself and
 * leaves storing each tag to the BlockTagHelper it is handed.
 */
public class ModBlockTagProvider {

    /**
     * Only vanilla tags are filled: the blocks' own classes and loot tables rely on them, and the
     * mod reads no block tag of its own.
     */
    public static void registerBlockTags(BlockTagHelper helper) {
        // Stone, ore and fossil blocks and the security fences need the right tool to drop
        // anything, and a pickaxe is that tool. The ore loot tables read it for silk touch and
        // fortune.
        helper.tag(class_3481.field_33715,
                ModBlocks.LOW_SECURITY_FENCE_POLE.get(), ModBlocks.LOW_SECURITY_FENCE_WIRE.get(),
                ModBlocks.MEDIUM_SECURITY_FENCE_POLE.get(), ModBlocks.MEDIUM_SECURITY_FENCE_WIRE.get(),
                ModBlocks.GYPSUM_STONE.get(), ModBlocks.GYPSUM_COBBLESTONE.get(), ModBlocks.GYPSUM_STONE_BRICKS.get(),
                ModBlocks.SMOOTH_GYPSUM_STONE.get(), ModBlocks.CHISELED_GYPSUM_STONE.get(), ModBlocks.GYPSUM_BRICK_STAIRS.get(),
                ModBlocks.GYPSUM_BRICK_SLAB.get(), ModBlocks.GYPSUM_BRICK_WALL.get(),
                ModBlocks.REINFORCED_STONE.get(), ModBlocks.REINFORCED_STONE_BRICKS.get(), ModBlocks.CHISELED_REINFORCED_STONE.get(),
                ModBlocks.REINFORCED_BRICK_STAIRS.get(), ModBlocks.REINFORCED_BRICK_SLAB.get(), ModBlocks.REINFORCED_BRICK_WALL.get(),
                ModBlocks.CHARRED_TERRACOTTA.get(), ModBlocks.STONE_FOSSIL.get(), ModBlocks.DEEPSLATE_FOSSIL.get(),
                ModBlocks.AMBER_ORE.get(), ModBlocks.DEEPSLATE_ICE_SHARD_ORE.get());

        // The machines, the tank, the power cell, the iron crate and the pipes are metal, so a
        // pickaxe breaks them fastest. The plain and WHITE_ machines are listed side by side.
        helper.tag(class_3481.field_33715,
                ModBlocks.DNA_ANALYZER.get(), ModBlocks.WHITE_DNA_ANALYZER.get(),
                ModBlocks.DNA_EXTRACTOR.get(), ModBlocks.WHITE_DNA_EXTRACTOR.get(),
                ModBlocks.DNA_HYBRIDIZER.get(), ModBlocks.WHITE_DNA_HYBRIDIZER.get(),
                ModBlocks.EMBRYONIC_MACHINE.get(), ModBlocks.WHITE_EMBRYONIC_MACHINE.get(),
                ModBlocks.EMBRYO_CALCIFICATION_MACHINE.get(), ModBlocks.WHITE_EMBRYO_CALCIFICATION_MACHINE.get(),
                ModBlocks.FOSSIL_CLEANER.get(), ModBlocks.WHITE_FOSSIL_CLEANER.get(),
                ModBlocks.FOSSIL_GRINDER.get(), ModBlocks.WHITE_FOSSIL_GRINDER.get(),
                ModBlocks.GENERATOR.get(), ModBlocks.WHITE_GENERATOR.get(),
                ModBlocks.INCUBATOR.get(), ModBlocks.WHITE_INCUBATOR.get(),
                ModBlocks.TANK.get(), ModBlocks.POWER_CELL.get(), ModBlocks.IRON_CRATE.get(),
                ModBlocks.ITEM_PIPE.get(), ModBlocks.FLUID_PIPE.get(), ModBlocks.POWER_PIPE.get());

        // The wooden crate is broken fastest with an axe.
        helper.tag(class_3481.field_33713, ModBlocks.WOOD_CRATE.get());

        // A wall block only joins to neighbours in this tag, so both walls must be in it to join
        // each other and the vanilla walls.
        helper.tag(class_3481.field_15504, ModBlocks.GYPSUM_BRICK_WALL.get(), ModBlocks.REINFORCED_BRICK_WALL.get());

        // The potted ferns are flower pots, as the loot tables that drop a pot for them say.
        helper.tag(class_3481.field_15470,
                ModBlocks.POTTED_ROYAL_FERN.get(), ModBlocks.POTTED_HORSETAIL_FERN.get(),
                ModBlocks.POTTED_WESTERN_SWORD_FERN.get(), ModBlocks.POTTED_ONYCHIOPSIS.get());
    }

    /**
     * Only block tags (class_6862<class_2248>) can be filled through this helper. A tag given in
     * several calls collects the blocks of all of them.
     */
    public interface BlockTagHelper {
        void tag(class_6862<class_2248> tag, class_2248... blocks);
    }
}
