/*
 * Declares which loot table each of the mod's blocks gets by passing every block to a
 * BlockLootHelper supplied by the caller. registerBlockLootTables is the single entry point: it
 * holds no state and only makes calls on the helper, in a fixed sequence. Most blocks go through
 * the one-argument method_46025. Ores and potted plants instead get a class_52.class_53 built by
 * one of the helper's two factory methods, which is then passed with the block to method_45988.
 * What each call finally produces depends on the helper implementation, so this class only fixes
 * which call and which arguments each block receives.
 */
package net.welraria.jurassicrevived.datagen;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.item.ModItems;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_52;

/**
 * Nothing here is instantiated or stored. The class only groups the static registration method
 * with the helper contract it calls, so callers never need an object of this type.
 */
public class ModBlockLootTableProvider {

    /**
     * Reads every block from ModBlocks through get() when each call expression is evaluated, so
     * nothing is cached and a second invocation repeats the whole sequence on the helper it
     * receives. A null helper fails with a NullPointerException on the first call. When adding a
     * block, use method_46025 if it needs no prebuilt table, or method_45988 with a factory
     * result, following the existing groups below.
     */
    public static void registerBlockLootTables(BlockLootHelper helper) {
        // General drops
        helper.method_46025(ModBlocks.CAT_PLUSHIE.get());
        helper.method_46025(ModBlocks.TRASH_CAN.get());
        helper.method_46025(ModBlocks.BENCH.get());
        helper.method_46025(ModBlocks.CHARRED_TERRACOTTA.get());
        helper.method_46025(ModBlocks.FENCE_LIGHT.get());
        helper.method_46025(ModBlocks.LIGHT_POST.get());

        // Gypsum
        helper.method_46025(ModBlocks.GYPSUM_COBBLESTONE.get());
        helper.method_46025(ModBlocks.GYPSUM_STONE_BRICKS.get());
        helper.method_46025(ModBlocks.SMOOTH_GYPSUM_STONE.get());
        helper.method_46025(ModBlocks.CHISELED_GYPSUM_STONE.get());
        helper.method_46025(ModBlocks.GYPSUM_BRICK_STAIRS.get());
        helper.method_46025(ModBlocks.GYPSUM_BRICK_SLAB.get());
        helper.method_46025(ModBlocks.GYPSUM_BRICK_WALL.get());

        // Fossils
        helper.method_46025(ModBlocks.STONE_FOSSIL.get());
        helper.method_46025(ModBlocks.DEEPSLATE_FOSSIL.get());

        // Security
        helper.method_46025(ModBlocks.LOW_SECURITY_FENCE_POLE.get());
        helper.method_46025(ModBlocks.LOW_SECURITY_FENCE_WIRE.get());
        helper.method_46025(ModBlocks.MEDIUM_SECURITY_FENCE_POLE.get());
        helper.method_46025(ModBlocks.MEDIUM_SECURITY_FENCE_WIRE.get());

        // Pipes
        helper.method_46025(ModBlocks.ITEM_PIPE.get());
        helper.method_46025(ModBlocks.FLUID_PIPE.get());
        helper.method_46025(ModBlocks.POWER_PIPE.get());

        // Ores
        helper.method_45988(
                ModBlocks.GYPSUM_STONE.get(),
                helper.createMultipleOreDrops(
                        ModBlocks.GYPSUM_STONE.get(),
                        ModBlocks.GYPSUM_COBBLESTONE.get().method_8389(),
                        1f, 1f));

        // Each ore entry builds its table from the ore block plus the item to yield, then hands it
        // to method_45988 keyed by that same block, so the block argument appears in both calls.
        // Here min and max are both 1f, as for gypsum stone above, so the two bounds are equal.
        // Gypsum stone differs only in that its yield is a block: it converts GYPSUM_COBBLESTONE
        // with method_8389 to fit the class_1792 parameter, while MOSQUITO_IN_AMBER is passed
        // directly.
        helper.method_45988(
                ModBlocks.AMBER_ORE.get(),
                helper.createMultipleOreDrops(
                        ModBlocks.AMBER_ORE.get(),
                        ModItems.MOSQUITO_IN_AMBER.get(),
                        1f, 1f));

        // Deepslate ice shard ore follows the same shape, with FROZEN_LEECH as its item. The two
        // 1f arguments are the only amounts this method controls for it.
        helper.method_45988(
                ModBlocks.DEEPSLATE_ICE_SHARD_ORE.get(),
                helper.createMultipleOreDrops(
                        ModBlocks.DEEPSLATE_ICE_SHARD_ORE.get(),
                        ModItems.FROZEN_LEECH.get(),
                        1f, 1f));

        // The reinforced stone set sits after the ore entries but uses the one-argument call,
        // including the stairs, slab and wall. This matches the gypsum building blocks rather than
        // the ore pattern.
        helper.method_46025(ModBlocks.REINFORCED_STONE.get());
        helper.method_46025(ModBlocks.REINFORCED_STONE_BRICKS.get());
        helper.method_46025(ModBlocks.CHISELED_REINFORCED_STONE.get());
        helper.method_46025(ModBlocks.REINFORCED_BRICK_STAIRS.get());
        helper.method_46025(ModBlocks.REINFORCED_BRICK_SLAB.get());
        helper.method_46025(ModBlocks.REINFORCED_BRICK_WALL.get());

        // Dinosaur egg blocks
        helper.method_46025(ModBlocks.APATOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.ALBERTOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.BRACHIOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.CERATOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.DILOPHOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.TRICERATOPS_EGG.get());
        helper.method_46025(ModBlocks.SPINOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.OURANOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.PARASAUROLOPHUS_EGG.get());
        helper.method_46025(ModBlocks.INDOMINUS_REX_EGG.get());
        helper.method_46025(ModBlocks.GALLIMIMUS_EGG.get());
        helper.method_46025(ModBlocks.DIPLODOCUS_EGG.get());
        helper.method_46025(ModBlocks.COMPSOGNATHUS_EGG.get());
        helper.method_46025(ModBlocks.TYRANNOSAURUS_REX_EGG.get());
        helper.method_46025(ModBlocks.VELOCIRAPTOR_EGG.get());
        helper.method_46025(ModBlocks.BARYONYX_EGG.get());
        helper.method_46025(ModBlocks.CARNOTAURUS_EGG.get());
        helper.method_46025(ModBlocks.CONCAVENATOR_EGG.get());
        helper.method_46025(ModBlocks.DEINONYCHUS_EGG.get());
        helper.method_46025(ModBlocks.EDMONTOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.GIGANOTOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.GUANLONG_EGG.get());
        helper.method_46025(ModBlocks.HERRERASAURUS_EGG.get());
        helper.method_46025(ModBlocks.MAJUNGASAURUS_EGG.get());
        helper.method_46025(ModBlocks.PROCOMPSOGNATHUS_EGG.get());
        helper.method_46025(ModBlocks.PROTOCERATOPS_EGG.get());
        helper.method_46025(ModBlocks.RUGOPS_EGG.get());
        helper.method_46025(ModBlocks.SHANTUNGOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.STEGOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.STYRACOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.THERIZINOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.DISTORTUS_REX_EGG.get());
        helper.method_46025(ModBlocks.ALLOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.ALVAREZSAURUS_EGG.get());
        helper.method_46025(ModBlocks.ANKYLOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.ARAMBOURGIANIA_EGG.get());
        helper.method_46025(ModBlocks.CARCHARODONTOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.CEARADACTYLUS_EGG.get());
        helper.method_46025(ModBlocks.CHASMOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.COELOPHYSIS_EGG.get());
        helper.method_46025(ModBlocks.COELURUS_EGG.get());
        helper.method_46025(ModBlocks.CORYTHOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.DIMORPHODON_EGG.get());
        helper.method_46025(ModBlocks.DRYOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.GEOSTERNBERGIA_EGG.get());
        helper.method_46025(ModBlocks.GUIDRACO_EGG.get());
        helper.method_46025(ModBlocks.HADROSAURUS_EGG.get());
        helper.method_46025(ModBlocks.HYPSILOPHODON_EGG.get());
        helper.method_46025(ModBlocks.INDORAPTOR_EGG.get());
        helper.method_46025(ModBlocks.INOSTRANCEVIA_EGG.get());
        helper.method_46025(ModBlocks.LAMBEOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.LUDODACTYLUS_EGG.get());
        helper.method_46025(ModBlocks.MAMENCHISAURUS_EGG.get());
        helper.method_46025(ModBlocks.METRIACANTHOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.MOGANOPTERUS_EGG.get());
        helper.method_46025(ModBlocks.NYCTOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.ORNITHOLESTES_EGG.get());
        helper.method_46025(ModBlocks.ORNITHOMIMUS_EGG.get());
        helper.method_46025(ModBlocks.OVIRAPTOR_EGG.get());
        helper.method_46025(ModBlocks.PACHYCEPHALOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.PROCERATOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.PTERANODON_EGG.get());
        helper.method_46025(ModBlocks.PTERODAUSTRO_EGG.get());
        helper.method_46025(ModBlocks.QUETZALCOATLUS_EGG.get());
        helper.method_46025(ModBlocks.RAJASAURUS_EGG.get());
        helper.method_46025(ModBlocks.SEGISAURUS_EGG.get());
        helper.method_46025(ModBlocks.TAPEJARA_EGG.get());
        helper.method_46025(ModBlocks.TITANOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.TROODON_EGG.get());
        helper.method_46025(ModBlocks.TROPEOGNATHUS_EGG.get());
        helper.method_46025(ModBlocks.TUPUXUARA_EGG.get());
        helper.method_46025(ModBlocks.UTAHRAPTOR_EGG.get());
        helper.method_46025(ModBlocks.ZHENYUANOPTERUS_EGG.get());
        helper.method_46025(ModBlocks.ACHILLOBATOR_EGG.get());
        helper.method_46025(ModBlocks.SUCHOMIMUS_EGG.get());
        helper.method_46025(ModBlocks.CHILESAURUS_EGG.get());
        helper.method_46025(ModBlocks.MUSSASAURUS_EGG.get());
        helper.method_46025(ModBlocks.THESCELOSAURUS_EGG.get());

        // All Incubated Eggs
        helper.method_46025(ModBlocks.INCUBATED_APATOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_ALBERTOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_BRACHIOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_CERATOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_DILOPHOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_TRICERATOPS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_SPINOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_OURANOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_PARASAUROLOPHUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_INDOMINUS_REX_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_GALLIMIMUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_DIPLODOCUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_COMPSOGNATHUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_TYRANNOSAURUS_REX_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_VELOCIRAPTOR_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_BARYONYX_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_CARNOTAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_CONCAVENATOR_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_DEINONYCHUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_EDMONTOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_GIGANOTOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_GUANLONG_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_HERRERASAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_MAJUNGASAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_PROCOMPSOGNATHUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_PROTOCERATOPS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_RUGOPS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_SHANTUNGOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_STEGOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_STYRACOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_THERIZINOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_DISTORTUS_REX_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_ALLOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_ALVAREZSAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_ANKYLOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_ARAMBOURGIANIA_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_CARCHARODONTOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_CEARADACTYLUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_CHASMOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_COELOPHYSIS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_COELURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_CORYTHOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_DIMORPHODON_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_DRYOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_GEOSTERNBERGIA_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_GUIDRACO_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_HADROSAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_HYPSILOPHODON_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_INDORAPTOR_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_INOSTRANCEVIA_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_LAMBEOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_LUDODACTYLUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_MAMENCHISAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_METRIACANTHOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_MOGANOPTERUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_NYCTOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_ORNITHOLESTES_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_ORNITHOMIMUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_OVIRAPTOR_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_PACHYCEPHALOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_PROCERATOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_PTERANODON_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_PTERODAUSTRO_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_QUETZALCOATLUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_RAJASAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_SEGISAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_TAPEJARA_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_TITANOSAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_TROODON_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_TROPEOGNATHUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_TUPUXUARA_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_UTAHRAPTOR_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_ZHENYUANOPTERUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_ACHILLOBATOR_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_SUCHOMIMUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_CHILESAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_MUSSASAURUS_EGG.get());
        helper.method_46025(ModBlocks.INCUBATED_THESCELOSAURUS_EGG.get());

        // Each plant is registered twice: the plant itself with the plain call, and its potted
        // block with a table from createPotFlowerItemTable. The factory receives the bare plant,
        // while method_45988 is keyed by the potted block. For example, POTTED_ROYAL_FERN's table
        // is derived from ROYAL_FERN.
        helper.method_46025(ModBlocks.ROYAL_FERN.get());
        helper.method_45988(ModBlocks.POTTED_ROYAL_FERN.get(), helper.createPotFlowerItemTable(ModBlocks.ROYAL_FERN.get()));

        helper.method_46025(ModBlocks.HORSETAIL_FERN.get());
        helper.method_45988(ModBlocks.POTTED_HORSETAIL_FERN.get(), helper.createPotFlowerItemTable(ModBlocks.HORSETAIL_FERN.get()));

        helper.method_46025(ModBlocks.WESTERN_SWORD_FERN.get());
        helper.method_45988(ModBlocks.POTTED_WESTERN_SWORD_FERN.get(), helper.createPotFlowerItemTable(ModBlocks.WESTERN_SWORD_FERN.get()));

        // ONYCHIOPSIS follows the same pairing. A new potted plant needs both lines, with the bare
        // plant passed to the factory and the potted block passed as the key.
        helper.method_46025(ModBlocks.ONYCHIOPSIS.get());
        helper.method_45988(ModBlocks.POTTED_ONYCHIOPSIS.get(), helper.createPotFlowerItemTable(ModBlocks.ONYCHIOPSIS.get()));
    }

    /**
     * Lets registerBlockLootTables run against whatever implementation the caller passes in. Two
     * methods register a block, and two only return class_52.class_53 values, which this class
     * passes on to method_45988.
     */
    public interface BlockLootHelper {
        /**
         * Called with only a block. It handles most entries above, including slabs, walls, eggs
         * and bare plants.
         */
        void method_46025(class_2248 block);
        /**
         * In this class the lootTable argument always comes from createMultipleOreDrops or
         * createPotFlowerItemTable, each built just before the call.
         */
        void method_45988(class_2248 block, class_52.class_53 lootTable);
        /**
         * Receives the ore block and the item to yield. Every call in this class passes 1f for
         * both min and max.
         */
        class_52.class_53 createMultipleOreDrops(class_2248 block, class_1792 item, float min, float max);
        /**
         * Given the bare plant block, not its potted form. The result is then registered under the
         * potted block.
         */
        class_52.class_53 createPotFlowerItemTable(class_2248 flower);
    }
}
