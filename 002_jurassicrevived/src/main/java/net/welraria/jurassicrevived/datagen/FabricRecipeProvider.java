/*
 * Builds the machine recipes as data objects and hands each one to the exporter under an id made
 * by Constants.rl from a registry path and a suffix naming the machine. method_10419 first writes
 * the fossil cleaning recipes, then walks SPECIES and emits each species' chain, and last writes
 * the amber, frog and hybrid recipes, which stand alone. SPECIES holds suppliers rather than
 * items, so the registered objects are fetched only when generation runs. The private helpers
 * share the plumbing: inputs builds slot-ordered ingredient lists, name and id read registry keys,
 * and accept sends a recipe on.
 */
package net.welraria.jurassicrevived.datagen;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.datagen.custom.EmbryonicMachineRecipeBuilder;
import net.welraria.jurassicrevived.item.ModItems;
import net.welraria.jurassicrevived.recipe.DNAAnalyzerRecipe;
import net.welraria.jurassicrevived.recipe.DNAExtractorRecipe;
import net.welraria.jurassicrevived.recipe.DNAHybridizerRecipe;
import net.welraria.jurassicrevived.recipe.EmbryoCalcificationMachineRecipe;
import net.welraria.jurassicrevived.recipe.FossilCleanerRecipe;
import net.welraria.jurassicrevived.recipe.FossilGrinderRecipe;
import net.welraria.jurassicrevived.recipe.IncubatorRecipe;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_2371;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_8790;

/**
 * Writes the recipes every machine runs on, one family per recipe type, through each recipe's own
 * codec. The families chain the way the items do: fossil blocks are cleaned into skull fossils,
 * skull fossils are ground into tissue, tissue (or a mosquito in amber) is extracted into DNA,
 * frog material is analyzed into frog DNA, DNA is hybridized, DNA is put into a syringe, the
 * syringe and an egg are calcified into the species' egg, and the egg is incubated.
 */
