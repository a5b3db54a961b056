/*
 * Declares each block as a lazy entry in one deferred block register and, through registerBlock, a
 * block item of the same id in ModItems.ITEMS. Block and item suppliers run only when register()
 * is called from JRMod.onInitialize. A .get() inside a supplier, such as stairs reading their
 * bricks or pots reading their ferns, works because the entry it reads was added to BLOCKS
 * earlier. The property chains shared by many blocks come from machineProperties, plantProperties
 * and eggProperties. Each dinosaur has two egg blocks, each tied to a ModEntities entry that is
 * passed without being resolved.
 */
package net.welraria.jurassicrevived.block;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.block.custom.BenchBlock;
import net.welraria.jurassicrevived.block.custom.CrateBlock;
import net.welraria.jurassicrevived.block.custom.DNAAnalyzerBlock;
import net.welraria.jurassicrevived.block.custom.DNAExtractorBlock;
import net.welraria.jurassicrevived.block.custom.DNAHybridizerBlock;
import net.welraria.jurassicrevived.block.custom.DecoBlock;
import net.welraria.jurassicrevived.block.custom.EggBlock;
import net.welraria.jurassicrevived.block.custom.EmbryoCalcificationMachineBlock;
import net.welraria.jurassicrevived.block.custom.EmbryonicMachineBlock;
import net.welraria.jurassicrevived.block.custom.FenceLightBlock;
import net.welraria.jurassicrevived.block.custom.FencePoleBlock;
import net.welraria.jurassicrevived.block.custom.FenceWireBlock;
import net.welraria.jurassicrevived.block.custom.FossilCleanerBlock;
import net.welraria.jurassicrevived.block.custom.FossilGrinderBlock;
import net.welraria.jurassicrevived.block.custom.GeneratorBlock;
import net.welraria.jurassicrevived.block.custom.IncubatedEggBlock;
import net.welraria.jurassicrevived.block.custom.IncubatorBlock;
import net.welraria.jurassicrevived.block.custom.LightPostBlock;
import net.welraria.jurassicrevived.block.custom.PipeBlock;
import net.welraria.jurassicrevived.block.custom.PowerCellBlock;
import net.welraria.jurassicrevived.block.custom.TankBlock;
import net.welraria.jurassicrevived.block.custom.TrashBlock;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.item.ModItems;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2362;
import net.minecraft.class_2431;
import net.minecraft.class_2482;
import net.minecraft.class_2498;
import net.minecraft.class_2510;
import net.minecraft.class_2526;
import net.minecraft.class_2544;
import net.minecraft.class_4970;
import net.minecraft.class_6019;
import net.minecraft.class_7924;

import java.util.function.Supplier;

/**
 * Every block of the mod. registerBlock also registers a block item of the same id in
 * ModItems.ITEMS; only the potted ferns have none.
 */
public class ModBlocks {
    /**
     * Every id here lands in the Constants.MOD_ID namespace, and no block object exists until
     * register() is called.
     */
    public static final DeferredRegister<class_2248> BLOCKS = DeferredRegister.create(Constants.MOD_ID, class_7924.field_41254);

    /**
     * The lambda runs later, when BLOCKS.register() builds the entries, not while this class
     * initializes. That is why other RegistrySupplier fields can be read inside lambdas further
     * down.
     */
    public static final RegistrySupplier<class_2248> CAT_PLUSHIE = registerBlock("cat_plushie",
            () -> new DecoBlock(class_4970.class_2251.method_9637().method_9632(0.8F).method_9626(class_2498.field_11543).method_22488()));
    /**
     * Same first method_9632 value as BENCH (2.0F); only the class and the class_2498 sound field
     * differ.
     */
    public static final RegistrySupplier<class_2248> TRASH_CAN = registerBlock("trash_can",
            () -> new TrashBlock(class_4970.class_2251.method_9637().method_9632(2.0F).method_9626(class_2498.field_11533).method_22488()));
    public static final RegistrySupplier<class_2248> BENCH = registerBlock("bench",
            () -> new BenchBlock(class_4970.class_2251.method_9637().method_9632(2.0F).method_9626(class_2498.field_11547).method_22488()));
    /**
     * Unlike the deco blocks above, this block uses the two-argument method_9629 and method_29292,
     * the same pattern as the stone blocks below, and it has no method_22488.
     */
    public static final RegistrySupplier<class_2248> CHARRED_TERRACOTTA = registerBlock("charred_terracotta",
            () -> new class_2248(class_4970.class_2251.method_9637().method_9629(1.25F, 4.2F).method_29292().method_9626(class_2498.field_11544)));
    /**
     * The lambda given to method_9631 ignores its state argument, so every state of this block
     * gets 15, and the same holds for LIGHT_POST.
     */
    public static final RegistrySupplier<class_2248> FENCE_LIGHT = registerBlock("fence_light",
            () -> new FenceLightBlock(class_4970.class_2251.method_9637().method_9632(1.0F).method_9626(class_2498.field_17734).method_9631(state -> 15).method_22488()));
    /**
     * Same class_2498 field and lambda as TRASH_CAN and FENCE_LIGHT respectively, with 3.0F
     * instead of FENCE_LIGHT's 1.0F.
     */
    public static final RegistrySupplier<class_2248> LIGHT_POST = registerBlock("light_post",
            () -> new LightPostBlock(class_4970.class_2251.method_9637().method_9632(3.0F).method_9626(class_2498.field_11533).method_9631(state -> 15).method_22488()));

