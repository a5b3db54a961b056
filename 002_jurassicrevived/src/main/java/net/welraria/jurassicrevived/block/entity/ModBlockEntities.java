/*
 * Declares the mod's block entity types in one deferred register and hands them to the game when
 * register() is called. Each entry pairs a constructor with the blocks that may carry it. The nine
 * machines take the machine and its WHITE_ variant, the power cell and tank take one block each,
 * the crate takes its two sizes, and the egg type takes every egg-like block found in
 * ModBlocks.BLOCKS. The type lambdas read ModBlocks suppliers, so they can only succeed once those
 * blocks are registered.
 */
package net.welraria.jurassicrevived.block.entity;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.block.custom.CrateBlock;
import net.welraria.jurassicrevived.block.custom.EggBlock;
import net.welraria.jurassicrevived.block.custom.IncubatedEggBlock;
import net.welraria.jurassicrevived.block.entity.custom.CrateBlockEntity;
import net.welraria.jurassicrevived.block.entity.custom.DNAAnalyzerBlockEntity;
import net.welraria.jurassicrevived.block.entity.custom.DNAExtractorBlockEntity;
import net.welraria.jurassicrevived.block.entity.custom.DNAHybridizerBlockEntity;
import net.welraria.jurassicrevived.block.entity.custom.EggBlockEntity;
import net.welraria.jurassicrevived.block.entity.custom.EmbryoCalcificationMachineBlockEntity;
import net.welraria.jurassicrevived.block.entity.custom.EmbryonicMachineBlockEntity;
import net.welraria.jurassicrevived.block.entity.custom.FossilCleanerBlockEntity;
import net.welraria.jurassicrevived.block.entity.custom.FossilGrinderBlockEntity;
import net.welraria.jurassicrevived.block.entity.custom.GeneratorBlockEntity;
import net.welraria.jurassicrevived.block.entity.custom.IncubatorBlockEntity;
import net.welraria.jurassicrevived.block.entity.custom.PowerCellBlockEntity;
import net.welraria.jurassicrevived.block.entity.custom.TankBlockEntity;
import net.minecraft.class_2248;
import net.minecraft.class_2591;
import net.minecraft.class_7924;

import java.util.ArrayList;
import java.util.List;

/**
 * Block entity types. Each machine type is valid on the machine and on its WHITE_ variant.
 */
public class ModBlockEntities {
    /**
     * Entries are only recorded here, with ids such as "generator_be" placed under
     * Constants.MOD_ID; nothing is created until register() below runs.
     */
    public static final DeferredRegister<class_2591<?>> BLOCK_ENTITIES = DeferredRegister.create(Constants.MOD_ID, class_7924.field_41255);

    /**
     * Every machine entry repeats this shape: a constructor reference plus the plain and the
     * WHITE_ block, so the type accepts either. A new colour variant must be added to its entry,
     * or the type will not list it as valid.
     */
    public static final RegistrySupplier<class_2591<GeneratorBlockEntity>> GENERATOR_BE = BLOCK_ENTITIES.register("generator_be",
            () -> class_2591.class_2592.method_20528(GeneratorBlockEntity::new,
                    ModBlocks.GENERATOR.get(), ModBlocks.WHITE_GENERATOR.get()).method_11034(null));
    public static final RegistrySupplier<class_2591<DNAExtractorBlockEntity>> DNA_EXTRACTOR_BE = BLOCK_ENTITIES.register("dna_extractor_be",
            () -> class_2591.class_2592.method_20528(DNAExtractorBlockEntity::new,
                    ModBlocks.DNA_EXTRACTOR.get(), ModBlocks.WHITE_DNA_EXTRACTOR.get()).method_11034(null));
    public static final RegistrySupplier<class_2591<DNAAnalyzerBlockEntity>> DNA_ANALYZER_BE = BLOCK_ENTITIES.register("dna_analyzer_be",
            () -> class_2591.class_2592.method_20528(DNAAnalyzerBlockEntity::new,
                    ModBlocks.DNA_ANALYZER.get(), ModBlocks.WHITE_DNA_ANALYZER.get()).method_11034(null));
    public static final RegistrySupplier<class_2591<FossilGrinderBlockEntity>> FOSSIL_GRINDER_BE = BLOCK_ENTITIES.register("fossil_grinder_be",
            () -> class_2591.class_2592.method_20528(FossilGrinderBlockEntity::new,
                    ModBlocks.FOSSIL_GRINDER.get(), ModBlocks.WHITE_FOSSIL_GRINDER.get()).method_11034(null));
    public static final RegistrySupplier<class_2591<FossilCleanerBlockEntity>> FOSSIL_CLEANER_BE = BLOCK_ENTITIES.register("fossil_cleaner_be",
            () -> class_2591.class_2592.method_20528(FossilCleanerBlockEntity::new,
                    ModBlocks.FOSSIL_CLEANER.get(), ModBlocks.WHITE_FOSSIL_CLEANER.get()).method_11034(null));
    public static final RegistrySupplier<class_2591<DNAHybridizerBlockEntity>> DNA_HYBRIDIZER_BE = BLOCK_ENTITIES.register("dna_hybridizer_be",
            () -> class_2591.class_2592.method_20528(DNAHybridizerBlockEntity::new,
                    ModBlocks.DNA_HYBRIDIZER.get(), ModBlocks.WHITE_DNA_HYBRIDIZER.get()).method_11034(null));
    public static final RegistrySupplier<class_2591<EmbryonicMachineBlockEntity>> EMBRYONIC_MACHINE_BE = BLOCK_ENTITIES.register("embryonic_machine_be",
            () -> class_2591.class_2592.method_20528(EmbryonicMachineBlockEntity::new,
                    ModBlocks.EMBRYONIC_MACHINE.get(), ModBlocks.WHITE_EMBRYONIC_MACHINE.get()).method_11034(null));
    public static final RegistrySupplier<class_2591<EmbryoCalcificationMachineBlockEntity>> EMBRYO_CALCIFICATION_MACHINE_BE = BLOCK_ENTITIES.register("embryo_calcification_machine_be",
            () -> class_2591.class_2592.method_20528(EmbryoCalcificationMachineBlockEntity::new,
                    ModBlocks.EMBRYO_CALCIFICATION_MACHINE.get(), ModBlocks.WHITE_EMBRYO_CALCIFICATION_MACHINE.get()).method_11034(null));
    public static final RegistrySupplier<class_2591<IncubatorBlockEntity>> INCUBATOR_BE = BLOCK_ENTITIES.register("incubator_be",
            () -> class_2591.class_2592.method_20528(IncubatorBlockEntity::new,
                    ModBlocks.INCUBATOR.get(), ModBlocks.WHITE_INCUBATOR.get()).method_11034(null));