public class FabricRecipeProvider extends net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider {
    /**
     * Every species with tissue, DNA, a syringe and eggs, in the order ModItemTagProvider lists
     * them. The last field is the skull fossil, or null for the three hybrids, which are made in
     * the hybridizer and have no fossil.
     */
    private static final List<Species> SPECIES = List.of(
            new Species(ModItems.APATOSAURUS_TISSUE, ModItems.APATOSAURUS_DNA, ModItems.APATOSAURUS_SYRINGE, ModBlocks.APATOSAURUS_EGG, ModBlocks.INCUBATED_APATOSAURUS_EGG, ModItems.APATOSAURUS_SKULL_FOSSIL),
            new Species(ModItems.ALBERTOSAURUS_TISSUE, ModItems.ALBERTOSAURUS_DNA, ModItems.ALBERTOSAURUS_SYRINGE, ModBlocks.ALBERTOSAURUS_EGG, ModBlocks.INCUBATED_ALBERTOSAURUS_EGG, ModItems.ALBERTOSAURUS_SKULL_FOSSIL),
            new Species(ModItems.BRACHIOSAURUS_TISSUE, ModItems.BRACHIOSAURUS_DNA, ModItems.BRACHIOSAURUS_SYRINGE, ModBlocks.BRACHIOSAURUS_EGG, ModBlocks.INCUBATED_BRACHIOSAURUS_EGG, ModItems.BRACHIOSAURUS_SKULL_FOSSIL),
            new Species(ModItems.CERATOSAURUS_TISSUE, ModItems.CERATOSAURUS_DNA, ModItems.CERATOSAURUS_SYRINGE, ModBlocks.CERATOSAURUS_EGG, ModBlocks.INCUBATED_CERATOSAURUS_EGG, ModItems.CERATOSAURUS_SKULL_FOSSIL),
            new Species(ModItems.COMPSOGNATHUS_TISSUE, ModItems.COMPSOGNATHUS_DNA, ModItems.COMPSOGNATHUS_SYRINGE, ModBlocks.COMPSOGNATHUS_EGG, ModBlocks.INCUBATED_COMPSOGNATHUS_EGG, ModItems.COMPSOGNATHUS_SKULL_FOSSIL),
            new Species(ModItems.DILOPHOSAURUS_TISSUE, ModItems.DILOPHOSAURUS_DNA, ModItems.DILOPHOSAURUS_SYRINGE, ModBlocks.DILOPHOSAURUS_EGG, ModBlocks.INCUBATED_DILOPHOSAURUS_EGG, ModItems.DILOPHOSAURUS_SKULL_FOSSIL),
            new Species(ModItems.DIPLODOCUS_TISSUE, ModItems.DIPLODOCUS_DNA, ModItems.DIPLODOCUS_SYRINGE, ModBlocks.DIPLODOCUS_EGG, ModBlocks.INCUBATED_DIPLODOCUS_EGG, ModItems.DIPLODOCUS_SKULL_FOSSIL),
            new Species(ModItems.GALLIMIMUS_TISSUE, ModItems.GALLIMIMUS_DNA, ModItems.GALLIMIMUS_SYRINGE, ModBlocks.GALLIMIMUS_EGG, ModBlocks.INCUBATED_GALLIMIMUS_EGG, ModItems.GALLIMIMUS_SKULL_FOSSIL),
            new Species(ModItems.INDOMINUS_REX_TISSUE, ModItems.INDOMINUS_REX_DNA, ModItems.INDOMINUS_REX_SYRINGE, ModBlocks.INDOMINUS_REX_EGG, ModBlocks.INCUBATED_INDOMINUS_REX_EGG, null),
            new Species(ModItems.OURANOSAURUS_TISSUE, ModItems.OURANOSAURUS_DNA, ModItems.OURANOSAURUS_SYRINGE, ModBlocks.OURANOSAURUS_EGG, ModBlocks.INCUBATED_OURANOSAURUS_EGG, ModItems.OURANOSAURUS_SKULL_FOSSIL),
            new Species(ModItems.PARASAUROLOPHUS_TISSUE, ModItems.PARASAUROLOPHUS_DNA, ModItems.PARASAUROLOPHUS_SYRINGE, ModBlocks.PARASAUROLOPHUS_EGG, ModBlocks.INCUBATED_PARASAUROLOPHUS_EGG, ModItems.PARASAUROLOPHUS_SKULL_FOSSIL),
            new Species(ModItems.SPINOSAURUS_TISSUE, ModItems.SPINOSAURUS_DNA, ModItems.SPINOSAURUS_SYRINGE, ModBlocks.SPINOSAURUS_EGG, ModBlocks.INCUBATED_SPINOSAURUS_EGG, ModItems.SPINOSAURUS_SKULL_FOSSIL),
            new Species(ModItems.TRICERATOPS_TISSUE, ModItems.TRICERATOPS_DNA, ModItems.TRICERATOPS_SYRINGE, ModBlocks.TRICERATOPS_EGG, ModBlocks.INCUBATED_TRICERATOPS_EGG, ModItems.TRICERATOPS_SKULL_FOSSIL),
            new Species(ModItems.TYRANNOSAURUS_REX_TISSUE, ModItems.TYRANNOSAURUS_REX_DNA, ModItems.TYRANNOSAURUS_REX_SYRINGE, ModBlocks.TYRANNOSAURUS_REX_EGG, ModBlocks.INCUBATED_TYRANNOSAURUS_REX_EGG, ModItems.TYRANNOSAURUS_REX_SKULL_FOSSIL),
            new Species(ModItems.VELOCIRAPTOR_TISSUE, ModItems.VELOCIRAPTOR_DNA, ModItems.VELOCIRAPTOR_SYRINGE, ModBlocks.VELOCIRAPTOR_EGG, ModBlocks.INCUBATED_VELOCIRAPTOR_EGG, ModItems.VELOCIRAPTOR_SKULL_FOSSIL),
            new Species(ModItems.BARYONYX_TISSUE, ModItems.BARYONYX_DNA, ModItems.BARYONYX_SYRINGE, ModBlocks.BARYONYX_EGG, ModBlocks.INCUBATED_BARYONYX_EGG, ModItems.BARYONYX_SKULL_FOSSIL),
            new Species(ModItems.CARNOTAURUS_TISSUE, ModItems.CARNOTAURUS_DNA, ModItems.CARNOTAURUS_SYRINGE, ModBlocks.CARNOTAURUS_EGG, ModBlocks.INCUBATED_CARNOTAURUS_EGG, ModItems.CARNOTAURUS_SKULL_FOSSIL),
            new Species(ModItems.CONCAVENATOR_TISSUE, ModItems.CONCAVENATOR_DNA, ModItems.CONCAVENATOR_SYRINGE, ModBlocks.CONCAVENATOR_EGG, ModBlocks.INCUBATED_CONCAVENATOR_EGG, ModItems.CONCAVENATOR_SKULL_FOSSIL),
            new Species(ModItems.DEINONYCHUS_TISSUE, ModItems.DEINONYCHUS_DNA, ModItems.DEINONYCHUS_SYRINGE, ModBlocks.DEINONYCHUS_EGG, ModBlocks.INCUBATED_DEINONYCHUS_EGG, ModItems.DEINONYCHUS_SKULL_FOSSIL),
            new Species(ModItems.EDMONTOSAURUS_TISSUE, ModItems.EDMONTOSAURUS_DNA, ModItems.EDMONTOSAURUS_SYRINGE, ModBlocks.EDMONTOSAURUS_EGG, ModBlocks.INCUBATED_EDMONTOSAURUS_EGG, ModItems.EDMONTOSAURUS_SKULL_FOSSIL),
            new Species(ModItems.GIGANOTOSAURUS_TISSUE, ModItems.GIGANOTOSAURUS_DNA, ModItems.GIGANOTOSAURUS_SYRINGE, ModBlocks.GIGANOTOSAURUS_EGG, ModBlocks.INCUBATED_GIGANOTOSAURUS_EGG, ModItems.GIGANOTOSAURUS_SKULL_FOSSIL),
            new Species(ModItems.GUANLONG_TISSUE, ModItems.GUANLONG_DNA, ModItems.GUANLONG_SYRINGE, ModBlocks.GUANLONG_EGG, ModBlocks.INCUBATED_GUANLONG_EGG, ModItems.GUANLONG_SKULL_FOSSIL),
            new Species(ModItems.HERRERASAURUS_TISSUE, ModItems.HERRERASAURUS_DNA, ModItems.HERRERASAURUS_SYRINGE, ModBlocks.HERRERASAURUS_EGG, ModBlocks.INCUBATED_HERRERASAURUS_EGG, ModItems.HERRERASAURUS_SKULL_FOSSIL),
            new Species(ModItems.MAJUNGASAURUS_TISSUE, ModItems.MAJUNGASAURUS_DNA, ModItems.MAJUNGASAURUS_SYRINGE, ModBlocks.MAJUNGASAURUS_EGG, ModBlocks.INCUBATED_MAJUNGASAURUS_EGG, ModItems.MAJUNGASAURUS_SKULL_FOSSIL),
            new Species(ModItems.PROCOMPSOGNATHUS_TISSUE, ModItems.PROCOMPSOGNATHUS_DNA, ModItems.PROCOMPSOGNATHUS_SYRINGE, ModBlocks.PROCOMPSOGNATHUS_EGG, ModBlocks.INCUBATED_PROCOMPSOGNATHUS_EGG, ModItems.PROCOMPSOGNATHUS_SKULL_FOSSIL),
            new Species(ModItems.PROTOCERATOPS_TISSUE, ModItems.PROTOCERATOPS_DNA, ModItems.PROTOCERATOPS_SYRINGE, ModBlocks.PROTOCERATOPS_EGG, ModBlocks.INCUBATED_PROTOCERATOPS_EGG, ModItems.PROTOCERATOPS_SKULL_FOSSIL),
            new Species(ModItems.RUGOPS_TISSUE, ModItems.RUGOPS_DNA, ModItems.RUGOPS_SYRINGE, ModBlocks.RUGOPS_EGG, ModBlocks.INCUBATED_RUGOPS_EGG, ModItems.RUGOPS_SKULL_FOSSIL),
            new Species(ModItems.SHANTUNGOSAURUS_TISSUE, ModItems.SHANTUNGOSAURUS_DNA, ModItems.SHANTUNGOSAURUS_SYRINGE, ModBlocks.SHANTUNGOSAURUS_EGG, ModBlocks.INCUBATED_SHANTUNGOSAURUS_EGG, ModItems.SHANTUNGOSAURUS_SKULL_FOSSIL),
            new Species(ModItems.STEGOSAURUS_TISSUE, ModItems.STEGOSAURUS_DNA, ModItems.STEGOSAURUS_SYRINGE, ModBlocks.STEGOSAURUS_EGG, ModBlocks.INCUBATED_STEGOSAURUS_EGG, ModItems.STEGOSAURUS_SKULL_FOSSIL),
            new Species(ModItems.STYRACOSAURUS_TISSUE, ModItems.STYRACOSAURUS_DNA, ModItems.STYRACOSAURUS_SYRINGE, ModBlocks.STYRACOSAURUS_EGG, ModBlocks.INCUBATED_STYRACOSAURUS_EGG, ModItems.STYRACOSAURUS_SKULL_FOSSIL),
            new Species(ModItems.THERIZINOSAURUS_TISSUE, ModItems.THERIZINOSAURUS_DNA, ModItems.THERIZINOSAURUS_SYRINGE, ModBlocks.THERIZINOSAURUS_EGG, ModBlocks.INCUBATED_THERIZINOSAURUS_EGG, ModItems.THERIZINOSAURUS_SKULL_FOSSIL),
            new Species(ModItems.DISTORTUS_REX_TISSUE, ModItems.DISTORTUS_REX_DNA, ModItems.DISTORTUS_REX_SYRINGE, ModBlocks.DISTORTUS_REX_EGG, ModBlocks.INCUBATED_DISTORTUS_REX_EGG, null),
            new Species(ModItems.ALLOSAURUS_TISSUE, ModItems.ALLOSAURUS_DNA, ModItems.ALLOSAURUS_SYRINGE, ModBlocks.ALLOSAURUS_EGG, ModBlocks.INCUBATED_ALLOSAURUS_EGG, ModItems.ALLOSAURUS_SKULL_FOSSIL),
            new Species(ModItems.ALVAREZSAURUS_TISSUE, ModItems.ALVAREZSAURUS_DNA, ModItems.ALVAREZSAURUS_SYRINGE, ModBlocks.ALVAREZSAURUS_EGG, ModBlocks.INCUBATED_ALVAREZSAURUS_EGG, ModItems.ALVAREZSAURUS_SKULL_FOSSIL),
            new Species(ModItems.ANKYLOSAURUS_TISSUE, ModItems.ANKYLOSAURUS_DNA, ModItems.ANKYLOSAURUS_SYRINGE, ModBlocks.ANKYLOSAURUS_EGG, ModBlocks.INCUBATED_ANKYLOSAURUS_EGG, ModItems.ANKYLOSAURUS_SKULL_FOSSIL),
            new Species(ModItems.ARAMBOURGIANIA_TISSUE, ModItems.ARAMBOURGIANIA_DNA, ModItems.ARAMBOURGIANIA_SYRINGE, ModBlocks.ARAMBOURGIANIA_EGG, ModBlocks.INCUBATED_ARAMBOURGIANIA_EGG, ModItems.ARAMBOURGIANIA_SKULL_FOSSIL),
            new Species(ModItems.CARCHARODONTOSAURUS_TISSUE, ModItems.CARCHARODONTOSAURUS_DNA, ModItems.CARCHARODONTOSAURUS_SYRINGE, ModBlocks.CARCHARODONTOSAURUS_EGG, ModBlocks.INCUBATED_CARCHARODONTOSAURUS_EGG, ModItems.CARCHARODONTOSAURUS_SKULL_FOSSIL),
            new Species(ModItems.CEARADACTYLUS_TISSUE, ModItems.CEARADACTYLUS_DNA, ModItems.CEARADACTYLUS_SYRINGE, ModBlocks.CEARADACTYLUS_EGG, ModBlocks.INCUBATED_CEARADACTYLUS_EGG, ModItems.CEARADACTYLUS_SKULL_FOSSIL),
            new Species(ModItems.CHASMOSAURUS_TISSUE, ModItems.CHASMOSAURUS_DNA, ModItems.CHASMOSAURUS_SYRINGE, ModBlocks.CHASMOSAURUS_EGG, ModBlocks.INCUBATED_CHASMOSAURUS_EGG, ModItems.CHASMOSAURUS_SKULL_FOSSIL),
            new Species(ModItems.COELOPHYSIS_TISSUE, ModItems.COELOPHYSIS_DNA, ModItems.COELOPHYSIS_SYRINGE, ModBlocks.COELOPHYSIS_EGG, ModBlocks.INCUBATED_COELOPHYSIS_EGG, ModItems.COELOPHYSIS_SKULL_FOSSIL),
            new Species(ModItems.COELURUS_TISSUE, ModItems.COELURUS_DNA, ModItems.COELURUS_SYRINGE, ModBlocks.COELURUS_EGG, ModBlocks.INCUBATED_COELURUS_EGG, ModItems.COELURUS_SKULL_FOSSIL),
            new Species(ModItems.CORYTHOSAURUS_TISSUE, ModItems.CORYTHOSAURUS_DNA, ModItems.CORYTHOSAURUS_SYRINGE, ModBlocks.CORYTHOSAURUS_EGG, ModBlocks.INCUBATED_CORYTHOSAURUS_EGG, ModItems.CORYTHOSAURUS_SKULL_FOSSIL),
            new Species(ModItems.DIMORPHODON_TISSUE, ModItems.DIMORPHODON_DNA, ModItems.DIMORPHODON_SYRINGE, ModBlocks.DIMORPHODON_EGG, ModBlocks.INCUBATED_DIMORPHODON_EGG, ModItems.DIMORPHODON_SKULL_FOSSIL),
            new Species(ModItems.DRYOSAURUS_TISSUE, ModItems.DRYOSAURUS_DNA, ModItems.DRYOSAURUS_SYRINGE, ModBlocks.DRYOSAURUS_EGG, ModBlocks.INCUBATED_DRYOSAURUS_EGG, ModItems.DRYOSAURUS_SKULL_FOSSIL),
            new Species(ModItems.GEOSTERNBERGIA_TISSUE, ModItems.GEOSTERNBERGIA_DNA, ModItems.GEOSTERNBERGIA_SYRINGE, ModBlocks.GEOSTERNBERGIA_EGG, ModBlocks.INCUBATED_GEOSTERNBERGIA_EGG, ModItems.GEOSTERNBERGIA_SKULL_FOSSIL),
            new Species(ModItems.GUIDRACO_TISSUE, ModItems.GUIDRACO_DNA, ModItems.GUIDRACO_SYRINGE, ModBlocks.GUIDRACO_EGG, ModBlocks.INCUBATED_GUIDRACO_EGG, ModItems.GUIDRACO_SKULL_FOSSIL),
            new Species(ModItems.HADROSAURUS_TISSUE, ModItems.HADROSAURUS_DNA, ModItems.HADROSAURUS_SYRINGE, ModBlocks.HADROSAURUS_EGG, ModBlocks.INCUBATED_HADROSAURUS_EGG, ModItems.HADROSAURUS_SKULL_FOSSIL),
            new Species(ModItems.HYPSILOPHODON_TISSUE, ModItems.HYPSILOPHODON_DNA, ModItems.HYPSILOPHODON_SYRINGE, ModBlocks.HYPSILOPHODON_EGG, ModBlocks.INCUBATED_HYPSILOPHODON_EGG, ModItems.HYPSILOPHODON_SKULL_FOSSIL),
            new Species(ModItems.INDORAPTOR_TISSUE, ModItems.INDORAPTOR_DNA, ModItems.INDORAPTOR_SYRINGE, ModBlocks.INDORAPTOR_EGG, ModBlocks.INCUBATED_INDORAPTOR_EGG, null),
            new Species(ModItems.INOSTRANCEVIA_TISSUE, ModItems.INOSTRANCEVIA_DNA, ModItems.INOSTRANCEVIA_SYRINGE, ModBlocks.INOSTRANCEVIA_EGG, ModBlocks.INCUBATED_INOSTRANCEVIA_EGG, ModItems.INOSTRANCEVIA_SKULL_FOSSIL),
            new Species(ModItems.LAMBEOSAURUS_TISSUE, ModItems.LAMBEOSAURUS_DNA, ModItems.LAMBEOSAURUS_SYRINGE, ModBlocks.LAMBEOSAURUS_EGG, ModBlocks.INCUBATED_LAMBEOSAURUS_EGG, ModItems.LAMBEOSAURUS_SKULL_FOSSIL),
            new Species(ModItems.LUDODACTYLUS_TISSUE, ModItems.LUDODACTYLUS_DNA, ModItems.LUDODACTYLUS_SYRINGE, ModBlocks.LUDODACTYLUS_EGG, ModBlocks.INCUBATED_LUDODACTYLUS_EGG, ModItems.LUDODACTYLUS_SKULL_FOSSIL),
            new Species(ModItems.MAMENCHISAURUS_TISSUE, ModItems.MAMENCHISAURUS_DNA, ModItems.MAMENCHISAURUS_SYRINGE, ModBlocks.MAMENCHISAURUS_EGG, ModBlocks.INCUBATED_MAMENCHISAURUS_EGG, ModItems.MAMENCHISAURUS_SKULL_FOSSIL),
            new Species(ModItems.METRIACANTHOSAURUS_TISSUE, ModItems.METRIACANTHOSAURUS_DNA, ModItems.METRIACANTHOSAURUS_SYRINGE, ModBlocks.METRIACANTHOSAURUS_EGG, ModBlocks.INCUBATED_METRIACANTHOSAURUS_EGG, ModItems.METRIACANTHOSAURUS_SKULL_FOSSIL),
            new Species(ModItems.MOGANOPTERUS_TISSUE, ModItems.MOGANOPTERUS_DNA, ModItems.MOGANOPTERUS_SYRINGE, ModBlocks.MOGANOPTERUS_EGG, ModBlocks.INCUBATED_MOGANOPTERUS_EGG, ModItems.MOGANOPTERUS_SKULL_FOSSIL),
            new Species(ModItems.NYCTOSAURUS_TISSUE, ModItems.NYCTOSAURUS_DNA, ModItems.NYCTOSAURUS_SYRINGE, ModBlocks.NYCTOSAURUS_EGG, ModBlocks.INCUBATED_NYCTOSAURUS_EGG, ModItems.NYCTOSAURUS_SKULL_FOSSIL),
            new Species(ModItems.ORNITHOLESTES_TISSUE, ModItems.ORNITHOLESTES_DNA, ModItems.ORNITHOLESTES_SYRINGE, ModBlocks.ORNITHOLESTES_EGG, ModBlocks.INCUBATED_ORNITHOLESTES_EGG, ModItems.ORNITHOLESTES_SKULL_FOSSIL),
            new Species(ModItems.ORNITHOMIMUS_TISSUE, ModItems.ORNITHOMIMUS_DNA, ModItems.ORNITHOMIMUS_SYRINGE, ModBlocks.ORNITHOMIMUS_EGG, ModBlocks.INCUBATED_ORNITHOMIMUS_EGG, ModItems.ORNITHOMIMUS_SKULL_FOSSIL),
            new Species(ModItems.OVIRAPTOR_TISSUE, ModItems.OVIRAPTOR_DNA, ModItems.OVIRAPTOR_SYRINGE, ModBlocks.OVIRAPTOR_EGG, ModBlocks.INCUBATED_OVIRAPTOR_EGG, ModItems.OVIRAPTOR_SKULL_FOSSIL),
            new Species(ModItems.PACHYCEPHALOSAURUS_TISSUE, ModItems.PACHYCEPHALOSAURUS_DNA, ModItems.PACHYCEPHALOSAURUS_SYRINGE, ModBlocks.PACHYCEPHALOSAURUS_EGG, ModBlocks.INCUBATED_PACHYCEPHALOSAURUS_EGG, ModItems.PACHYCEPHALOSAURUS_SKULL_FOSSIL),
            new Species(ModItems.PROCERATOSAURUS_TISSUE, ModItems.PROCERATOSAURUS_DNA, ModItems.PROCERATOSAURUS_SYRINGE, ModBlocks.PROCERATOSAURUS_EGG, ModBlocks.INCUBATED_PROCERATOSAURUS_EGG, ModItems.PROCERATOSAURUS_SKULL_FOSSIL),
            new Species(ModItems.PTERANODON_TISSUE, ModItems.PTERANODON_DNA, ModItems.PTERANODON_SYRINGE, ModBlocks.PTERANODON_EGG, ModBlocks.INCUBATED_PTERANODON_EGG, ModItems.PTERANODON_SKULL_FOSSIL),
            new Species(ModItems.PTERODAUSTRO_TISSUE, ModItems.PTERODAUSTRO_DNA, ModItems.PTERODAUSTRO_SYRINGE, ModBlocks.PTERODAUSTRO_EGG, ModBlocks.INCUBATED_PTERODAUSTRO_EGG, ModItems.PTERODAUSTRO_SKULL_FOSSIL),
            new Species(ModItems.QUETZALCOATLUS_TISSUE, ModItems.QUETZALCOATLUS_DNA, ModItems.QUETZALCOATLUS_SYRINGE, ModBlocks.QUETZALCOATLUS_EGG, ModBlocks.INCUBATED_QUETZALCOATLUS_EGG, ModItems.QUETZALCOATLUS_SKULL_FOSSIL),
            new Species(ModItems.RAJASAURUS_TISSUE, ModItems.RAJASAURUS_DNA, ModItems.RAJASAURUS_SYRINGE, ModBlocks.RAJASAURUS_EGG, ModBlocks.INCUBATED_RAJASAURUS_EGG, ModItems.RAJASAURUS_SKULL_FOSSIL),
            new Species(ModItems.SEGISAURUS_TISSUE, ModItems.SEGISAURUS_DNA, ModItems.SEGISAURUS_SYRINGE, ModBlocks.SEGISAURUS_EGG, ModBlocks.INCUBATED_SEGISAURUS_EGG, ModItems.SEGISAURUS_SKULL_FOSSIL),
            new Species(ModItems.TAPEJARA_TISSUE, ModItems.TAPEJARA_DNA, ModItems.TAPEJARA_SYRINGE, ModBlocks.TAPEJARA_EGG, ModBlocks.INCUBATED_TAPEJARA_EGG, ModItems.TAPEJARA_SKULL_FOSSIL),
            new Species(ModItems.TITANOSAURUS_TISSUE, ModItems.TITANOSAURUS_DNA, ModItems.TITANOSAURUS_SYRINGE, ModBlocks.TITANOSAURUS_EGG, ModBlocks.INCUBATED_TITANOSAURUS_EGG, ModItems.TITANOSAURUS_SKULL_FOSSIL),
            new Species(ModItems.TROODON_TISSUE, ModItems.TROODON_DNA, ModItems.TROODON_SYRINGE, ModBlocks.TROODON_EGG, ModBlocks.INCUBATED_TROODON_EGG, ModItems.TROODON_SKULL_FOSSIL),
            new Species(ModItems.TROPEOGNATHUS_TISSUE, ModItems.TROPEOGNATHUS_DNA, ModItems.TROPEOGNATHUS_SYRINGE, ModBlocks.TROPEOGNATHUS_EGG, ModBlocks.INCUBATED_TROPEOGNATHUS_EGG, ModItems.TROPEOGNATHUS_SKULL_FOSSIL),
            new Species(ModItems.TUPUXUARA_TISSUE, ModItems.TUPUXUARA_DNA, ModItems.TUPUXUARA_SYRINGE, ModBlocks.TUPUXUARA_EGG, ModBlocks.INCUBATED_TUPUXUARA_EGG, ModItems.TUPUXUARA_SKULL_FOSSIL),
            new Species(ModItems.UTAHRAPTOR_TISSUE, ModItems.UTAHRAPTOR_DNA, ModItems.UTAHRAPTOR_SYRINGE, ModBlocks.UTAHRAPTOR_EGG, ModBlocks.INCUBATED_UTAHRAPTOR_EGG, ModItems.UTAHRAPTOR_SKULL_FOSSIL),
            new Species(ModItems.ZHENYUANOPTERUS_TISSUE, ModItems.ZHENYUANOPTERUS_DNA, ModItems.ZHENYUANOPTERUS_SYRINGE, ModBlocks.ZHENYUANOPTERUS_EGG, ModBlocks.INCUBATED_ZHENYUANOPTERUS_EGG, ModItems.ZHENYUANOPTERUS_SKULL_FOSSIL),
            new Species(ModItems.ACHILLOBATOR_TISSUE, ModItems.ACHILLOBATOR_DNA, ModItems.ACHILLOBATOR_SYRINGE, ModBlocks.ACHILLOBATOR_EGG, ModBlocks.INCUBATED_ACHILLOBATOR_EGG, ModItems.ACHILLOBATOR_SKULL_FOSSIL),
            new Species(ModItems.SUCHOMIMUS_TISSUE, ModItems.SUCHOMIMUS_DNA, ModItems.SUCHOMIMUS_SYRINGE, ModBlocks.SUCHOMIMUS_EGG, ModBlocks.INCUBATED_SUCHOMIMUS_EGG, ModItems.SUCHOMIMUS_SKULL_FOSSIL),
            new Species(ModItems.MUSSASAURUS_TISSUE, ModItems.MUSSASAURUS_DNA, ModItems.MUSSASAURUS_SYRINGE, ModBlocks.MUSSASAURUS_EGG, ModBlocks.INCUBATED_MUSSASAURUS_EGG, ModItems.MUSSASAURUS_SKULL_FOSSIL),
            new Species(ModItems.THESCELOSAURUS_TISSUE, ModItems.THESCELOSAURUS_DNA, ModItems.THESCELOSAURUS_SYRINGE, ModBlocks.THESCELOSAURUS_EGG, ModBlocks.INCUBATED_THESCELOSAURUS_EGG, ModItems.THESCELOSAURUS_SKULL_FOSSIL),
            new Species(ModItems.CHILESAURUS_TISSUE, ModItems.CHILESAURUS_DNA, ModItems.CHILESAURUS_SYRINGE, ModBlocks.CHILESAURUS_EGG, ModBlocks.INCUBATED_CHILESAURUS_EGG, ModItems.CHILESAURUS_SKULL_FOSSIL)
    );