    /**
     * The five base gypsum blocks all take 6.0F as the second method_9629 argument. The first
     * argument is 1.5F for stone, bricks and chiseled, and 2.0F for cobblestone and smooth.
     */
    public static final RegistrySupplier<class_2248> GYPSUM_STONE = registerBlock("gypsum_stone",
            () -> new class_2248(class_4970.class_2251.method_9637().method_9629(1.5F, 6.0F).method_29292().method_9626(class_2498.field_11544)));
    /**
     * Same chain as GYPSUM_STONE, with a first argument of 2.0F instead of 1.5F.
     */
    public static final RegistrySupplier<class_2248> GYPSUM_COBBLESTONE = registerBlock("gypsum_cobblestone",
            () -> new class_2248(class_4970.class_2251.method_9637().method_9629(2.0F, 6.0F).method_29292().method_9626(class_2498.field_11544)));
    /**
     * The stairs, slab and wall below take their properties from this bricks block, so changing
     * this chain changes those three blocks as well.
     */
    public static final RegistrySupplier<class_2248> GYPSUM_STONE_BRICKS = registerBlock("gypsum_stone_bricks",
            () -> new class_2248(class_4970.class_2251.method_9637().method_9629(1.5F, 6.0F).method_29292().method_9626(class_2498.field_11544)));
    /**
     * Same numbers as GYPSUM_COBBLESTONE.
     */
    public static final RegistrySupplier<class_2248> SMOOTH_GYPSUM_STONE = registerBlock("smooth_gypsum_stone",
            () -> new class_2248(class_4970.class_2251.method_9637().method_9629(2.0F, 6.0F).method_29292().method_9626(class_2498.field_11544)));
    /**
     * Same numbers as GYPSUM_STONE.
     */
    public static final RegistrySupplier<class_2248> CHISELED_GYPSUM_STONE = registerBlock("chiseled_gypsum_stone",
            () -> new class_2248(class_4970.class_2251.method_9637().method_9629(1.5F, 6.0F).method_29292().method_9626(class_2498.field_11544)));
    /**
     * The stairs take the bricks' default state (method_9564) and build their properties from the
     * bricks block through method_9630. Both .get() calls run inside the supplier, when the
     * registry builds the stairs, after the bricks entry has been added.
     */
    public static final RegistrySupplier<class_2248> GYPSUM_BRICK_STAIRS = registerBlock("gypsum_brick_stairs",
            () -> new class_2510(GYPSUM_STONE_BRICKS.get().method_9564(), class_4970.class_2251.method_9630(GYPSUM_STONE_BRICKS.get())));
    /**
     * The slab builds its properties from the bricks block in the same way as the stairs, and
     * reads the bricks only when it is built.
     */
    public static final RegistrySupplier<class_2248> GYPSUM_BRICK_SLAB = registerBlock("gypsum_brick_slab",
            () -> new class_2482(class_4970.class_2251.method_9630(GYPSUM_STONE_BRICKS.get())));
    /**
     * The wall follows the same pattern, so all three shapes stay tied to whatever chain
     * GYPSUM_STONE_BRICKS uses.
     */
    public static final RegistrySupplier<class_2248> GYPSUM_BRICK_WALL = registerBlock("gypsum_brick_wall",
            () -> new class_2544(class_4970.class_2251.method_9630(GYPSUM_STONE_BRICKS.get())));

    /**
     * All three reinforced base blocks take 4.0F and 12.0F, against gypsum's 1.5F–2.0F and 6.0F.
     */
    public static final RegistrySupplier<class_2248> REINFORCED_STONE = registerBlock("reinforced_stone",
            () -> new class_2248(class_4970.class_2251.method_9637().method_9629(4.0F, 12.0F).method_29292().method_9626(class_2498.field_11544)));
    /**
     * This is the source block for the three reinforced shapes below, in the same way
     * GYPSUM_STONE_BRICKS is for the gypsum ones.
     */
    public static final RegistrySupplier<class_2248> REINFORCED_STONE_BRICKS = registerBlock("reinforced_stone_bricks",
            () -> new class_2248(class_4970.class_2251.method_9637().method_9629(4.0F, 12.0F).method_29292().method_9626(class_2498.field_11544)));
    /**
     * Same chain and numbers as REINFORCED_STONE.
     */
    public static final RegistrySupplier<class_2248> CHISELED_REINFORCED_STONE = registerBlock("chiseled_reinforced_stone",
            () -> new class_2248(class_4970.class_2251.method_9637().method_9629(4.0F, 12.0F).method_29292().method_9626(class_2498.field_11544)));
    /**
     * Same construction as the gypsum stairs, but reading REINFORCED_STONE_BRICKS.
     */
    public static final RegistrySupplier<class_2248> REINFORCED_BRICK_STAIRS = registerBlock("reinforced_brick_stairs",
            () -> new class_2510(REINFORCED_STONE_BRICKS.get().method_9564(), class_4970.class_2251.method_9630(REINFORCED_STONE_BRICKS.get())));
    /**
     * The slab builds its properties from the reinforced bricks through method_9630, read when the
     * slab is built.
     */
    public static final RegistrySupplier<class_2248> REINFORCED_BRICK_SLAB = registerBlock("reinforced_brick_slab",
            () -> new class_2482(class_4970.class_2251.method_9630(REINFORCED_STONE_BRICKS.get())));
    /**
     * The wall follows the same pattern from REINFORCED_STONE_BRICKS.
     */
    public static final RegistrySupplier<class_2248> REINFORCED_BRICK_WALL = registerBlock("reinforced_brick_wall",
            () -> new class_2544(class_4970.class_2251.method_9630(REINFORCED_STONE_BRICKS.get())));

    /**
     * The pole and wire of one tier share a property chain. Between tiers only the first
     * method_9629 argument changes, 3.0F for low and 5.0F for medium, and all four take 6.0F
     * second.
     */
    public static final RegistrySupplier<class_2248> LOW_SECURITY_FENCE_POLE = registerBlock("low_security_fence_pole",
            () -> new FencePoleBlock(class_4970.class_2251.method_9637().method_9629(3.0F, 6.0F).method_29292().method_9626(class_2498.field_24119).method_22488()));
    /**
     * The wire shares the low-security pole's numbers; only the block class differs.
     */
    public static final RegistrySupplier<class_2248> LOW_SECURITY_FENCE_WIRE = registerBlock("low_security_fence_wire",
            () -> new FenceWireBlock(class_4970.class_2251.method_9637().method_9629(3.0F, 6.0F).method_29292().method_9626(class_2498.field_24119).method_22488()));
    /**
     * The medium tier raises the first argument to 5.0F and keeps everything else as in the low
     * tier.
     */
    public static final RegistrySupplier<class_2248> MEDIUM_SECURITY_FENCE_POLE = registerBlock("medium_security_fence_pole",
            () -> new FencePoleBlock(class_4970.class_2251.method_9637().method_9629(5.0F, 6.0F).method_29292().method_9626(class_2498.field_24119).method_22488()));
    /**
     * Same chain as MEDIUM_SECURITY_FENCE_POLE, with FenceWireBlock.
     */
    public static final RegistrySupplier<class_2248> MEDIUM_SECURITY_FENCE_WIRE = registerBlock("medium_security_fence_wire",
            () -> new FenceWireBlock(class_4970.class_2251.method_9637().method_9629(5.0F, 6.0F).method_29292().method_9626(class_2498.field_24119).method_22488()));

    /**
     * The three pipes share the PipeBlock class and one property chain. The second constructor
     * argument, PipeBlock.PipeType ITEM, FLUID or POWER, is the only difference between them.
     */
    public static final RegistrySupplier<class_2248> ITEM_PIPE = registerBlock("item_pipe",
            () -> new PipeBlock(class_4970.class_2251.method_9637().method_9632(1.5F).method_9626(class_2498.field_11533).method_22488(), PipeBlock.PipeType.ITEM));
    /**
     * FLUID type, otherwise the same as ITEM_PIPE.
     */
    public static final RegistrySupplier<class_2248> FLUID_PIPE = registerBlock("fluid_pipe",
            () -> new PipeBlock(class_4970.class_2251.method_9637().method_9632(1.5F).method_9626(class_2498.field_11533).method_22488(), PipeBlock.PipeType.FLUID));
    /**
     * POWER type, otherwise the same as ITEM_PIPE.
     */
    public static final RegistrySupplier<class_2248> POWER_PIPE = registerBlock("power_pipe",
            () -> new PipeBlock(class_4970.class_2251.method_9637().method_9632(1.5F).method_9626(class_2498.field_11533).method_22488(), PipeBlock.PipeType.POWER));

