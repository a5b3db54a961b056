/*
 * Registers, for each of eight machines, a recipe serializer and a recipe type through two
 * Architectury deferred registers tied to the mod id. Entries are only queued when the fields
 * initialise. They reach the game registries when register() runs. Each RegistrySupplier has no
 * value to return from get() before that.
 */
package net.welraria.jurassicrevived.recipe;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.welraria.jurassicrevived.Constants;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_3956;
import net.minecraft.class_7924;

/**
 * One recipe type and one serializer per machine. A recipe file's "type" is the serializer id,
 * e.g. jurassicrevived:dna_extractor.
 */
public class ModRecipes {
    /**
     * Adding to SERIALIZERS or TYPES only queues an entry; register() below pushes both queues
     * into the game registries.
     */
    public static final DeferredRegister<class_1865<?>> SERIALIZERS = DeferredRegister.create(Constants.MOD_ID, class_7924.field_41216);
    public static final DeferredRegister<class_3956<?>> TYPES = DeferredRegister.create(Constants.MOD_ID, class_7924.field_41217);

    /**
     * Each serializer supplier is a constructor reference, so the Serializer instance is built
     * when the registry resolves the entry. Each pair uses one name for both register calls, so
     * for every machine the serializer id and the type id are equal, e.g. both dna_extractor.
     */
    public static final RegistrySupplier<class_1865<DNAExtractorRecipe>> DNA_EXTRACTOR_SERIALIZER =
            SERIALIZERS.register("dna_extractor", DNAExtractorRecipe.Serializer::new);
    /**
     * recipeType makes a new anonymous object on every call, so the registered instance is the
     * only one equal to itself. Code must use DNA_EXTRACTOR_RECIPE_TYPE.get() and never a second
     * recipeType call.
     */
    public static final RegistrySupplier<class_3956<DNAExtractorRecipe>> DNA_EXTRACTOR_RECIPE_TYPE =
            TYPES.register("dna_extractor", () -> recipeType("dna_extractor"));

    public static final RegistrySupplier<class_1865<DNAAnalyzerRecipe>> DNA_ANALYZER_SERIALIZER =
            SERIALIZERS.register("dna_analyzer", DNAAnalyzerRecipe.Serializer::new);
    public static final RegistrySupplier<class_3956<DNAAnalyzerRecipe>> DNA_ANALYZER_RECIPE_TYPE =
            TYPES.register("dna_analyzer", () -> recipeType("dna_analyzer"));

    public static final RegistrySupplier<class_1865<DNAHybridizerRecipe>> DNA_HYBRIDIZER_SERIALIZER =
            SERIALIZERS.register("dna_hybridizer", DNAHybridizerRecipe.Serializer::new);
    public static final RegistrySupplier<class_3956<DNAHybridizerRecipe>> DNA_HYBRIDIZER_RECIPE_TYPE =
            TYPES.register("dna_hybridizer", () -> recipeType("dna_hybridizer"));

    public static final RegistrySupplier<class_1865<EmbryonicMachineRecipe>> EMBRYONIC_MACHINE_SERIALIZER =
            SERIALIZERS.register("embryonic_machine", EmbryonicMachineRecipe.Serializer::new);
    public static final RegistrySupplier<class_3956<EmbryonicMachineRecipe>> EMBRYONIC_MACHINE_RECIPE_TYPE =
            TYPES.register("embryonic_machine", () -> recipeType("embryonic_machine"));

    public static final RegistrySupplier<class_1865<EmbryoCalcificationMachineRecipe>> EMBRYO_CALCIFICATION_MACHINE_SERIALIZER =
            SERIALIZERS.register("embryo_calcification_machine", EmbryoCalcificationMachineRecipe.Serializer::new);
    public static final RegistrySupplier<class_3956<EmbryoCalcificationMachineRecipe>> EMBRYO_CALCIFICATION_MACHINE_RECIPE_TYPE =
            TYPES.register("embryo_calcification_machine", () -> recipeType("embryo_calcification_machine"));

    public static final RegistrySupplier<class_1865<FossilCleanerRecipe>> FOSSIL_CLEANER_SERIALIZER =
            SERIALIZERS.register("fossil_cleaner", FossilCleanerRecipe.Serializer::new);
    public static final RegistrySupplier<class_3956<FossilCleanerRecipe>> FOSSIL_CLEANER_RECIPE_TYPE =
            TYPES.register("fossil_cleaner", () -> recipeType("fossil_cleaner"));

    public static final RegistrySupplier<class_1865<FossilGrinderRecipe>> FOSSIL_GRINDER_SERIALIZER =
            SERIALIZERS.register("fossil_grinder", FossilGrinderRecipe.Serializer::new);
    public static final RegistrySupplier<class_3956<FossilGrinderRecipe>> FOSSIL_GRINDER_RECIPE_TYPE =
            TYPES.register("fossil_grinder", () -> recipeType("fossil_grinder"));

    /**
     * A new machine needs another pair like this, with the same name in both register calls and in
     * recipeType.
     */
    public static final RegistrySupplier<class_1865<IncubatorRecipe>> INCUBATOR_SERIALIZER =
            SERIALIZERS.register("incubator", IncubatorRecipe.Serializer::new);
    public static final RegistrySupplier<class_3956<IncubatorRecipe>> INCUBATOR_RECIPE_TYPE =
            TYPES.register("incubator", () -> recipeType("incubator"));

    // A recipe type is only a marker; the name shows up when it is printed.
    private static <T extends class_1860<?>> class_3956<T> recipeType(String name) {
        // equals and hashCode are not overridden, so two calls with the same name give two unequal
        // types.
        return new class_3956<T>() {
            @Override
            public String toString() {
                // Only toString is overridden; it returns Constants.rl(name) as text, so a printed
                // type shows its name and not an object hash.
                return Constants.rl(name).toString();
            }
        };
    }

    /**
     * Must run once during mod setup, before any supplier here is read.
     */
    public static void register() {
        SERIALIZERS.register();
        TYPES.register();
    }
}