    // ---- CONSTRUCTOR helpers

    public FabricRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        // The registries future goes straight to the parent; nothing in this class reads the
        // lookup itself.
        super(output, registriesFuture);
    }

    // ---- OVERRIDE helpers

    @Override
    public void method_10419(class_8790 exporter) {
        // Fossil cleaning depends on no species, so it is written once before the loop.
        fossilCleaning(exporter);
        // A species with a skull fossil yields five recipes here: grinder, extractor, embryonic
        // machine, calcification and incubator. The three hybrids have a null fossil and yield
        // only the last four; their DNA also has hybridizer recipes further down.
        for (Species species : SPECIES) {
            // Without this check, calling get on a hybrid's null skullFossil would throw.
            if (species.skullFossil() != null) {
                // Fossil grinder: the skull fossil gives the species' tissue.
                class_1792 tissue = species.tissue().get();
                // The id is the tissue's registry path plus _from_fossil_grinding, so renaming the
                // item renames the recipe. The input is the skull fossil alone and the result is a
                // single tissue.
                accept(exporter, name(tissue) + "_from_fossil_grinding",
                        new FossilGrinderRecipe(inputs(species.skullFossil().get()), new class_1799(tissue), Map.of()));
            }

            // DNA extractor: a test tube and the tissue give the species' DNA, in either slot.
            class_1792 dna = species.dna().get();
            // The id comes from the DNA item's path. The inputs are a two-entry list, test tube
            // first and tissue second. The result is one DNA, and the map is empty, unlike the
            // weights map the amber recipe passes.
            accept(exporter, name(dna) + "_from_dna_extracting",
                    new DNAExtractorRecipe(Constants.rl("dna_extractor"), inputs(ModItems.TEST_TUBE.get(), species.tissue().get()), new class_1799(dna), Map.of()));

            // Embryonic machine: an empty syringe, the DNA and frog DNA (by slot) fill the
            // species' syringe. The builder names it <syringe>_from_embryonic_machining.
            new EmbryonicMachineRecipeBuilder(ModItems.SYRINGE.get(), dna, ModItems.FROG_DNA.get(), species.syringe().get(), 1)
                    .unlockedBy(method_32807(dna), method_10426(dna))
                    .save(exporter);

            // Embryo calcification machine: the syringe and a chicken egg give the species' egg.
            class_1792 egg = species.egg().get().method_8389();
            // The egg field is a block, so method_8389 gives its block item. That item is both
            // this result and the incubator's input below, which links the two machines. The first
            // input is the syringe that the embryonic machine builder above produces.
            accept(exporter, name(egg) + "_from_embryo_calcification_machining",
                    new EmbryoCalcificationMachineRecipe(Constants.rl("embryo_calcification_machine"), inputs(species.syringe().get(), class_1802.field_8803), new class_1799(egg)));

            // Incubator: the egg becomes the incubated egg, which hatches quickly.
            class_1792 incubated = species.incubatedEgg().get().method_8389();
            // incubatedEgg is also a block, and its item is the result. The id comes from that
            // item's path plus _from_incubating, and the input is the egg item produced just
            // above.
            accept(exporter, name(incubated) + "_from_incubating",
                    new IncubatorRecipe(inputs(egg), new class_1799(incubated)));
        }
        // Amber extraction, frog analysis and hybridization are not tied to one species, so each
        // runs once after the loop and writes a fixed set: one, one and three recipes.
        amberExtraction(exporter);
        frogAnalysis(exporter);
        // Each recipe goes to the exporter on its own, so this order only sets the order in which
        // they are handed over.
        hybridization(exporter);
    }

    // ---- RECIPE helpers

    /**
     * Both fossil blocks are cleaned. The cleaner hands out a random member of the fossils tag, so
     * the result here is only shown, or given when the tag is empty: crushed fossil, for a fossil
     * too worn to tell.
     */
    private static void fossilCleaning(class_8790 exporter) {
        // Each fossil block is used through its block item, both as the single input ingredient
        // and, through its registry path, in the id skull_fossil_from_<path>_cleaning.
        for (class_2248 block : new class_2248[] {ModBlocks.STONE_FOSSIL.get(), ModBlocks.DEEPSLATE_FOSSIL.get()}) {
            // Both blocks get the same stored result, one crushed fossil, while the id names the
            // skull fossil the machine hands out from the tag.
            accept(exporter, "skull_fossil_from_" + name(block.method_8389()) + "_cleaning",
                    new FossilCleanerRecipe(inputs(block), new class_1799(ModItems.CRUSHED_FOSSIL.get()), Map.of()));
        }
    }

    /**
     * A mosquito in amber gives a random member of the DNA tag. The hybrids' DNA weighs 0, so
     * amber never yields it; the result is what is shown and the count each pick has.
     */
    private static void amberExtraction(class_8790 exporter) {
        // The keys are registry ids, so the map is built from the DNA items' ids rather than from
        // the items. Map.of gives an immutable map and throws if two keys are equal, so these
        // three ids must differ. A DNA item left out of the map gets no weight here; what it gets
        // is up to DNAExtractorRecipe.
        Map<class_2960, Integer> weights = Map.of(
                id(ModItems.INDOMINUS_REX_DNA.get()), 0,
                id(ModItems.INDORAPTOR_DNA.get()), 0,
                id(ModItems.DISTORTUS_REX_DNA.get()), 0);
        // The id is a fixed string, not derived from an item. The inputs are a test tube and the
        // amber, in the same order as the tissue recipes. The shown stack has a count of one, so
        // each pick gives one DNA.
        accept(exporter, "dna_from_mosquito_in_amber_extracting",
                new DNAExtractorRecipe(Constants.rl("dna_extractor"), inputs(ModItems.TEST_TUBE.get(), ModItems.MOSQUITO_IN_AMBER.get()),
                        new class_1799(ModItems.APATOSAURUS_DNA.get()), weights));
    }

    /**
     * The analyzer's only recipe: a test tube and frog material give frog DNA, the hybridizer's
     * catalyst and the embryonic machine's third input.
     */
    private static void frogAnalysis(class_8790 exporter) {
        // Same shape as the extractor recipes: a fixed id, the test tube before the frog material,
        // one frog DNA as the result, and an empty map.
        accept(exporter, "frog_dna_from_dna_analyzing",
                new DNAAnalyzerRecipe(Constants.rl("dna_analyzer"), inputs(ModItems.TEST_TUBE.get(), ModItems.FROG_MATERIAL.get()),
                        new class_1799(ModItems.FROG_DNA.get()), Map.of()));
    }

    /**
     * Each hybrid's DNA from the DNA of its parents, with frog DNA in the catalyst slot. The
     * parents are the plainest reading of the names: Indominus rex from T. rex and Velociraptor,
     * Indoraptor from Indominus rex and Velociraptor, Distortus rex from T. rex and Spinosaurus.
     */
    private static void hybridization(class_8790 exporter) {
        // The order of the parents sets their slots: the first parent goes to index 0 and the
        // second to index 1.
        hybrid(exporter, ModItems.INDOMINUS_REX_DNA.get(), ModItems.TYRANNOSAURUS_REX_DNA.get(), ModItems.VELOCIRAPTOR_DNA.get());
        // Indominus rex DNA is the result of the call above and a parent here; each call writes
        // its own recipe, so the two only meet in play.
        hybrid(exporter, ModItems.INDORAPTOR_DNA.get(), ModItems.INDOMINUS_REX_DNA.get(), ModItems.VELOCIRAPTOR_DNA.get());
        hybrid(exporter, ModItems.DISTORTUS_REX_DNA.get(), ModItems.TYRANNOSAURUS_REX_DNA.get(), ModItems.SPINOSAURUS_DNA.get());
    }

    /**
     * Nine entries: the parents' DNA first, empty entries up to index 7 (empty DNA slots), and
     * frog DNA at index 8, the catalyst slot.
     */
    private static void hybrid(class_8790 exporter, class_1792 result, class_1792... parents) {
        // A fixed-size list of nine empty ingredients. Entries not set below stay empty, and the
        // list cannot grow, so set is the only way to fill it.
        class_2371<class_1856> inputs = class_2371.method_10213(9, class_1856.field_9017);
        // Parent i goes to index i, so two parents fill indices 0 and 1 and leave 2 through 7
        // empty. Callers pass at most eight: a ninth would be replaced by the frog DNA below, and
        // a tenth would fall outside the list.
        for (int i = 0; i < parents.length; i++) inputs.set(i, class_1856.method_8091(parents[i]));
        // Set after the loop, so index 8 holds frog DNA whatever parents are passed.
        inputs.set(8, class_1856.method_8091(ModItems.FROG_DNA.get()));
        // Named from the result's path, so each hybrid DNA item gets its own id.
        accept(exporter, name(result) + "_from_dna_hybridizing",
                new DNAHybridizerRecipe(Constants.rl("dna_hybridizer"), inputs, new class_1799(result)));
    }

    // ---- MODDER helpers

    /**
     * Recipes other than the embryonic ones unlock nothing, so they go out without an advancement.
     */
    private static void accept(class_8790 exporter, String path, class_1860<?> recipe) {
        // Every recipe here except the embryonic ones goes through this one call, so their ids all
        // come from Constants.rl applied to the given path.
        exporter.method_53819(Constants.rl(path), recipe, null);
    }

    /**
     * One single-item ingredient per item, in slot order.
     */
    private static class_2371<class_1856> inputs(class_1935... items) {
        // A growable list, unlike the fixed nine-entry one in hybrid, so any number of items fits;
        // each item becomes an ingredient that matches that item alone.
        class_2371<class_1856> inputs = class_2371.method_10211();
        for (class_1935 item : items) inputs.add(class_1856.method_8091(item));
        return inputs;
    }

    private static class_2960 id(class_1792 item) {
        // The item's key in the built-in item registry; the amber weights map is keyed by it.
        return class_7923.field_41178.method_10221(item);
    }

    private static String name(class_1792 item) {
        // Only the path of that key, without its namespace, so recipe paths read as
        // <path>_from_<machine>.
        return id(item).method_12832();
    }

    /**
     * The holders of one species. The egg fields are the egg blocks; their block items are the
     * recipe items.
     */
    private record Species(Supplier<class_1792> tissue, Supplier<class_1792> dna, Supplier<class_1792> syringe,
                           Supplier<class_2248> egg, Supplier<class_2248> incubatedEgg, Supplier<class_1792> skullFossil) {
    }
}