    /**
     * TANK and POWER_CELL use machineProperties, so they share a chain with the 18 machines below.
     */
    public static final RegistrySupplier<class_2248> TANK = registerBlock("tank",
            () -> new TankBlock(machineProperties()));
    /**
     * Same properties as TANK; only the block class differs.
     */
    public static final RegistrySupplier<class_2248> POWER_CELL = registerBlock("power_cell",
            () -> new PowerCellBlock(machineProperties()));
    /**
     * Each crate gets an int constructor argument, 27 for wood and 54 for iron, exactly twice as
     * much. Unlike the machines, their chains have no method_22488.
     */
    public static final RegistrySupplier<class_2248> WOOD_CRATE = registerBlock("wood_crate",
            () -> new CrateBlock(class_4970.class_2251.method_9637().method_9632(2.5F).method_9626(class_2498.field_11547), 27));
    /**
     * Iron doubles both the wood crate's method_9632 value (2.5F to 5.0F) and its int argument (27
     * to 54).
     */
    public static final RegistrySupplier<class_2248> IRON_CRATE = registerBlock("iron_crate",
            () -> new CrateBlock(class_4970.class_2251.method_9637().method_9632(5.0F).method_9626(class_2498.field_11533), 54));

    /**
     * Each of these nine machines has its own block class, and all of them share
     * machineProperties.
     */
    public static final RegistrySupplier<class_2248> GENERATOR = registerBlock("generator",
            () -> new GeneratorBlock(machineProperties()));
    /**
     * Built with machineProperties, so a change to that helper applies here as well.
     */
    public static final RegistrySupplier<class_2248> DNA_EXTRACTOR = registerBlock("dna_extractor",
            () -> new DNAExtractorBlock(machineProperties()));
    /**
     * Same pattern as DNA_EXTRACTOR.
     */
    public static final RegistrySupplier<class_2248> DNA_ANALYZER = registerBlock("dna_analyzer",
            () -> new DNAAnalyzerBlock(machineProperties()));
    /**
     * Same pattern as DNA_EXTRACTOR.
     */
    public static final RegistrySupplier<class_2248> FOSSIL_GRINDER = registerBlock("fossil_grinder",
            () -> new FossilGrinderBlock(machineProperties()));
    /**
     * Same pattern as DNA_EXTRACTOR.
     */
    public static final RegistrySupplier<class_2248> FOSSIL_CLEANER = registerBlock("fossil_cleaner",
            () -> new FossilCleanerBlock(machineProperties()));
    /**
     * Same pattern as DNA_EXTRACTOR.
     */
    public static final RegistrySupplier<class_2248> DNA_HYBRIDIZER = registerBlock("dna_hybridizer",
            () -> new DNAHybridizerBlock(machineProperties()));
    /**
     * Same pattern as DNA_EXTRACTOR.
     */
    public static final RegistrySupplier<class_2248> EMBRYONIC_MACHINE = registerBlock("embryonic_machine",
            () -> new EmbryonicMachineBlock(machineProperties()));
    /**
     * Same pattern as DNA_EXTRACTOR.
     */
    public static final RegistrySupplier<class_2248> EMBRYO_CALCIFICATION_MACHINE = registerBlock("embryo_calcification_machine",
            () -> new EmbryoCalcificationMachineBlock(machineProperties()));
    /**
     * Same pattern as DNA_EXTRACTOR.
     */
    public static final RegistrySupplier<class_2248> INCUBATOR = registerBlock("incubator",
            () -> new IncubatorBlock(machineProperties()));

    /**
     * Each white variant reuses the block class and machineProperties of the machine above it.
     * Only the id differs, so each one is still a separate block with its own item.
     */
    public static final RegistrySupplier<class_2248> WHITE_GENERATOR = registerBlock("white_generator",
            () -> new GeneratorBlock(machineProperties()));
    /**
     * White twin of DNA_EXTRACTOR, with the same class and properties.
     */
    public static final RegistrySupplier<class_2248> WHITE_DNA_EXTRACTOR = registerBlock("white_dna_extractor",
            () -> new DNAExtractorBlock(machineProperties()));
    /**
     * White twin of DNA_ANALYZER.
     */
    public static final RegistrySupplier<class_2248> WHITE_DNA_ANALYZER = registerBlock("white_dna_analyzer",
            () -> new DNAAnalyzerBlock(machineProperties()));
    /**
     * White twin of FOSSIL_GRINDER.
     */
    public static final RegistrySupplier<class_2248> WHITE_FOSSIL_GRINDER = registerBlock("white_fossil_grinder",
            () -> new FossilGrinderBlock(machineProperties()));
    /**
     * White twin of FOSSIL_CLEANER.
     */
    public static final RegistrySupplier<class_2248> WHITE_FOSSIL_CLEANER = registerBlock("white_fossil_cleaner",
            () -> new FossilCleanerBlock(machineProperties()));
    /**
     * White twin of DNA_HYBRIDIZER.
     */
    public static final RegistrySupplier<class_2248> WHITE_DNA_HYBRIDIZER = registerBlock("white_dna_hybridizer",
            () -> new DNAHybridizerBlock(machineProperties()));
    /**
     * White twin of EMBRYONIC_MACHINE.
     */
    public static final RegistrySupplier<class_2248> WHITE_EMBRYONIC_MACHINE = registerBlock("white_embryonic_machine",
            () -> new EmbryonicMachineBlock(machineProperties()));
    /**
     * White twin of EMBRYO_CALCIFICATION_MACHINE.
     */
    public static final RegistrySupplier<class_2248> WHITE_EMBRYO_CALCIFICATION_MACHINE = registerBlock("white_embryo_calcification_machine",
            () -> new EmbryoCalcificationMachineBlock(machineProperties()));
    /**
     * White twin of INCUBATOR, and the last block built with machineProperties, bringing its users
     * to 20 in all.
     */
    public static final RegistrySupplier<class_2248> WHITE_INCUBATOR = registerBlock("white_incubator",
            () -> new IncubatorBlock(machineProperties()));