    /**
     * Power cell and tank list just one block each, with no WHITE_ variant as the machines above
     * have.
     */
    public static final RegistrySupplier<class_2591<PowerCellBlockEntity>> POWER_CELL_BE = BLOCK_ENTITIES.register("power_cell_be",
            () -> class_2591.class_2592.method_20528(PowerCellBlockEntity::new, ModBlocks.POWER_CELL.get()).method_11034(null));
    public static final RegistrySupplier<class_2591<TankBlockEntity>> TANK_BE = BLOCK_ENTITIES.register("tank_be",
            () -> class_2591.class_2592.method_20528(TankBlockEntity::new, ModBlocks.TANK.get()).method_11034(null));

    // A crate's size comes from its block, so a crate loaded from disk is made through the block.
    public static final RegistrySupplier<class_2591<CrateBlockEntity>> CRATE_BE = BLOCK_ENTITIES.register("crate_be",
            () -> class_2591.class_2592.<CrateBlockEntity>method_20528(
                    (pos, state) -> (CrateBlockEntity) ((CrateBlock) state.method_26204()).method_10123(pos, state),
                    ModBlocks.WOOD_CRATE.get(), ModBlocks.IRON_CRATE.get()).method_11034(null));

    // Shared by every egg and incubated egg block.
    public static final RegistrySupplier<class_2591<EggBlockEntity>> EGG_BE = BLOCK_ENTITIES.register("egg_be",
            () -> class_2591.class_2592.method_20528(EggBlockEntity::new, eggBlocks()).method_11034(null));

    /**
     * Builds the valid-block list for EGG_BE by scanning every block supplier in ModBlocks.BLOCKS;
     * it runs inside the EGG_BE lambda, so the listed blocks can be resolved by then. Example: if
     * BLOCKS held a generator, two EggBlocks and one IncubatedEggBlock, the result is those three
     * egg blocks in BLOCKS order.
     */
    private static class_2248[] eggBlocks() {
        List<class_2248> eggs = new ArrayList<>();
        for (RegistrySupplier<class_2248> block : ModBlocks.BLOCKS) {
            // A block counts only if it is an instance of one of these two classes, subclasses
            // included; an egg block registered outside ModBlocks.BLOCKS is not made valid for
            // this type.
            if (block.get() instanceof EggBlock || block.get() instanceof IncubatedEggBlock) {
                eggs.add(block.get());
            }
        }
        // With no matching block the array is empty and the type lists no valid block.
        return eggs.toArray(new class_2248[0]);
    }

    /**
     * Must be called once during setup before any supplier above can be used. The entries' lambdas
     * read ModBlocks, so the blocks have to be registered first.
     */
    public static void register() {
        BLOCK_ENTITIES.register();
    }
}
