/*
 * Declares the loot tables generated for the mod's blocks. The constructor passes an empty set and
 * a flag set from FeatureFlags to BlockLootSubProvider. m_245660_ then registers one table per
 * listed block, mostly through m_245724_. Three blocks drop another item through m_246109_, and
 * three potted ferns get tables built from their fern. getKnownBlocks reports every entry of
 * ModBlocks.BLOCKS as the blocks the base provider works over.
 */
package net.welraria.jurassicrevived.datagen.loot;

import java.util.Set;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.item.ModItems;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockLootTables extends BlockLootSubProvider {


    public ModBlockLootTables(){

        // The first argument is an empty Set; the second is FeatureFlags' f_244280_ set converted
        // by m_247355_.
        super(Set.of(), FeatureFlags.f_244280_.m_247355_());

    }


    @Override
    protected void m_245660_() {

        // The decorative, gypsum stone and fossil blocks listed here each drop themselves.
        this.m_245724_(ModBlocks.CAT_PLUSHIE.get());
        this.m_245724_(ModBlocks.GYPSUM_COBBLESTONE.get());
        this.m_245724_(ModBlocks.GYPSUM_STONE_BRICKS.get());
        this.m_245724_(ModBlocks.SMOOTH_GYPSUM_STONE.get());
        this.m_245724_(ModBlocks.STONE_FOSSIL.get());
        this.m_245724_(ModBlocks.DEEPSLATE_FOSSIL.get());

        // Both fence tiers drop their pole and wire blocks as themselves.
        this.m_245724_(ModBlocks.LOW_SECURITY_FENCE_POLE.get());
        this.m_245724_(ModBlocks.LOW_SECURITY_FENCE_WIRE.get());
        this.m_245724_(ModBlocks.MEDIUM_SECURITY_FENCE_POLE.get());
        this.m_245724_(ModBlocks.MEDIUM_SECURITY_FENCE_WIRE.get());

        // The three pipe kinds drop themselves as well.
        this.m_245724_(ModBlocks.ITEM_PIPE.get());
        this.m_245724_(ModBlocks.POWER_PIPE.get());
        this.m_245724_(ModBlocks.FLUID_PIPE.get());

        // Drop an item instead of the block itself unless mined with silk touch
        this.m_246481_(ModBlocks.GYPSUM_STONE.get(), block -> m_246109_(ModBlocks.GYPSUM_STONE.get(), ModBlocks.GYPSUM_COBBLESTONE.get().m_5456_()));
        // Same pattern as gypsum stone: amber ore yields the MOSQUITO_IN_AMBER item; the lambda's
        // block argument is unused and the block is fetched again from ModBlocks.
        this.m_246481_(ModBlocks.AMBER_ORE.get(), block -> m_246109_(ModBlocks.AMBER_ORE.get(), ModItems.MOSQUITO_IN_AMBER.get()));
        // Deepslate ice shard ore yields the FROZEN_LEECH item in the same way.
        this.m_246481_(ModBlocks.DEEPSLATE_ICE_SHARD_ORE.get(), block -> m_246109_(ModBlocks.DEEPSLATE_ICE_SHARD_ORE.get(), ModItems.FROZEN_LEECH.get()));

        // Reinforced stone blocks drop themselves, with no silk-touch branch.
        this.m_245724_(ModBlocks.REINFORCED_STONE.get());
        this.m_245724_(ModBlocks.REINFORCED_STONE_BRICKS.get());

        // Drop self by default when breaking
        this.m_245724_(ModBlocks.HATCHED_APATOSAURUS_EGG.get());
        // One line per hatched egg variant; an egg block added to ModBlocks needs its own line
        // here.
        this.m_245724_(ModBlocks.HATCHED_ALBERTOSAURUS_EGG.get());
        this.m_245724_(ModBlocks.HATCHED_BRACHIOSAURUS_EGG.get());
        this.m_245724_(ModBlocks.HATCHED_CERATOSAURUS_EGG.get());
        this.m_245724_(ModBlocks.HATCHED_COMPSOGNATHUS_EGG.get());
        this.m_245724_(ModBlocks.HATCHED_DILOPHOSAURUS_EGG.get());
        this.m_245724_(ModBlocks.HATCHED_DIPLODOCUS_EGG.get());
        this.m_245724_(ModBlocks.HATCHED_GALLIMIMUS_EGG.get());
        this.m_245724_(ModBlocks.HATCHED_INDOMINUS_REX_EGG.get());
        this.m_245724_(ModBlocks.HATCHED_PARASAUROLOPHUS_EGG.get());
        this.m_245724_(ModBlocks.HATCHED_OURANOSAURUS_EGG.get());
        this.m_245724_(ModBlocks.HATCHED_SPINOSAURUS_EGG.get());
        this.m_245724_(ModBlocks.HATCHED_TRICERATOPS_EGG.get());
        this.m_245724_(ModBlocks.HATCHED_TYRANNOSAURUS_REX_EGG.get());
        this.m_245724_(ModBlocks.HATCHED_VELOCIRAPTOR_EGG.get());
        this.m_245724_(ModBlocks.HATCHED_BARYONYX_EGG.get());
        this.m_245724_(ModBlocks.HATCHED_CARNOTAURUS_EGG.get());
        this.m_245724_(ModBlocks.HATCHED_CONCAVENATOR_EGG.get());
        this.m_245724_(ModBlocks.HATCHED_DEINONYCHUS_EGG.get());
        this.m_245724_(ModBlocks.HATCHED_EDMONTOSAURUS_EGG.get());
        this.m_245724_(ModBlocks.HATCHED_GIGANOTOSAURUS_EGG.get());
        this.m_245724_(ModBlocks.HATCHED_GUANLONG_EGG.get());
        this.m_245724_(ModBlocks.HATCHED_HERRERASAURUS_EGG.get());
        this.m_245724_(ModBlocks.HATCHED_MAJUNGASAURUS_EGG.get());
        this.m_245724_(ModBlocks.HATCHED_PROCOMPSOGNATHUS_EGG.get());
        this.m_245724_(ModBlocks.HATCHED_PROTOCERATOPS_EGG.get());
        this.m_245724_(ModBlocks.HATCHED_RUGOPS_EGG.get());
        this.m_245724_(ModBlocks.HATCHED_SHANTUNGOSAURUS_EGG.get());
        this.m_245724_(ModBlocks.HATCHED_STEGOSAURUS_EGG.get());
        this.m_245724_(ModBlocks.HATCHED_STYRACOSAURUS_EGG.get());
        this.m_245724_(ModBlocks.HATCHED_THERIZINOSAURUS_EGG.get());
        this.m_245724_(ModBlocks.HATCHED_DISTORTUS_REX_EGG.get());

        // Plants
        this.m_245724_(ModBlocks.ROYAL_FERN.get());
        // The potted fern's table is built by m_245602_ from the plain ROYAL_FERN block, so the
        // fern and its potted form each get their own table.
        this.m_247577_(ModBlocks.POTTED_ROYAL_FERN.get(),  this.m_245602_(ModBlocks.ROYAL_FERN.get()));

        this.m_245724_(ModBlocks.HORSETAIL_FERN.get());
        // Same pairing for the horsetail fern and its potted form.
        this.m_247577_(ModBlocks.POTTED_HORSETAIL_FERN.get(),  this.m_245602_(ModBlocks.HORSETAIL_FERN.get()));

        this.m_245724_(ModBlocks.WESTERN_SWORD_FERN.get());
        // Same pairing for the western sword fern and its potted form.
        this.m_247577_(ModBlocks.POTTED_WESTERN_SWORD_FERN.get(),  this.m_245602_(ModBlocks.WESTERN_SWORD_FERN.get()));
    }
    @Override
    protected Iterable<Block> getKnownBlocks() {
        // The method reference makes an Iterable whose iterator() builds a fresh stream on each
        // call, so the result can be iterated more than once, with each RegistryObject resolved
        // through get at that point.
        return ModBlocks.BLOCKS.getEntries().stream().map(RegistryObject::get)::iterator;
    }

}