    /**
     * The stone fossil takes 1.5F first, and the deepslate fossil below takes 3.0F with a
     * different class_2498 field. Both take 6.0F second.
     */
    public static final RegistrySupplier<class_2248> STONE_FOSSIL = registerBlock("stone_fossil",
            () -> new class_2248(class_4970.class_2251.method_9637().method_9629(1.5F, 6.0F).method_29292().method_9626(class_2498.field_11544)));
    /**
     * Shares its class_2498 field with DEEPSLATE_ICE_SHARD_ORE.
     */
    public static final RegistrySupplier<class_2248> DEEPSLATE_FOSSIL = registerBlock("deepslate_fossil",
            () -> new class_2248(class_4970.class_2251.method_9637().method_9629(3.0F, 6.0F).method_29292().method_9626(class_2498.field_29033)));
    /**
     * Both ores are class_2431 blocks given the same class_6019.method_35017(2, 5) argument. Their
     * ids, together with gypsum_stone, stone_fossil and deepslate_fossil, are the five paths JRMod
     * uses as ids for the features it adds to biomes.
     */
    public static final RegistrySupplier<class_2248> AMBER_ORE = registerBlock("amber_ore",
            () -> new class_2431(class_6019.method_35017(2, 5), class_4970.class_2251.method_9637().method_9629(3.0F, 3.0F).method_29292().method_9626(class_2498.field_11544)));
    /**
     * Same range argument as AMBER_ORE, with 4.5F instead of 3.0F first.
     */
    public static final RegistrySupplier<class_2248> DEEPSLATE_ICE_SHARD_ORE = registerBlock("deepslate_ice_shard_ore",
            () -> new class_2431(class_6019.method_35017(2, 5), class_4970.class_2251.method_9637().method_9629(4.5F, 3.0F).method_29292().method_9626(class_2498.field_29033)));

    /**
     * All four ferns are class_2526 blocks built from plantProperties, and each also gets a block
     * item through registerBlock.
     */
    public static final RegistrySupplier<class_2248> ROYAL_FERN = registerBlock("royal_fern",
            () -> new class_2526(plantProperties()));
    /**
     * Same class and properties as ROYAL_FERN.
     */
    public static final RegistrySupplier<class_2248> HORSETAIL_FERN = registerBlock("horsetail_fern",
            () -> new class_2526(plantProperties()));
    /**
     * Same class and properties as ROYAL_FERN.
     */
    public static final RegistrySupplier<class_2248> WESTERN_SWORD_FERN = registerBlock("western_sword_fern",
            () -> new class_2526(plantProperties()));
    /**
     * Same class and properties as ROYAL_FERN.
     */
    public static final RegistrySupplier<class_2248> ONYCHIOPSIS = registerBlock("onychiopsis",
            () -> new class_2526(plantProperties()));
    /**
     * The pot holds whatever ROYAL_FERN.get() returns when the pot is built, so each pot's first
     * argument must name the matching fern field.
     */
    public static final RegistrySupplier<class_2248> POTTED_ROYAL_FERN = registerBlockWithoutItem("potted_royal_fern",
            () -> new class_2362(ROYAL_FERN.get(), class_4970.class_2251.method_9637().method_9618().method_22488()));
    /**
     * Pairs with HORSETAIL_FERN.
     */
    public static final RegistrySupplier<class_2248> POTTED_HORSETAIL_FERN = registerBlockWithoutItem("potted_horsetail_fern",
            () -> new class_2362(HORSETAIL_FERN.get(), class_4970.class_2251.method_9637().method_9618().method_22488()));
    /**
     * Pairs with WESTERN_SWORD_FERN.
     */
    public static final RegistrySupplier<class_2248> POTTED_WESTERN_SWORD_FERN = registerBlockWithoutItem("potted_western_sword_fern",
            () -> new class_2362(WESTERN_SWORD_FERN.get(), class_4970.class_2251.method_9637().method_9618().method_22488()));
    /**
     * Pairs with ONYCHIOPSIS, the last of the four pots.
     */
    public static final RegistrySupplier<class_2248> POTTED_ONYCHIOPSIS = registerBlockWithoutItem("potted_onychiopsis",
            () -> new class_2362(ONYCHIOPSIS.get(), class_4970.class_2251.method_9637().method_9618().method_22488()));

    // Eggs laid in the wild hatch slowly; eggs from the incubator hatch within a minute.
    public static final RegistrySupplier<class_2248> ACHILLOBATOR_EGG = registerBlock("achillobator_egg",
            () -> new EggBlock(eggProperties(), ModEntities.ACHILLOBATOR));
    /**
     * Each species has one EggBlock with id "<name>_egg" and, further down, one IncubatedEggBlock
     * with id "incubated_<name>_egg". Both are built from eggProperties. The ModEntities field is
     * passed without .get(), so building the block does not need the entity type to exist, and
     * JRMod registers entities after blocks.
     */
    public static final RegistrySupplier<class_2248> ALBERTOSAURUS_EGG = registerBlock("albertosaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.ALBERTOSAURUS));
    /**
     * Like every egg entry, this pairs the id prefix with the ModEntities field of the same name.
     */
    public static final RegistrySupplier<class_2248> ALLOSAURUS_EGG = registerBlock("allosaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.ALLOSAURUS));
    public static final RegistrySupplier<class_2248> ALVAREZSAURUS_EGG = registerBlock("alvarezsaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.ALVAREZSAURUS));
    public static final RegistrySupplier<class_2248> ANKYLOSAURUS_EGG = registerBlock("ankylosaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.ANKYLOSAURUS));
    public static final RegistrySupplier<class_2248> APATOSAURUS_EGG = registerBlock("apatosaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.APATOSAURUS));
    public static final RegistrySupplier<class_2248> ARAMBOURGIANIA_EGG = registerBlock("arambourgiania_egg",
            () -> new EggBlock(eggProperties(), ModEntities.ARAMBOURGIANIA));
    public static final RegistrySupplier<class_2248> BARYONYX_EGG = registerBlock("baryonyx_egg",
            () -> new EggBlock(eggProperties(), ModEntities.BARYONYX));
    public static final RegistrySupplier<class_2248> BRACHIOSAURUS_EGG = registerBlock("brachiosaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.BRACHIOSAURUS));
    public static final RegistrySupplier<class_2248> CARCHARODONTOSAURUS_EGG = registerBlock("carcharodontosaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.CARCHARODONTOSAURUS));
    public static final RegistrySupplier<class_2248> CARNOTAURUS_EGG = registerBlock("carnotaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.CARNOTAURUS));
    /**
     * The plain egg list runs alphabetically, like the renderer list in JRModClient.
     */
    public static final RegistrySupplier<class_2248> CEARADACTYLUS_EGG = registerBlock("cearadactylus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.CEARADACTYLUS));
    public static final RegistrySupplier<class_2248> CERATOSAURUS_EGG = registerBlock("ceratosaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.CERATOSAURUS));
    public static final RegistrySupplier<class_2248> CHASMOSAURUS_EGG = registerBlock("chasmosaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.CHASMOSAURUS));
    /**
     * No CHICKENOSAURUS egg sits between CHASMOSAURUS and CHILESAURUS, although that type has a
     * renderer.
     */
    public static final RegistrySupplier<class_2248> CHILESAURUS_EGG = registerBlock("chilesaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.CHILESAURUS));
    public static final RegistrySupplier<class_2248> COELOPHYSIS_EGG = registerBlock("coelophysis_egg",
            () -> new EggBlock(eggProperties(), ModEntities.COELOPHYSIS));
    public static final RegistrySupplier<class_2248> COELURUS_EGG = registerBlock("coelurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.COELURUS));
    public static final RegistrySupplier<class_2248> COMPSOGNATHUS_EGG = registerBlock("compsognathus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.COMPSOGNATHUS));
    public static final RegistrySupplier<class_2248> CONCAVENATOR_EGG = registerBlock("concavenator_egg",
            () -> new EggBlock(eggProperties(), ModEntities.CONCAVENATOR));
    public static final RegistrySupplier<class_2248> CORYTHOSAURUS_EGG = registerBlock("corythosaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.CORYTHOSAURUS));
    public static final RegistrySupplier<class_2248> DEINONYCHUS_EGG = registerBlock("deinonychus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.DEINONYCHUS));
    public static final RegistrySupplier<class_2248> DILOPHOSAURUS_EGG = registerBlock("dilophosaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.DILOPHOSAURUS));
    public static final RegistrySupplier<class_2248> DIMORPHODON_EGG = registerBlock("dimorphodon_egg",
            () -> new EggBlock(eggProperties(), ModEntities.DIMORPHODON));
    public static final RegistrySupplier<class_2248> DIPLODOCUS_EGG = registerBlock("diplodocus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.DIPLODOCUS));
    public static final RegistrySupplier<class_2248> DISTORTUS_REX_EGG = registerBlock("distortus_rex_egg",
            () -> new EggBlock(eggProperties(), ModEntities.DISTORTUS_REX));
    public static final RegistrySupplier<class_2248> DRYOSAURUS_EGG = registerBlock("dryosaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.DRYOSAURUS));
    public static final RegistrySupplier<class_2248> EDMONTOSAURUS_EGG = registerBlock("edmontosaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.EDMONTOSAURUS));
    /**
     * No FDUCK egg sits before GALLIMIMUS either, so this list has 78 species against 80 rendered
     * types.
     */
    public static final RegistrySupplier<class_2248> GALLIMIMUS_EGG = registerBlock("gallimimus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.GALLIMIMUS));
    public static final RegistrySupplier<class_2248> GEOSTERNBERGIA_EGG = registerBlock("geosternbergia_egg",
            () -> new EggBlock(eggProperties(), ModEntities.GEOSTERNBERGIA));
    public static final RegistrySupplier<class_2248> GIGANOTOSAURUS_EGG = registerBlock("giganotosaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.GIGANOTOSAURUS));
    public static final RegistrySupplier<class_2248> GUANLONG_EGG = registerBlock("guanlong_egg",
            () -> new EggBlock(eggProperties(), ModEntities.GUANLONG));
    public static final RegistrySupplier<class_2248> GUIDRACO_EGG = registerBlock("guidraco_egg",
            () -> new EggBlock(eggProperties(), ModEntities.GUIDRACO));
    public static final RegistrySupplier<class_2248> HADROSAURUS_EGG = registerBlock("hadrosaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.HADROSAURUS));
    public static final RegistrySupplier<class_2248> HERRERASAURUS_EGG = registerBlock("herrerasaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.HERRERASAURUS));
    public static final RegistrySupplier<class_2248> HYPSILOPHODON_EGG = registerBlock("hypsilophodon_egg",
            () -> new EggBlock(eggProperties(), ModEntities.HYPSILOPHODON));
    public static final RegistrySupplier<class_2248> INDOMINUS_REX_EGG = registerBlock("indominus_rex_egg",
            () -> new EggBlock(eggProperties(), ModEntities.INDOMINUS_REX));
    public static final RegistrySupplier<class_2248> INDORAPTOR_EGG = registerBlock("indoraptor_egg",
            () -> new EggBlock(eggProperties(), ModEntities.INDORAPTOR));
    public static final RegistrySupplier<class_2248> INOSTRANCEVIA_EGG = registerBlock("inostrancevia_egg",
            () -> new EggBlock(eggProperties(), ModEntities.INOSTRANCEVIA));
    public static final RegistrySupplier<class_2248> LAMBEOSAURUS_EGG = registerBlock("lambeosaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.LAMBEOSAURUS));
    /**
     * Pterosaur-type entries such as LUDODACTYLUS use the same EggBlock and eggProperties as every
     * other species.
     */
    public static final RegistrySupplier<class_2248> LUDODACTYLUS_EGG = registerBlock("ludodactylus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.LUDODACTYLUS));
    public static final RegistrySupplier<class_2248> MAJUNGASAURUS_EGG = registerBlock("majungasaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.MAJUNGASAURUS));
    public static final RegistrySupplier<class_2248> MAMENCHISAURUS_EGG = registerBlock("mamenchisaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.MAMENCHISAURUS));
    public static final RegistrySupplier<class_2248> METRIACANTHOSAURUS_EGG = registerBlock("metriacanthosaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.METRIACANTHOSAURUS));
    public static final RegistrySupplier<class_2248> MOGANOPTERUS_EGG = registerBlock("moganopterus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.MOGANOPTERUS));
    public static final RegistrySupplier<class_2248> MUSSASAURUS_EGG = registerBlock("mussasaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.MUSSASAURUS));
    public static final RegistrySupplier<class_2248> NYCTOSAURUS_EGG = registerBlock("nyctosaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.NYCTOSAURUS));
    public static final RegistrySupplier<class_2248> ORNITHOLESTES_EGG = registerBlock("ornitholestes_egg",
            () -> new EggBlock(eggProperties(), ModEntities.ORNITHOLESTES));
    public static final RegistrySupplier<class_2248> ORNITHOMIMUS_EGG = registerBlock("ornithomimus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.ORNITHOMIMUS));
    public static final RegistrySupplier<class_2248> OURANOSAURUS_EGG = registerBlock("ouranosaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.OURANOSAURUS));
    public static final RegistrySupplier<class_2248> OVIRAPTOR_EGG = registerBlock("oviraptor_egg",
            () -> new EggBlock(eggProperties(), ModEntities.OVIRAPTOR));
    public static final RegistrySupplier<class_2248> PACHYCEPHALOSAURUS_EGG = registerBlock("pachycephalosaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.PACHYCEPHALOSAURUS));
    public static final RegistrySupplier<class_2248> PARASAUROLOPHUS_EGG = registerBlock("parasaurolophus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.PARASAUROLOPHUS));
    public static final RegistrySupplier<class_2248> PROCERATOSAURUS_EGG = registerBlock("proceratosaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.PROCERATOSAURUS));
    public static final RegistrySupplier<class_2248> PROCOMPSOGNATHUS_EGG = registerBlock("procompsognathus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.PROCOMPSOGNATHUS));
    /**
     * Same pattern; the field name, the id prefix and the ModEntities field all carry the same
     * name.
     */
    public static final RegistrySupplier<class_2248> PROTOCERATOPS_EGG = registerBlock("protoceratops_egg",
            () -> new EggBlock(eggProperties(), ModEntities.PROTOCERATOPS));
    public static final RegistrySupplier<class_2248> PTERANODON_EGG = registerBlock("pteranodon_egg",
            () -> new EggBlock(eggProperties(), ModEntities.PTERANODON));
    public static final RegistrySupplier<class_2248> PTERODAUSTRO_EGG = registerBlock("pterodaustro_egg",
            () -> new EggBlock(eggProperties(), ModEntities.PTERODAUSTRO));
    public static final RegistrySupplier<class_2248> QUETZALCOATLUS_EGG = registerBlock("quetzalcoatlus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.QUETZALCOATLUS));
    public static final RegistrySupplier<class_2248> RAJASAURUS_EGG = registerBlock("rajasaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.RAJASAURUS));
    public static final RegistrySupplier<class_2248> RUGOPS_EGG = registerBlock("rugops_egg",
            () -> new EggBlock(eggProperties(), ModEntities.RUGOPS));
    public static final RegistrySupplier<class_2248> SEGISAURUS_EGG = registerBlock("segisaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.SEGISAURUS));
    public static final RegistrySupplier<class_2248> SHANTUNGOSAURUS_EGG = registerBlock("shantungosaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.SHANTUNGOSAURUS));
    public static final RegistrySupplier<class_2248> SPINOSAURUS_EGG = registerBlock("spinosaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.SPINOSAURUS));
    public static final RegistrySupplier<class_2248> STEGOSAURUS_EGG = registerBlock("stegosaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.STEGOSAURUS));
    public static final RegistrySupplier<class_2248> STYRACOSAURUS_EGG = registerBlock("styracosaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.STYRACOSAURUS));
    public static final RegistrySupplier<class_2248> SUCHOMIMUS_EGG = registerBlock("suchomimus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.SUCHOMIMUS));
    public static final RegistrySupplier<class_2248> TAPEJARA_EGG = registerBlock("tapejara_egg",
            () -> new EggBlock(eggProperties(), ModEntities.TAPEJARA));
    public static final RegistrySupplier<class_2248> THERIZINOSAURUS_EGG = registerBlock("therizinosaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.THERIZINOSAURUS));
    public static final RegistrySupplier<class_2248> THESCELOSAURUS_EGG = registerBlock("thescelosaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.THESCELOSAURUS));
    public static final RegistrySupplier<class_2248> TITANOSAURUS_EGG = registerBlock("titanosaurus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.TITANOSAURUS));
    public static final RegistrySupplier<class_2248> TRICERATOPS_EGG = registerBlock("triceratops_egg",
            () -> new EggBlock(eggProperties(), ModEntities.TRICERATOPS));
    public static final RegistrySupplier<class_2248> TROODON_EGG = registerBlock("troodon_egg",
            () -> new EggBlock(eggProperties(), ModEntities.TROODON));
    public static final RegistrySupplier<class_2248> TROPEOGNATHUS_EGG = registerBlock("tropeognathus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.TROPEOGNATHUS));
    public static final RegistrySupplier<class_2248> TUPUXUARA_EGG = registerBlock("tupuxuara_egg",
            () -> new EggBlock(eggProperties(), ModEntities.TUPUXUARA));
    public static final RegistrySupplier<class_2248> TYRANNOSAURUS_REX_EGG = registerBlock("tyrannosaurus_rex_egg",
            () -> new EggBlock(eggProperties(), ModEntities.TYRANNOSAURUS_REX));
    public static final RegistrySupplier<class_2248> UTAHRAPTOR_EGG = registerBlock("utahraptor_egg",
            () -> new EggBlock(eggProperties(), ModEntities.UTAHRAPTOR));
    public static final RegistrySupplier<class_2248> VELOCIRAPTOR_EGG = registerBlock("velociraptor_egg",
            () -> new EggBlock(eggProperties(), ModEntities.VELOCIRAPTOR));
    /**
     * This is the last of the 78 plain eggs. The incubated list below covers the same species in
     * the same order, so a new species needs a line in each list.
     */
    public static final RegistrySupplier<class_2248> ZHENYUANOPTERUS_EGG = registerBlock("zhenyuanopterus_egg",
            () -> new EggBlock(eggProperties(), ModEntities.ZHENYUANOPTERUS));

    /**
     * Incubated eggs share eggProperties with the plain eggs; only the block class and the
     * "incubated_" prefix differ.
     */
    public static final RegistrySupplier<class_2248> INCUBATED_ACHILLOBATOR_EGG = registerBlock("incubated_achillobator_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.ACHILLOBATOR));
    public static final RegistrySupplier<class_2248> INCUBATED_ALBERTOSAURUS_EGG = registerBlock("incubated_albertosaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.ALBERTOSAURUS));
    public static final RegistrySupplier<class_2248> INCUBATED_ALLOSAURUS_EGG = registerBlock("incubated_allosaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.ALLOSAURUS));
    public static final RegistrySupplier<class_2248> INCUBATED_ALVAREZSAURUS_EGG = registerBlock("incubated_alvarezsaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.ALVAREZSAURUS));
    public static final RegistrySupplier<class_2248> INCUBATED_ANKYLOSAURUS_EGG = registerBlock("incubated_ankylosaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.ANKYLOSAURUS));
    public static final RegistrySupplier<class_2248> INCUBATED_APATOSAURUS_EGG = registerBlock("incubated_apatosaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.APATOSAURUS));
    public static final RegistrySupplier<class_2248> INCUBATED_ARAMBOURGIANIA_EGG = registerBlock("incubated_arambourgiania_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.ARAMBOURGIANIA));
    public static final RegistrySupplier<class_2248> INCUBATED_BARYONYX_EGG = registerBlock("incubated_baryonyx_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.BARYONYX));
    public static final RegistrySupplier<class_2248> INCUBATED_BRACHIOSAURUS_EGG = registerBlock("incubated_brachiosaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.BRACHIOSAURUS));
    public static final RegistrySupplier<class_2248> INCUBATED_CARCHARODONTOSAURUS_EGG = registerBlock("incubated_carcharodontosaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.CARCHARODONTOSAURUS));
    public static final RegistrySupplier<class_2248> INCUBATED_CARNOTAURUS_EGG = registerBlock("incubated_carnotaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.CARNOTAURUS));
    public static final RegistrySupplier<class_2248> INCUBATED_CEARADACTYLUS_EGG = registerBlock("incubated_cearadactylus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.CEARADACTYLUS));
    /**
     * Same pattern as every incubated egg, with its species' ModEntities field passed unresolved.
     */
    public static final RegistrySupplier<class_2248> INCUBATED_CERATOSAURUS_EGG = registerBlock("incubated_ceratosaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.CERATOSAURUS));
    public static final RegistrySupplier<class_2248> INCUBATED_CHASMOSAURUS_EGG = registerBlock("incubated_chasmosaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.CHASMOSAURUS));
    public static final RegistrySupplier<class_2248> INCUBATED_CHILESAURUS_EGG = registerBlock("incubated_chilesaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.CHILESAURUS));
    public static final RegistrySupplier<class_2248> INCUBATED_COELOPHYSIS_EGG = registerBlock("incubated_coelophysis_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.COELOPHYSIS));
    public static final RegistrySupplier<class_2248> INCUBATED_COELURUS_EGG = registerBlock("incubated_coelurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.COELURUS));
    public static final RegistrySupplier<class_2248> INCUBATED_COMPSOGNATHUS_EGG = registerBlock("incubated_compsognathus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.COMPSOGNATHUS));
    public static final RegistrySupplier<class_2248> INCUBATED_CONCAVENATOR_EGG = registerBlock("incubated_concavenator_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.CONCAVENATOR));
    public static final RegistrySupplier<class_2248> INCUBATED_CORYTHOSAURUS_EGG = registerBlock("incubated_corythosaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.CORYTHOSAURUS));
    public static final RegistrySupplier<class_2248> INCUBATED_DEINONYCHUS_EGG = registerBlock("incubated_deinonychus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.DEINONYCHUS));
    public static final RegistrySupplier<class_2248> INCUBATED_DILOPHOSAURUS_EGG = registerBlock("incubated_dilophosaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.DILOPHOSAURUS));
    public static final RegistrySupplier<class_2248> INCUBATED_DIMORPHODON_EGG = registerBlock("incubated_dimorphodon_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.DIMORPHODON));
    public static final RegistrySupplier<class_2248> INCUBATED_DIPLODOCUS_EGG = registerBlock("incubated_diplodocus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.DIPLODOCUS));
    public static final RegistrySupplier<class_2248> INCUBATED_DISTORTUS_REX_EGG = registerBlock("incubated_distortus_rex_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.DISTORTUS_REX));
    public static final RegistrySupplier<class_2248> INCUBATED_DRYOSAURUS_EGG = registerBlock("incubated_dryosaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.DRYOSAURUS));
    public static final RegistrySupplier<class_2248> INCUBATED_EDMONTOSAURUS_EGG = registerBlock("incubated_edmontosaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.EDMONTOSAURUS));
    /**
     * As in the plain list, no FDUCK entry sits here.
     */
    public static final RegistrySupplier<class_2248> INCUBATED_GALLIMIMUS_EGG = registerBlock("incubated_gallimimus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.GALLIMIMUS));
    public static final RegistrySupplier<class_2248> INCUBATED_GEOSTERNBERGIA_EGG = registerBlock("incubated_geosternbergia_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.GEOSTERNBERGIA));
    public static final RegistrySupplier<class_2248> INCUBATED_GIGANOTOSAURUS_EGG = registerBlock("incubated_giganotosaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.GIGANOTOSAURUS));
    public static final RegistrySupplier<class_2248> INCUBATED_GUANLONG_EGG = registerBlock("incubated_guanlong_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.GUANLONG));
    public static final RegistrySupplier<class_2248> INCUBATED_GUIDRACO_EGG = registerBlock("incubated_guidraco_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.GUIDRACO));
    public static final RegistrySupplier<class_2248> INCUBATED_HADROSAURUS_EGG = registerBlock("incubated_hadrosaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.HADROSAURUS));
    public static final RegistrySupplier<class_2248> INCUBATED_HERRERASAURUS_EGG = registerBlock("incubated_herrerasaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.HERRERASAURUS));
    public static final RegistrySupplier<class_2248> INCUBATED_HYPSILOPHODON_EGG = registerBlock("incubated_hypsilophodon_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.HYPSILOPHODON));
    public static final RegistrySupplier<class_2248> INCUBATED_INDOMINUS_REX_EGG = registerBlock("incubated_indominus_rex_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.INDOMINUS_REX));
    public static final RegistrySupplier<class_2248> INCUBATED_INDORAPTOR_EGG = registerBlock("incubated_indoraptor_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.INDORAPTOR));
    public static final RegistrySupplier<class_2248> INCUBATED_INOSTRANCEVIA_EGG = registerBlock("incubated_inostrancevia_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.INOSTRANCEVIA));
    public static final RegistrySupplier<class_2248> INCUBATED_LAMBEOSAURUS_EGG = registerBlock("incubated_lambeosaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.LAMBEOSAURUS));
    public static final RegistrySupplier<class_2248> INCUBATED_LUDODACTYLUS_EGG = registerBlock("incubated_ludodactylus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.LUDODACTYLUS));
    public static final RegistrySupplier<class_2248> INCUBATED_MAJUNGASAURUS_EGG = registerBlock("incubated_majungasaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.MAJUNGASAURUS));
    public static final RegistrySupplier<class_2248> INCUBATED_MAMENCHISAURUS_EGG = registerBlock("incubated_mamenchisaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.MAMENCHISAURUS));
    /**
     * Same pattern as the entries above.
     */
    public static final RegistrySupplier<class_2248> INCUBATED_METRIACANTHOSAURUS_EGG = registerBlock("incubated_metriacanthosaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.METRIACANTHOSAURUS));
    public static final RegistrySupplier<class_2248> INCUBATED_MOGANOPTERUS_EGG = registerBlock("incubated_moganopterus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.MOGANOPTERUS));
    public static final RegistrySupplier<class_2248> INCUBATED_MUSSASAURUS_EGG = registerBlock("incubated_mussasaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.MUSSASAURUS));
    public static final RegistrySupplier<class_2248> INCUBATED_NYCTOSAURUS_EGG = registerBlock("incubated_nyctosaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.NYCTOSAURUS));
    public static final RegistrySupplier<class_2248> INCUBATED_ORNITHOLESTES_EGG = registerBlock("incubated_ornitholestes_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.ORNITHOLESTES));
    public static final RegistrySupplier<class_2248> INCUBATED_ORNITHOMIMUS_EGG = registerBlock("incubated_ornithomimus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.ORNITHOMIMUS));
    public static final RegistrySupplier<class_2248> INCUBATED_OURANOSAURUS_EGG = registerBlock("incubated_ouranosaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.OURANOSAURUS));
    public static final RegistrySupplier<class_2248> INCUBATED_OVIRAPTOR_EGG = registerBlock("incubated_oviraptor_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.OVIRAPTOR));
    public static final RegistrySupplier<class_2248> INCUBATED_PACHYCEPHALOSAURUS_EGG = registerBlock("incubated_pachycephalosaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.PACHYCEPHALOSAURUS));
    public static final RegistrySupplier<class_2248> INCUBATED_PARASAUROLOPHUS_EGG = registerBlock("incubated_parasaurolophus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.PARASAUROLOPHUS));
    public static final RegistrySupplier<class_2248> INCUBATED_PROCERATOSAURUS_EGG = registerBlock("incubated_proceratosaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.PROCERATOSAURUS));
    public static final RegistrySupplier<class_2248> INCUBATED_PROCOMPSOGNATHUS_EGG = registerBlock("incubated_procompsognathus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.PROCOMPSOGNATHUS));
    public static final RegistrySupplier<class_2248> INCUBATED_PROTOCERATOPS_EGG = registerBlock("incubated_protoceratops_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.PROTOCERATOPS));
    public static final RegistrySupplier<class_2248> INCUBATED_PTERANODON_EGG = registerBlock("incubated_pteranodon_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.PTERANODON));
    public static final RegistrySupplier<class_2248> INCUBATED_PTERODAUSTRO_EGG = registerBlock("incubated_pterodaustro_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.PTERODAUSTRO));
    public static final RegistrySupplier<class_2248> INCUBATED_QUETZALCOATLUS_EGG = registerBlock("incubated_quetzalcoatlus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.QUETZALCOATLUS));
    public static final RegistrySupplier<class_2248> INCUBATED_RAJASAURUS_EGG = registerBlock("incubated_rajasaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.RAJASAURUS));
    public static final RegistrySupplier<class_2248> INCUBATED_RUGOPS_EGG = registerBlock("incubated_rugops_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.RUGOPS));
    public static final RegistrySupplier<class_2248> INCUBATED_SEGISAURUS_EGG = registerBlock("incubated_segisaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.SEGISAURUS));
    public static final RegistrySupplier<class_2248> INCUBATED_SHANTUNGOSAURUS_EGG = registerBlock("incubated_shantungosaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.SHANTUNGOSAURUS));
    /**
     * Same pattern as the entries above.
     */
    public static final RegistrySupplier<class_2248> INCUBATED_SPINOSAURUS_EGG = registerBlock("incubated_spinosaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.SPINOSAURUS));
    public static final RegistrySupplier<class_2248> INCUBATED_STEGOSAURUS_EGG = registerBlock("incubated_stegosaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.STEGOSAURUS));
    public static final RegistrySupplier<class_2248> INCUBATED_STYRACOSAURUS_EGG = registerBlock("incubated_styracosaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.STYRACOSAURUS));
    public static final RegistrySupplier<class_2248> INCUBATED_SUCHOMIMUS_EGG = registerBlock("incubated_suchomimus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.SUCHOMIMUS));
    public static final RegistrySupplier<class_2248> INCUBATED_TAPEJARA_EGG = registerBlock("incubated_tapejara_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.TAPEJARA));
    public static final RegistrySupplier<class_2248> INCUBATED_THERIZINOSAURUS_EGG = registerBlock("incubated_therizinosaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.THERIZINOSAURUS));
    public static final RegistrySupplier<class_2248> INCUBATED_THESCELOSAURUS_EGG = registerBlock("incubated_thescelosaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.THESCELOSAURUS));
    public static final RegistrySupplier<class_2248> INCUBATED_TITANOSAURUS_EGG = registerBlock("incubated_titanosaurus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.TITANOSAURUS));
    public static final RegistrySupplier<class_2248> INCUBATED_TRICERATOPS_EGG = registerBlock("incubated_triceratops_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.TRICERATOPS));
    public static final RegistrySupplier<class_2248> INCUBATED_TROODON_EGG = registerBlock("incubated_troodon_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.TROODON));
    public static final RegistrySupplier<class_2248> INCUBATED_TROPEOGNATHUS_EGG = registerBlock("incubated_tropeognathus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.TROPEOGNATHUS));
    public static final RegistrySupplier<class_2248> INCUBATED_TUPUXUARA_EGG = registerBlock("incubated_tupuxuara_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.TUPUXUARA));
    public static final RegistrySupplier<class_2248> INCUBATED_TYRANNOSAURUS_REX_EGG = registerBlock("incubated_tyrannosaurus_rex_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.TYRANNOSAURUS_REX));
    public static final RegistrySupplier<class_2248> INCUBATED_UTAHRAPTOR_EGG = registerBlock("incubated_utahraptor_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.UTAHRAPTOR));
    public static final RegistrySupplier<class_2248> INCUBATED_VELOCIRAPTOR_EGG = registerBlock("incubated_velociraptor_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.VELOCIRAPTOR));
    /**
     * This is the last of the 78 incubated eggs, so eggProperties serves 156 egg blocks in all.
     */
    public static final RegistrySupplier<class_2248> INCUBATED_ZHENYUANOPTERUS_EGG = registerBlock("incubated_zhenyuanopterus_egg",
            () -> new IncubatedEggBlock(eggProperties(), ModEntities.ZHENYUANOPTERUS));

    /**
     * Each call starts its own chain from method_9637, so no two blocks share one properties
     * object. Changing the numbers here changes all 20 blocks that call it.
     */
    private static class_4970.class_2251 machineProperties() {
        return class_4970.class_2251.method_9637().method_9632(3.0F).method_9626(class_2498.field_11533).method_22488();
    }

    /**
     * Used only by the four ferns. This chain has no method_9632 or method_9629 value, unlike the
     * other helpers.
     */
    private static class_4970.class_2251 plantProperties() {
        return class_4970.class_2251.method_9637().method_9634().method_9618().method_9626(class_2498.field_11535).method_22488();
    }

    /**
     * Used by all 156 egg blocks, with 0.5F as the only number.
     */
    private static class_4970.class_2251 eggProperties() {
        return class_4970.class_2251.method_9637().method_9632(0.5F).method_9626(class_2498.field_11533).method_22488();
    }

    /**
     * Adds the block entry, then an item entry of the same name. The item supplier calls
     * toReturn.get(), so ModItems.ITEMS has to be registered after BLOCKS, the order
     * JRMod.onInitialize keeps.
     */
    private static <T extends class_2248> RegistrySupplier<T> registerBlock(String name, Supplier<T> block) {
        RegistrySupplier<T> toReturn = BLOCKS.register(name, block);
        // The class_1747 item wraps the block and gets a new default class_1792.class_1793 each
        // time it is built.
        ModItems.ITEMS.register(name, () -> new class_1747(toReturn.get(), new class_1792.class_1793()));
        // The returned supplier keeps the concrete block type T, though every field above stores
        // it as class_2248.
        return toReturn;
    }

    /**
     * Used only for the four potted ferns, which get a block entry and no item.
     */
    private static <T extends class_2248> RegistrySupplier<T> registerBlockWithoutItem(String name, Supplier<T> block) {
        return BLOCKS.register(name, block);
    }

    /**
     * Builds every block entry declared above. JRMod.onInitialize calls it once, after
     * ModSounds.register() and before ModItems.register().
     */
    public static void register() {
        BLOCKS.register();
    }
}
