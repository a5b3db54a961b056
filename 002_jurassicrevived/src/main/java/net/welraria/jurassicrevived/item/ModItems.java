/*
 * Queues the mod's class_1792 entries on one deferred register and submits the queue in
 * register(). Each public field records a name plus a lambda that builds the object only once the
 * queue is submitted. registerItem makes a class_1792 with an untouched class_1793, the three food
 * entries attach a private class_4174 constant, and spawn eggs bind ModEntities suppliers with two
 * colors. Static initializers run top to bottom, so ITEMS must stay above every field that uses
 * it, and source order is queue order. Calling register() forces class initialization first, so
 * every field queues its entry before submission.
 */
package net.welraria.jurassicrevived.item;

import dev.architectury.core.item.ArchitecturySpawnEggItem;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.minecraft.class_1792;
import net.minecraft.class_4174;
import net.minecraft.class_7924;

/**
 * Every item of the mod that is not a block item (those are registered next to their blocks in
 * ModBlocks). Per-species items come in runs, each sorted by species: skull fossils, fresh skulls,
 * tissue, DNA, syringes and spawn eggs.
 */
public class ModItems {
    /**
     * The namespace is Constants.MOD_ID and the target registry is the key field_41197 of
     * class_7924, so the name "cable" becomes the id MOD_ID:cable. This must be the first static
     * field. registerItem and the direct register calls read ITEMS during class initialization. If
     * a registering field sat above this line, ITEMS would still be null when that field ran, and
     * initialization would fail with an ExceptionInInitializerError wrapping a
     * NullPointerException.
     */
    public static final DeferredRegister<class_1792> ITEMS = DeferredRegister.create(Constants.MOD_ID, class_7924.field_41197);

    /**
     * Built once during class initialization by a fresh class_4175 chain: method_19238 takes the
     * int 8, method_19237 takes the float 0.8F, and method_19242 returns the finished class_4174.
     * Only the MAC_N_CHEESE lambda reads it. That lambda runs when the queue is submitted, after
     * class initialization has finished, so the value is already set when it is read.
     */
    private static final class_4174 MAC_N_CHEESE_FOOD = new class_4174.class_4175().method_19238(8).method_19237(0.8F).method_19242();
    /**
     * Same chain and the same int 8 as MAC_N_CHEESE_FOOD; only the float differs, 0.3F here
     * against 0.8F there. A food entry that passed the wrong constant to method_19265 would still
     * compile and would silently take the other food's values.
     */
    private static final class_4174 WALNUT_PUMPKIN_PIE_FOOD = new class_4174.class_4175().method_19238(8).method_19237(0.3F).method_19242();
    /**
     * Smallest arguments of the three: 2 for method_19238 and 0.1F for method_19237. Each of the
     * three food constants has exactly one reader in this class, and the class is private to it.
     * Editing these numbers therefore changes only what BANANA_NUT_COOKIE receives.
     */
    private static final class_4174 BANANA_NUT_COOKIE_FOOD = new class_4174.class_4175().method_19238(2).method_19237(0.1F).method_19242();

    /**
     * First plain entry: registerItem queues "frog_material" with a factory for a class_1792 whose
     * class_1793 has no setters applied. The string, not the field name, is the registry path.
     * Renaming FROG_MATERIAL only affects Java callers, while changing "frog_material" changes the
     * id, and anything that refers to the entry by that id must change with it.
     */
    public static final RegistrySupplier<class_1792> FROG_MATERIAL = registerItem("frog_material");
    /**
     * Sits outside the per-species DNA run further down, which has no frog entry. It is built
     * exactly like the entries of that run, through registerItem, so only its id sets it apart
     * from them.
     */
    public static final RegistrySupplier<class_1792> FROG_DNA = registerItem("frog_dna");
    /**
     * Gets nothing beyond a fresh class_1793 with no settings, so within this class it differs
     * from CABLE or SYRINGE only by its id.
     */
    public static final RegistrySupplier<class_1792> TEST_TUBE = registerItem("test_tube");
    /**
     * The unprefixed "syringe" id. Each per-species syringe below is registered as
     * "<species>_syringe", so this entry never shares an id with them. Within ModItems no link
     * exists between this entry and those.
     */
    public static final RegistrySupplier<class_1792> SYRINGE = registerItem("syringe");
    public static final RegistrySupplier<class_1792> CRUSHED_FOSSIL = registerItem("crushed_fossil");
    /**
     * An id path may hold several underscores, as "mosquito_in_amber" does, but it must use only
     * the lower-case characters allowed in resource location paths. A capital letter or a space in
     * one of these strings would be rejected when the id is built, not at compile time.
     */
    public static final RegistrySupplier<class_1792> MOSQUITO_IN_AMBER = registerItem("mosquito_in_amber");
    public static final RegistrySupplier<class_1792> FROZEN_LEECH = registerItem("frozen_leech");

    // Parts for building the machines
    public static final RegistrySupplier<class_1792> CABLE = registerItem("cable");
    /**
     * The machine parts use the same helper as the entries above. They are queued in source order,
     * CABLE first and WRENCH last, directly after FROZEN_LEECH.
     */
    public static final RegistrySupplier<class_1792> SCREEN = registerItem("screen");
    public static final RegistrySupplier<class_1792> PROCESSOR = registerItem("processor");
    public static final RegistrySupplier<class_1792> TIRE = registerItem("tire");
    public static final RegistrySupplier<class_1792> CUTTING_BLADES = registerItem("cutting_blades");
    /**
     * Closes the group of parts. registerItem accepts only a name. If this entry ever needs its
     * own class_1793 settings or a subclass, it has to move to a direct ITEMS.register call, the
     * way the food entries below are written.
     */
    public static final RegistrySupplier<class_1792> WRENCH = registerItem("wrench");

    /**
     * Registered directly rather than through registerItem, because registerItem cannot pass a
     * class_1793 carrying food data. The lambda builds a new class_1793, applies method_19265 with
     * MAC_N_CHEESE_FOOD, and hands the result to the class_1792 constructor when the queue is
     * submitted.
     */
    public static final RegistrySupplier<class_1792> MAC_N_CHEESE = ITEMS.register("mac_n_cheese",
            () -> new class_1792(new class_1792.class_1793().method_19265(MAC_N_CHEESE_FOOD)));
    /**
     * Same pattern as MAC_N_CHEESE, reading WALNUT_PUMPKIN_PIE_FOOD. The id and the constant are
     * paired by hand; nothing checks that a food entry uses the constant named after it.
     */
    public static final RegistrySupplier<class_1792> WALNUT_PUMPKIN_PIE = ITEMS.register("walnut_pumpkin_pie",
            () -> new class_1792(new class_1792.class_1793().method_19265(WALNUT_PUMPKIN_PIE_FOOD)));
    /**
     * Last food entry, and the last one before the per-species runs. Adding a food takes two
     * steps: a private constant built with the class_4175 chain next to the others, and a direct
     * ITEMS.register call here that reads it.
     */
    public static final RegistrySupplier<class_1792> BANANA_NUT_COOKIE = ITEMS.register("banana_nut_cookie",
            () -> new class_1792(new class_1792.class_1793().method_19265(BANANA_NUT_COOKIE_FOOD)));

    /**
     * Opens the skull fossil run, 75 entries in alphabetical order by species. The fresh skull,
     * tissue, DNA and syringe runs each have 78 entries; this run lacks distortus_rex,
     * indominus_rex and indoraptor. Nothing here makes the runs match, so a species added to one
     * run has to be added to each of the others by hand.
     */
    public static final RegistrySupplier<class_1792> ACHILLOBATOR_SKULL_FOSSIL = registerItem("achillobator_skull_fossil");
    public static final RegistrySupplier<class_1792> ALBERTOSAURUS_SKULL_FOSSIL = registerItem("albertosaurus_skull_fossil");
    public static final RegistrySupplier<class_1792> ALLOSAURUS_SKULL_FOSSIL = registerItem("allosaurus_skull_fossil");
    public static final RegistrySupplier<class_1792> ALVAREZSAURUS_SKULL_FOSSIL = registerItem("alvarezsaurus_skull_fossil");
    public static final RegistrySupplier<class_1792> ANKYLOSAURUS_SKULL_FOSSIL = registerItem("ankylosaurus_skull_fossil");
    public static final RegistrySupplier<class_1792> APATOSAURUS_SKULL_FOSSIL = registerItem("apatosaurus_skull_fossil");
    public static final RegistrySupplier<class_1792> ARAMBOURGIANIA_SKULL_FOSSIL = registerItem("arambourgiania_skull_fossil");
    public static final RegistrySupplier<class_1792> BARYONYX_SKULL_FOSSIL = registerItem("baryonyx_skull_fossil");
    /**
     * Queue order follows source order. Inserting a species in its alphabetical place only moves
     * where it is queued; it does not change the id of any neighbour, so existing entries are
     * unaffected.
     */
    public static final RegistrySupplier<class_1792> BRACHIOSAURUS_SKULL_FOSSIL = registerItem("brachiosaurus_skull_fossil");
    public static final RegistrySupplier<class_1792> CARCHARODONTOSAURUS_SKULL_FOSSIL = registerItem("carcharodontosaurus_skull_fossil");
    public static final RegistrySupplier<class_1792> CARNOTAURUS_SKULL_FOSSIL = registerItem("carnotaurus_skull_fossil");
    public static final RegistrySupplier<class_1792> CEARADACTYLUS_SKULL_FOSSIL = registerItem("cearadactylus_skull_fossil");
    public static final RegistrySupplier<class_1792> CERATOSAURUS_SKULL_FOSSIL = registerItem("ceratosaurus_skull_fossil");
    public static final RegistrySupplier<class_1792> CHASMOSAURUS_SKULL_FOSSIL = registerItem("chasmosaurus_skull_fossil");
    public static final RegistrySupplier<class_1792> CHILESAURUS_SKULL_FOSSIL = registerItem("chilesaurus_skull_fossil");
    public static final RegistrySupplier<class_1792> COELOPHYSIS_SKULL_FOSSIL = registerItem("coelophysis_skull_fossil");
    public static final RegistrySupplier<class_1792> COELURUS_SKULL_FOSSIL = registerItem("coelurus_skull_fossil");
    /**
     * Field names are checked by the compiler: two fields named COMPSOGNATHUS_SKULL_FOSSIL would
     * not compile. Two fields registering the same string would compile, so duplicate ids have to
     * be caught by reading the strings.
     */
    public static final RegistrySupplier<class_1792> COMPSOGNATHUS_SKULL_FOSSIL = registerItem("compsognathus_skull_fossil");
    public static final RegistrySupplier<class_1792> CONCAVENATOR_SKULL_FOSSIL = registerItem("concavenator_skull_fossil");
    public static final RegistrySupplier<class_1792> CORYTHOSAURUS_SKULL_FOSSIL = registerItem("corythosaurus_skull_fossil");
    public static final RegistrySupplier<class_1792> DEINONYCHUS_SKULL_FOSSIL = registerItem("deinonychus_skull_fossil");
    public static final RegistrySupplier<class_1792> DILOPHOSAURUS_SKULL_FOSSIL = registerItem("dilophosaurus_skull_fossil");
    public static final RegistrySupplier<class_1792> DIMORPHODON_SKULL_FOSSIL = registerItem("dimorphodon_skull_fossil");
    public static final RegistrySupplier<class_1792> DIPLODOCUS_SKULL_FOSSIL = registerItem("diplodocus_skull_fossil");
    /**
     * No distortus_rex skull fossil is registered. The other per-species runs put distortus_rex
     * between diplodocus and dryosaurus, but this run passes straight from DIPLODOCUS to
     * DRYOSAURUS.
     */
    public static final RegistrySupplier<class_1792> DRYOSAURUS_SKULL_FOSSIL = registerItem("dryosaurus_skull_fossil");
    public static final RegistrySupplier<class_1792> EDMONTOSAURUS_SKULL_FOSSIL = registerItem("edmontosaurus_skull_fossil");
    public static final RegistrySupplier<class_1792> GALLIMIMUS_SKULL_FOSSIL = registerItem("gallimimus_skull_fossil");
    public static final RegistrySupplier<class_1792> GEOSTERNBERGIA_SKULL_FOSSIL = registerItem("geosternbergia_skull_fossil");
    public static final RegistrySupplier<class_1792> GIGANOTOSAURUS_SKULL_FOSSIL = registerItem("giganotosaurus_skull_fossil");
    public static final RegistrySupplier<class_1792> GUANLONG_SKULL_FOSSIL = registerItem("guanlong_skull_fossil");
    public static final RegistrySupplier<class_1792> GUIDRACO_SKULL_FOSSIL = registerItem("guidraco_skull_fossil");
    public static final RegistrySupplier<class_1792> HADROSAURUS_SKULL_FOSSIL = registerItem("hadrosaurus_skull_fossil");
    public static final RegistrySupplier<class_1792> HERRERASAURUS_SKULL_FOSSIL = registerItem("herrerasaurus_skull_fossil");
    public static final RegistrySupplier<class_1792> HYPSILOPHODON_SKULL_FOSSIL = registerItem("hypsilophodon_skull_fossil");
    /**
     * In the same way, indominus_rex and indoraptor sit between hypsilophodon and inostrancevia in
     * the later runs but have no skull fossil entry. This run continues directly with
     * INOSTRANCEVIA.
     */
    public static final RegistrySupplier<class_1792> INOSTRANCEVIA_SKULL_FOSSIL = registerItem("inostrancevia_skull_fossil");
    public static final RegistrySupplier<class_1792> LAMBEOSAURUS_SKULL_FOSSIL = registerItem("lambeosaurus_skull_fossil");
    public static final RegistrySupplier<class_1792> LUDODACTYLUS_SKULL_FOSSIL = registerItem("ludodactylus_skull_fossil");
    public static final RegistrySupplier<class_1792> MAJUNGASAURUS_SKULL_FOSSIL = registerItem("majungasaurus_skull_fossil");
    public static final RegistrySupplier<class_1792> MAMENCHISAURUS_SKULL_FOSSIL = registerItem("mamenchisaurus_skull_fossil");
    public static final RegistrySupplier<class_1792> METRIACANTHOSAURUS_SKULL_FOSSIL = registerItem("metriacanthosaurus_skull_fossil");
    public static final RegistrySupplier<class_1792> MOGANOPTERUS_SKULL_FOSSIL = registerItem("moganopterus_skull_fossil");
    public static final RegistrySupplier<class_1792> MUSSASAURUS_SKULL_FOSSIL = registerItem("mussasaurus_skull_fossil");
    public static final RegistrySupplier<class_1792> NYCTOSAURUS_SKULL_FOSSIL = registerItem("nyctosaurus_skull_fossil");
    public static final RegistrySupplier<class_1792> ORNITHOLESTES_SKULL_FOSSIL = registerItem("ornitholestes_skull_fossil");
    public static final RegistrySupplier<class_1792> ORNITHOMIMUS_SKULL_FOSSIL = registerItem("ornithomimus_skull_fossil");
    public static final RegistrySupplier<class_1792> OURANOSAURUS_SKULL_FOSSIL = registerItem("ouranosaurus_skull_fossil");
    public static final RegistrySupplier<class_1792> OVIRAPTOR_SKULL_FOSSIL = registerItem("oviraptor_skull_fossil");
    public static final RegistrySupplier<class_1792> PACHYCEPHALOSAURUS_SKULL_FOSSIL = registerItem("pachycephalosaurus_skull_fossil");
    public static final RegistrySupplier<class_1792> PARASAUROLOPHUS_SKULL_FOSSIL = registerItem("parasaurolophus_skull_fossil");
    public static final RegistrySupplier<class_1792> PROCERATOSAURUS_SKULL_FOSSIL = registerItem("proceratosaurus_skull_fossil");
    /**
     * procompsognathus follows proceratosaurus and shares a long stretch with compsognathus, so a
     * copied line is easy to get half right. A field named for one species holding another's
     * string would compile and register the wrong id, which would then collide with the real one.
     */
    public static final RegistrySupplier<class_1792> PROCOMPSOGNATHUS_SKULL_FOSSIL = registerItem("procompsognathus_skull_fossil");
    public static final RegistrySupplier<class_1792> PROTOCERATOPS_SKULL_FOSSIL = registerItem("protoceratops_skull_fossil");
    public static final RegistrySupplier<class_1792> PTERANODON_SKULL_FOSSIL = registerItem("pteranodon_skull_fossil");
    public static final RegistrySupplier<class_1792> PTERODAUSTRO_SKULL_FOSSIL = registerItem("pterodaustro_skull_fossil");
    public static final RegistrySupplier<class_1792> QUETZALCOATLUS_SKULL_FOSSIL = registerItem("quetzalcoatlus_skull_fossil");
    public static final RegistrySupplier<class_1792> RAJASAURUS_SKULL_FOSSIL = registerItem("rajasaurus_skull_fossil");
    public static final RegistrySupplier<class_1792> RUGOPS_SKULL_FOSSIL = registerItem("rugops_skull_fossil");
    public static final RegistrySupplier<class_1792> SEGISAURUS_SKULL_FOSSIL = registerItem("segisaurus_skull_fossil");
    public static final RegistrySupplier<class_1792> SHANTUNGOSAURUS_SKULL_FOSSIL = registerItem("shantungosaurus_skull_fossil");
    /**
     * Each per-species field pairs an upper-case name with the same text in lower case plus a
     * fixed suffix. Here, SPINOSAURUS_SKULL_FOSSIL pairs with "spinosaurus_skull_fossil". That
     * pairing is only a convention; nothing enforces it.
     */
    public static final RegistrySupplier<class_1792> SPINOSAURUS_SKULL_FOSSIL = registerItem("spinosaurus_skull_fossil");
    public static final RegistrySupplier<class_1792> STEGOSAURUS_SKULL_FOSSIL = registerItem("stegosaurus_skull_fossil");
    public static final RegistrySupplier<class_1792> STYRACOSAURUS_SKULL_FOSSIL = registerItem("styracosaurus_skull_fossil");
    public static final RegistrySupplier<class_1792> SUCHOMIMUS_SKULL_FOSSIL = registerItem("suchomimus_skull_fossil");
    public static final RegistrySupplier<class_1792> TAPEJARA_SKULL_FOSSIL = registerItem("tapejara_skull_fossil");
    public static final RegistrySupplier<class_1792> THERIZINOSAURUS_SKULL_FOSSIL = registerItem("therizinosaurus_skull_fossil");
    public static final RegistrySupplier<class_1792> THESCELOSAURUS_SKULL_FOSSIL = registerItem("thescelosaurus_skull_fossil");
    public static final RegistrySupplier<class_1792> TITANOSAURUS_SKULL_FOSSIL = registerItem("titanosaurus_skull_fossil");
    public static final RegistrySupplier<class_1792> TRICERATOPS_SKULL_FOSSIL = registerItem("triceratops_skull_fossil");
    public static final RegistrySupplier<class_1792> TROODON_SKULL_FOSSIL = registerItem("troodon_skull_fossil");
    public static final RegistrySupplier<class_1792> TROPEOGNATHUS_SKULL_FOSSIL = registerItem("tropeognathus_skull_fossil");
    public static final RegistrySupplier<class_1792> TUPUXUARA_SKULL_FOSSIL = registerItem("tupuxuara_skull_fossil");
    /**
     * tyrannosaurus_rex is a two-word species, so its id has an underscore inside the species
     * part. The species therefore cannot be taken as the text before the first underscore. The
     * same holds for distortus_rex and indominus_rex in the later runs.
     */
    public static final RegistrySupplier<class_1792> TYRANNOSAURUS_REX_SKULL_FOSSIL = registerItem("tyrannosaurus_rex_skull_fossil");
    public static final RegistrySupplier<class_1792> UTAHRAPTOR_SKULL_FOSSIL = registerItem("utahraptor_skull_fossil");
    public static final RegistrySupplier<class_1792> VELOCIRAPTOR_SKULL_FOSSIL = registerItem("velociraptor_skull_fossil");
    /**
     * Closes the fossil run. zhenyuanopterus is the last entry of every per-species run, from the
     * fossils through the spawn eggs.
     */
    public static final RegistrySupplier<class_1792> ZHENYUANOPTERUS_SKULL_FOSSIL = registerItem("zhenyuanopterus_skull_fossil");

    /**
     * Opens the fresh skull run of 78 entries. Its ids wrap the species as
     * "fresh_<species>_skull", while the fossil, tissue, DNA, syringe and spawn egg runs put the
     * species first. Anything that builds one of these ids from a species name needs this run's
     * different shape.
     */
    public static final RegistrySupplier<class_1792> FRESH_ACHILLOBATOR_SKULL = registerItem("fresh_achillobator_skull");
    public static final RegistrySupplier<class_1792> FRESH_ALBERTOSAURUS_SKULL = registerItem("fresh_albertosaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_ALLOSAURUS_SKULL = registerItem("fresh_allosaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_ALVAREZSAURUS_SKULL = registerItem("fresh_alvarezsaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_ANKYLOSAURUS_SKULL = registerItem("fresh_ankylosaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_APATOSAURUS_SKULL = registerItem("fresh_apatosaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_ARAMBOURGIANIA_SKULL = registerItem("fresh_arambourgiania_skull");
    public static final RegistrySupplier<class_1792> FRESH_BARYONYX_SKULL = registerItem("fresh_baryonyx_skull");
    public static final RegistrySupplier<class_1792> FRESH_BRACHIOSAURUS_SKULL = registerItem("fresh_brachiosaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_CARCHARODONTOSAURUS_SKULL = registerItem("fresh_carcharodontosaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_CARNOTAURUS_SKULL = registerItem("fresh_carnotaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_CEARADACTYLUS_SKULL = registerItem("fresh_cearadactylus_skull");
    public static final RegistrySupplier<class_1792> FRESH_CERATOSAURUS_SKULL = registerItem("fresh_ceratosaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_CHASMOSAURUS_SKULL = registerItem("fresh_chasmosaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_CHILESAURUS_SKULL = registerItem("fresh_chilesaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_COELOPHYSIS_SKULL = registerItem("fresh_coelophysis_skull");
    public static final RegistrySupplier<class_1792> FRESH_COELURUS_SKULL = registerItem("fresh_coelurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_COMPSOGNATHUS_SKULL = registerItem("fresh_compsognathus_skull");
    public static final RegistrySupplier<class_1792> FRESH_CONCAVENATOR_SKULL = registerItem("fresh_concavenator_skull");
    public static final RegistrySupplier<class_1792> FRESH_CORYTHOSAURUS_SKULL = registerItem("fresh_corythosaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_DEINONYCHUS_SKULL = registerItem("fresh_deinonychus_skull");
    public static final RegistrySupplier<class_1792> FRESH_DILOPHOSAURUS_SKULL = registerItem("fresh_dilophosaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_DIMORPHODON_SKULL = registerItem("fresh_dimorphodon_skull");
    public static final RegistrySupplier<class_1792> FRESH_DIPLODOCUS_SKULL = registerItem("fresh_diplodocus_skull");
    /**
     * First species in this run with no skull fossil counterpart. distortus_rex also has tissue,
     * DNA, syringe and spawn egg entries, so the fossil is the only per-species entry it lacks.
     */
    public static final RegistrySupplier<class_1792> FRESH_DISTORTUS_REX_SKULL = registerItem("fresh_distortus_rex_skull");
    public static final RegistrySupplier<class_1792> FRESH_DRYOSAURUS_SKULL = registerItem("fresh_dryosaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_EDMONTOSAURUS_SKULL = registerItem("fresh_edmontosaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_GALLIMIMUS_SKULL = registerItem("fresh_gallimimus_skull");
    public static final RegistrySupplier<class_1792> FRESH_GEOSTERNBERGIA_SKULL = registerItem("fresh_geosternbergia_skull");
    public static final RegistrySupplier<class_1792> FRESH_GIGANOTOSAURUS_SKULL = registerItem("fresh_giganotosaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_GUANLONG_SKULL = registerItem("fresh_guanlong_skull");
    public static final RegistrySupplier<class_1792> FRESH_GUIDRACO_SKULL = registerItem("fresh_guidraco_skull");
    public static final RegistrySupplier<class_1792> FRESH_HADROSAURUS_SKULL = registerItem("fresh_hadrosaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_HERRERASAURUS_SKULL = registerItem("fresh_herrerasaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_HYPSILOPHODON_SKULL = registerItem("fresh_hypsilophodon_skull");
    /**
     * indominus_rex and the following indoraptor, like distortus_rex, appear in every per-species
     * run here except the skull fossils.
     */
    public static final RegistrySupplier<class_1792> FRESH_INDOMINUS_REX_SKULL = registerItem("fresh_indominus_rex_skull");
    public static final RegistrySupplier<class_1792> FRESH_INDORAPTOR_SKULL = registerItem("fresh_indoraptor_skull");
    public static final RegistrySupplier<class_1792> FRESH_INOSTRANCEVIA_SKULL = registerItem("fresh_inostrancevia_skull");
    public static final RegistrySupplier<class_1792> FRESH_LAMBEOSAURUS_SKULL = registerItem("fresh_lambeosaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_LUDODACTYLUS_SKULL = registerItem("fresh_ludodactylus_skull");
    public static final RegistrySupplier<class_1792> FRESH_MAJUNGASAURUS_SKULL = registerItem("fresh_majungasaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_MAMENCHISAURUS_SKULL = registerItem("fresh_mamenchisaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_METRIACANTHOSAURUS_SKULL = registerItem("fresh_metriacanthosaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_MOGANOPTERUS_SKULL = registerItem("fresh_moganopterus_skull");
    public static final RegistrySupplier<class_1792> FRESH_MUSSASAURUS_SKULL = registerItem("fresh_mussasaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_NYCTOSAURUS_SKULL = registerItem("fresh_nyctosaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_ORNITHOLESTES_SKULL = registerItem("fresh_ornitholestes_skull");
    public static final RegistrySupplier<class_1792> FRESH_ORNITHOMIMUS_SKULL = registerItem("fresh_ornithomimus_skull");
    public static final RegistrySupplier<class_1792> FRESH_OURANOSAURUS_SKULL = registerItem("fresh_ouranosaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_OVIRAPTOR_SKULL = registerItem("fresh_oviraptor_skull");
    public static final RegistrySupplier<class_1792> FRESH_PACHYCEPHALOSAURUS_SKULL = registerItem("fresh_pachycephalosaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_PARASAUROLOPHUS_SKULL = registerItem("fresh_parasaurolophus_skull");
    public static final RegistrySupplier<class_1792> FRESH_PROCERATOSAURUS_SKULL = registerItem("fresh_proceratosaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_PROCOMPSOGNATHUS_SKULL = registerItem("fresh_procompsognathus_skull");
    public static final RegistrySupplier<class_1792> FRESH_PROTOCERATOPS_SKULL = registerItem("fresh_protoceratops_skull");
    /**
     * Fresh skulls and skull fossils line up species by species in the same order. The only breaks
     * are the three extra species in this run, so the two blocks can be compared side by side to
     * spot a missing entry.
     */
    public static final RegistrySupplier<class_1792> FRESH_PTERANODON_SKULL = registerItem("fresh_pteranodon_skull");
    public static final RegistrySupplier<class_1792> FRESH_PTERODAUSTRO_SKULL = registerItem("fresh_pterodaustro_skull");
    public static final RegistrySupplier<class_1792> FRESH_QUETZALCOATLUS_SKULL = registerItem("fresh_quetzalcoatlus_skull");
    public static final RegistrySupplier<class_1792> FRESH_RAJASAURUS_SKULL = registerItem("fresh_rajasaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_RUGOPS_SKULL = registerItem("fresh_rugops_skull");
    public static final RegistrySupplier<class_1792> FRESH_SEGISAURUS_SKULL = registerItem("fresh_segisaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_SHANTUNGOSAURUS_SKULL = registerItem("fresh_shantungosaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_SPINOSAURUS_SKULL = registerItem("fresh_spinosaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_STEGOSAURUS_SKULL = registerItem("fresh_stegosaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_STYRACOSAURUS_SKULL = registerItem("fresh_styracosaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_SUCHOMIMUS_SKULL = registerItem("fresh_suchomimus_skull");
    public static final RegistrySupplier<class_1792> FRESH_TAPEJARA_SKULL = registerItem("fresh_tapejara_skull");
    public static final RegistrySupplier<class_1792> FRESH_THERIZINOSAURUS_SKULL = registerItem("fresh_therizinosaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_THESCELOSAURUS_SKULL = registerItem("fresh_thescelosaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_TITANOSAURUS_SKULL = registerItem("fresh_titanosaurus_skull");
    public static final RegistrySupplier<class_1792> FRESH_TRICERATOPS_SKULL = registerItem("fresh_triceratops_skull");
    public static final RegistrySupplier<class_1792> FRESH_TROODON_SKULL = registerItem("fresh_troodon_skull");
    public static final RegistrySupplier<class_1792> FRESH_TROPEOGNATHUS_SKULL = registerItem("fresh_tropeognathus_skull");
    public static final RegistrySupplier<class_1792> FRESH_TUPUXUARA_SKULL = registerItem("fresh_tupuxuara_skull");
    /**
     * Built as "fresh_" plus the two-word species "tyrannosaurus_rex" plus "_skull". Changing one
     * run's shape, for example dropping "fresh_", would change all 78 ids of this block at once.
     */
    public static final RegistrySupplier<class_1792> FRESH_TYRANNOSAURUS_REX_SKULL = registerItem("fresh_tyrannosaurus_rex_skull");
    public static final RegistrySupplier<class_1792> FRESH_UTAHRAPTOR_SKULL = registerItem("fresh_utahraptor_skull");
    public static final RegistrySupplier<class_1792> FRESH_VELOCIRAPTOR_SKULL = registerItem("fresh_velociraptor_skull");
    /**
     * Last fresh skull. The tissue run below starts again at achillobator with the same 78
     * species.
     */
    public static final RegistrySupplier<class_1792> FRESH_ZHENYUANOPTERUS_SKULL = registerItem("fresh_zhenyuanopterus_skull");

    /**
     * Opens the tissue run with the same 78 species in the same order as the fresh skulls, named
     * "<species>_tissue". Keeping the runs parallel, line for line, makes a missing or extra
     * species easy to see by comparing blocks.
     */
    public static final RegistrySupplier<class_1792> ACHILLOBATOR_TISSUE = registerItem("achillobator_tissue");
    public static final RegistrySupplier<class_1792> ALBERTOSAURUS_TISSUE = registerItem("albertosaurus_tissue");
    public static final RegistrySupplier<class_1792> ALLOSAURUS_TISSUE = registerItem("allosaurus_tissue");
    public static final RegistrySupplier<class_1792> ALVAREZSAURUS_TISSUE = registerItem("alvarezsaurus_tissue");
    public static final RegistrySupplier<class_1792> ANKYLOSAURUS_TISSUE = registerItem("ankylosaurus_tissue");
    public static final RegistrySupplier<class_1792> APATOSAURUS_TISSUE = registerItem("apatosaurus_tissue");
    public static final RegistrySupplier<class_1792> ARAMBOURGIANIA_TISSUE = registerItem("arambourgiania_tissue");
    public static final RegistrySupplier<class_1792> BARYONYX_TISSUE = registerItem("baryonyx_tissue");
    public static final RegistrySupplier<class_1792> BRACHIOSAURUS_TISSUE = registerItem("brachiosaurus_tissue");
    public static final RegistrySupplier<class_1792> CARCHARODONTOSAURUS_TISSUE = registerItem("carcharodontosaurus_tissue");
    public static final RegistrySupplier<class_1792> CARNOTAURUS_TISSUE = registerItem("carnotaurus_tissue");
    public static final RegistrySupplier<class_1792> CEARADACTYLUS_TISSUE = registerItem("cearadactylus_tissue");
    public static final RegistrySupplier<class_1792> CERATOSAURUS_TISSUE = registerItem("ceratosaurus_tissue");
    public static final RegistrySupplier<class_1792> CHASMOSAURUS_TISSUE = registerItem("chasmosaurus_tissue");
    public static final RegistrySupplier<class_1792> CHILESAURUS_TISSUE = registerItem("chilesaurus_tissue");
    public static final RegistrySupplier<class_1792> COELOPHYSIS_TISSUE = registerItem("coelophysis_tissue");
    public static final RegistrySupplier<class_1792> COELURUS_TISSUE = registerItem("coelurus_tissue");
    public static final RegistrySupplier<class_1792> COMPSOGNATHUS_TISSUE = registerItem("compsognathus_tissue");
    public static final RegistrySupplier<class_1792> CONCAVENATOR_TISSUE = registerItem("concavenator_tissue");
    public static final RegistrySupplier<class_1792> CORYTHOSAURUS_TISSUE = registerItem("corythosaurus_tissue");
    public static final RegistrySupplier<class_1792> DEINONYCHUS_TISSUE = registerItem("deinonychus_tissue");
    public static final RegistrySupplier<class_1792> DILOPHOSAURUS_TISSUE = registerItem("dilophosaurus_tissue");
    public static final RegistrySupplier<class_1792> DIMORPHODON_TISSUE = registerItem("dimorphodon_tissue");
    public static final RegistrySupplier<class_1792> DIPLODOCUS_TISSUE = registerItem("diplodocus_tissue");
    /**
     * Tissue entry for distortus_rex, present here although the fossil run has no entry for it.
     * Like every tissue entry it is a default class_1792, so its role comes only from the id.
     */
    public static final RegistrySupplier<class_1792> DISTORTUS_REX_TISSUE = registerItem("distortus_rex_tissue");
    public static final RegistrySupplier<class_1792> DRYOSAURUS_TISSUE = registerItem("dryosaurus_tissue");
    public static final RegistrySupplier<class_1792> EDMONTOSAURUS_TISSUE = registerItem("edmontosaurus_tissue");
    public static final RegistrySupplier<class_1792> GALLIMIMUS_TISSUE = registerItem("gallimimus_tissue");
    public static final RegistrySupplier<class_1792> GEOSTERNBERGIA_TISSUE = registerItem("geosternbergia_tissue");
    public static final RegistrySupplier<class_1792> GIGANOTOSAURUS_TISSUE = registerItem("giganotosaurus_tissue");
    public static final RegistrySupplier<class_1792> GUANLONG_TISSUE = registerItem("guanlong_tissue");
    public static final RegistrySupplier<class_1792> GUIDRACO_TISSUE = registerItem("guidraco_tissue");
    public static final RegistrySupplier<class_1792> HADROSAURUS_TISSUE = registerItem("hadrosaurus_tissue");
    public static final RegistrySupplier<class_1792> HERRERASAURUS_TISSUE = registerItem("herrerasaurus_tissue");
    public static final RegistrySupplier<class_1792> HYPSILOPHODON_TISSUE = registerItem("hypsilophodon_tissue");
    /**
     * indominus_rex and indoraptor keep the same alphabetical position here as in the fresh skull
     * run, directly before inostrancevia.
     */
    public static final RegistrySupplier<class_1792> INDOMINUS_REX_TISSUE = registerItem("indominus_rex_tissue");
    public static final RegistrySupplier<class_1792> INDORAPTOR_TISSUE = registerItem("indoraptor_tissue");
    public static final RegistrySupplier<class_1792> INOSTRANCEVIA_TISSUE = registerItem("inostrancevia_tissue");
    public static final RegistrySupplier<class_1792> LAMBEOSAURUS_TISSUE = registerItem("lambeosaurus_tissue");
    public static final RegistrySupplier<class_1792> LUDODACTYLUS_TISSUE = registerItem("ludodactylus_tissue");
    public static final RegistrySupplier<class_1792> MAJUNGASAURUS_TISSUE = registerItem("majungasaurus_tissue");
    public static final RegistrySupplier<class_1792> MAMENCHISAURUS_TISSUE = registerItem("mamenchisaurus_tissue");
    public static final RegistrySupplier<class_1792> METRIACANTHOSAURUS_TISSUE = registerItem("metriacanthosaurus_tissue");
    public static final RegistrySupplier<class_1792> MOGANOPTERUS_TISSUE = registerItem("moganopterus_tissue");
    public static final RegistrySupplier<class_1792> MUSSASAURUS_TISSUE = registerItem("mussasaurus_tissue");
    public static final RegistrySupplier<class_1792> NYCTOSAURUS_TISSUE = registerItem("nyctosaurus_tissue");
    public static final RegistrySupplier<class_1792> ORNITHOLESTES_TISSUE = registerItem("ornitholestes_tissue");
    public static final RegistrySupplier<class_1792> ORNITHOMIMUS_TISSUE = registerItem("ornithomimus_tissue");
    public static final RegistrySupplier<class_1792> OURANOSAURUS_TISSUE = registerItem("ouranosaurus_tissue");
    public static final RegistrySupplier<class_1792> OVIRAPTOR_TISSUE = registerItem("oviraptor_tissue");
    public static final RegistrySupplier<class_1792> PACHYCEPHALOSAURUS_TISSUE = registerItem("pachycephalosaurus_tissue");
    public static final RegistrySupplier<class_1792> PARASAUROLOPHUS_TISSUE = registerItem("parasaurolophus_tissue");
    public static final RegistrySupplier<class_1792> PROCERATOSAURUS_TISSUE = registerItem("proceratosaurus_tissue");
    public static final RegistrySupplier<class_1792> PROCOMPSOGNATHUS_TISSUE = registerItem("procompsognathus_tissue");
    public static final RegistrySupplier<class_1792> PROTOCERATOPS_TISSUE = registerItem("protoceratops_tissue");
    public static final RegistrySupplier<class_1792> PTERANODON_TISSUE = registerItem("pteranodon_tissue");
    public static final RegistrySupplier<class_1792> PTERODAUSTRO_TISSUE = registerItem("pterodaustro_tissue");
    public static final RegistrySupplier<class_1792> QUETZALCOATLUS_TISSUE = registerItem("quetzalcoatlus_tissue");
    public static final RegistrySupplier<class_1792> RAJASAURUS_TISSUE = registerItem("rajasaurus_tissue");
    public static final RegistrySupplier<class_1792> RUGOPS_TISSUE = registerItem("rugops_tissue");
    public static final RegistrySupplier<class_1792> SEGISAURUS_TISSUE = registerItem("segisaurus_tissue");
    public static final RegistrySupplier<class_1792> SHANTUNGOSAURUS_TISSUE = registerItem("shantungosaurus_tissue");
    /**
     * Each of these tissue entries is made by the same registerItem factory as the parts and
     * fossils. Giving tissue its own properties would mean changing every line of the run or
     * adding a second helper that takes a class_1793.
     */
    public static final RegistrySupplier<class_1792> SPINOSAURUS_TISSUE = registerItem("spinosaurus_tissue");
    public static final RegistrySupplier<class_1792> STEGOSAURUS_TISSUE = registerItem("stegosaurus_tissue");
    public static final RegistrySupplier<class_1792> STYRACOSAURUS_TISSUE = registerItem("styracosaurus_tissue");
    public static final RegistrySupplier<class_1792> SUCHOMIMUS_TISSUE = registerItem("suchomimus_tissue");
    public static final RegistrySupplier<class_1792> TAPEJARA_TISSUE = registerItem("tapejara_tissue");
    public static final RegistrySupplier<class_1792> THERIZINOSAURUS_TISSUE = registerItem("therizinosaurus_tissue");
    public static final RegistrySupplier<class_1792> THESCELOSAURUS_TISSUE = registerItem("thescelosaurus_tissue");
    public static final RegistrySupplier<class_1792> TITANOSAURUS_TISSUE = registerItem("titanosaurus_tissue");
    public static final RegistrySupplier<class_1792> TRICERATOPS_TISSUE = registerItem("triceratops_tissue");
    public static final RegistrySupplier<class_1792> TROODON_TISSUE = registerItem("troodon_tissue");
    public static final RegistrySupplier<class_1792> TROPEOGNATHUS_TISSUE = registerItem("tropeognathus_tissue");
    public static final RegistrySupplier<class_1792> TUPUXUARA_TISSUE = registerItem("tupuxuara_tissue");
    public static final RegistrySupplier<class_1792> TYRANNOSAURUS_REX_TISSUE = registerItem("tyrannosaurus_rex_tissue");
    public static final RegistrySupplier<class_1792> UTAHRAPTOR_TISSUE = registerItem("utahraptor_tissue");
    public static final RegistrySupplier<class_1792> VELOCIRAPTOR_TISSUE = registerItem("velociraptor_tissue");
    /**
     * Last tissue entry. Because each line stands alone, deleting a species means removing it from
     * every run; otherwise some of its entries stay registered.
     */
    public static final RegistrySupplier<class_1792> ZHENYUANOPTERUS_TISSUE = registerItem("zhenyuanopterus_tissue");

    /**
     * Opens the DNA run, 78 entries named "<species>_dna". FROG_DNA near the top has the same
     * shape but is not part of this run, so a list of species DNA built from this block would not
     * include it.
     */
    public static final RegistrySupplier<class_1792> ACHILLOBATOR_DNA = registerItem("achillobator_dna");
    public static final RegistrySupplier<class_1792> ALBERTOSAURUS_DNA = registerItem("albertosaurus_dna");
    public static final RegistrySupplier<class_1792> ALLOSAURUS_DNA = registerItem("allosaurus_dna");
    public static final RegistrySupplier<class_1792> ALVAREZSAURUS_DNA = registerItem("alvarezsaurus_dna");
    public static final RegistrySupplier<class_1792> ANKYLOSAURUS_DNA = registerItem("ankylosaurus_dna");
    public static final RegistrySupplier<class_1792> APATOSAURUS_DNA = registerItem("apatosaurus_dna");
    public static final RegistrySupplier<class_1792> ARAMBOURGIANIA_DNA = registerItem("arambourgiania_dna");
    public static final RegistrySupplier<class_1792> BARYONYX_DNA = registerItem("baryonyx_dna");
    public static final RegistrySupplier<class_1792> BRACHIOSAURUS_DNA = registerItem("brachiosaurus_dna");
    public static final RegistrySupplier<class_1792> CARCHARODONTOSAURUS_DNA = registerItem("carcharodontosaurus_dna");
    public static final RegistrySupplier<class_1792> CARNOTAURUS_DNA = registerItem("carnotaurus_dna");
    public static final RegistrySupplier<class_1792> CEARADACTYLUS_DNA = registerItem("cearadactylus_dna");
    public static final RegistrySupplier<class_1792> CERATOSAURUS_DNA = registerItem("ceratosaurus_dna");
    public static final RegistrySupplier<class_1792> CHASMOSAURUS_DNA = registerItem("chasmosaurus_dna");
    public static final RegistrySupplier<class_1792> CHILESAURUS_DNA = registerItem("chilesaurus_dna");
    public static final RegistrySupplier<class_1792> COELOPHYSIS_DNA = registerItem("coelophysis_dna");
    public static final RegistrySupplier<class_1792> COELURUS_DNA = registerItem("coelurus_dna");
    public static final RegistrySupplier<class_1792> COMPSOGNATHUS_DNA = registerItem("compsognathus_dna");
    public static final RegistrySupplier<class_1792> CONCAVENATOR_DNA = registerItem("concavenator_dna");
    public static final RegistrySupplier<class_1792> CORYTHOSAURUS_DNA = registerItem("corythosaurus_dna");
    public static final RegistrySupplier<class_1792> DEINONYCHUS_DNA = registerItem("deinonychus_dna");
    public static final RegistrySupplier<class_1792> DILOPHOSAURUS_DNA = registerItem("dilophosaurus_dna");
    public static final RegistrySupplier<class_1792> DIMORPHODON_DNA = registerItem("dimorphodon_dna");
    public static final RegistrySupplier<class_1792> DIPLODOCUS_DNA = registerItem("diplodocus_dna");
    /**
     * distortus_rex again sits between diplodocus and dryosaurus, as it does in the fresh skull
     * and tissue runs.
     */
    public static final RegistrySupplier<class_1792> DISTORTUS_REX_DNA = registerItem("distortus_rex_dna");
    public static final RegistrySupplier<class_1792> DRYOSAURUS_DNA = registerItem("dryosaurus_dna");
    public static final RegistrySupplier<class_1792> EDMONTOSAURUS_DNA = registerItem("edmontosaurus_dna");
    public static final RegistrySupplier<class_1792> GALLIMIMUS_DNA = registerItem("gallimimus_dna");
    public static final RegistrySupplier<class_1792> GEOSTERNBERGIA_DNA = registerItem("geosternbergia_dna");
    public static final RegistrySupplier<class_1792> GIGANOTOSAURUS_DNA = registerItem("giganotosaurus_dna");
    public static final RegistrySupplier<class_1792> GUANLONG_DNA = registerItem("guanlong_dna");
    public static final RegistrySupplier<class_1792> GUIDRACO_DNA = registerItem("guidraco_dna");
    public static final RegistrySupplier<class_1792> HADROSAURUS_DNA = registerItem("hadrosaurus_dna");
    public static final RegistrySupplier<class_1792> HERRERASAURUS_DNA = registerItem("herrerasaurus_dna");
    public static final RegistrySupplier<class_1792> HYPSILOPHODON_DNA = registerItem("hypsilophodon_dna");
    /**
     * indominus_rex and indoraptor keep the same neighbours as in the tissue run, which keeps the
     * DNA and tissue blocks aligned entry for entry.
     */
    public static final RegistrySupplier<class_1792> INDOMINUS_REX_DNA = registerItem("indominus_rex_dna");
    public static final RegistrySupplier<class_1792> INDORAPTOR_DNA = registerItem("indoraptor_dna");
    public static final RegistrySupplier<class_1792> INOSTRANCEVIA_DNA = registerItem("inostrancevia_dna");
    public static final RegistrySupplier<class_1792> LAMBEOSAURUS_DNA = registerItem("lambeosaurus_dna");
    public static final RegistrySupplier<class_1792> LUDODACTYLUS_DNA = registerItem("ludodactylus_dna");
    public static final RegistrySupplier<class_1792> MAJUNGASAURUS_DNA = registerItem("majungasaurus_dna");
    public static final RegistrySupplier<class_1792> MAMENCHISAURUS_DNA = registerItem("mamenchisaurus_dna");
    public static final RegistrySupplier<class_1792> METRIACANTHOSAURUS_DNA = registerItem("metriacanthosaurus_dna");
    public static final RegistrySupplier<class_1792> MOGANOPTERUS_DNA = registerItem("moganopterus_dna");
    public static final RegistrySupplier<class_1792> MUSSASAURUS_DNA = registerItem("mussasaurus_dna");
    public static final RegistrySupplier<class_1792> NYCTOSAURUS_DNA = registerItem("nyctosaurus_dna");
    public static final RegistrySupplier<class_1792> ORNITHOLESTES_DNA = registerItem("ornitholestes_dna");
    public static final RegistrySupplier<class_1792> ORNITHOMIMUS_DNA = registerItem("ornithomimus_dna");
    public static final RegistrySupplier<class_1792> OURANOSAURUS_DNA = registerItem("ouranosaurus_dna");
    public static final RegistrySupplier<class_1792> OVIRAPTOR_DNA = registerItem("oviraptor_dna");
    public static final RegistrySupplier<class_1792> PACHYCEPHALOSAURUS_DNA = registerItem("pachycephalosaurus_dna");
    public static final RegistrySupplier<class_1792> PARASAUROLOPHUS_DNA = registerItem("parasaurolophus_dna");
    public static final RegistrySupplier<class_1792> PROCERATOSAURUS_DNA = registerItem("proceratosaurus_dna");
    public static final RegistrySupplier<class_1792> PROCOMPSOGNATHUS_DNA = registerItem("procompsognathus_dna");
    public static final RegistrySupplier<class_1792> PROTOCERATOPS_DNA = registerItem("protoceratops_dna");
    public static final RegistrySupplier<class_1792> PTERANODON_DNA = registerItem("pteranodon_dna");
    public static final RegistrySupplier<class_1792> PTERODAUSTRO_DNA = registerItem("pterodaustro_dna");
    /**
     * Entries in this run differ only in their species string. Changing "quetzalcoatlus_dna" would
     * change the id but not the field, and code holding QUETZALCOATLUS_DNA would follow the new id
     * without noticing.
     */
    public static final RegistrySupplier<class_1792> QUETZALCOATLUS_DNA = registerItem("quetzalcoatlus_dna");
    public static final RegistrySupplier<class_1792> RAJASAURUS_DNA = registerItem("rajasaurus_dna");
    public static final RegistrySupplier<class_1792> RUGOPS_DNA = registerItem("rugops_dna");
    public static final RegistrySupplier<class_1792> SEGISAURUS_DNA = registerItem("segisaurus_dna");
    public static final RegistrySupplier<class_1792> SHANTUNGOSAURUS_DNA = registerItem("shantungosaurus_dna");
    public static final RegistrySupplier<class_1792> SPINOSAURUS_DNA = registerItem("spinosaurus_dna");
    public static final RegistrySupplier<class_1792> STEGOSAURUS_DNA = registerItem("stegosaurus_dna");
    public static final RegistrySupplier<class_1792> STYRACOSAURUS_DNA = registerItem("styracosaurus_dna");
    public static final RegistrySupplier<class_1792> SUCHOMIMUS_DNA = registerItem("suchomimus_dna");
    public static final RegistrySupplier<class_1792> TAPEJARA_DNA = registerItem("tapejara_dna");
    public static final RegistrySupplier<class_1792> THERIZINOSAURUS_DNA = registerItem("therizinosaurus_dna");
    public static final RegistrySupplier<class_1792> THESCELOSAURUS_DNA = registerItem("thescelosaurus_dna");
    public static final RegistrySupplier<class_1792> TITANOSAURUS_DNA = registerItem("titanosaurus_dna");
    public static final RegistrySupplier<class_1792> TRICERATOPS_DNA = registerItem("triceratops_dna");
    public static final RegistrySupplier<class_1792> TROODON_DNA = registerItem("troodon_dna");
    public static final RegistrySupplier<class_1792> TROPEOGNATHUS_DNA = registerItem("tropeognathus_dna");
    public static final RegistrySupplier<class_1792> TUPUXUARA_DNA = registerItem("tupuxuara_dna");
    public static final RegistrySupplier<class_1792> TYRANNOSAURUS_REX_DNA = registerItem("tyrannosaurus_rex_dna");
    public static final RegistrySupplier<class_1792> UTAHRAPTOR_DNA = registerItem("utahraptor_dna");
    public static final RegistrySupplier<class_1792> VELOCIRAPTOR_DNA = registerItem("velociraptor_dna");
    /**
     * Last DNA entry. Each of the 78 species here also has a tissue and a syringe entry with the
     * same species string; that shared string is the only thing tying the runs together.
     */
    public static final RegistrySupplier<class_1792> ZHENYUANOPTERUS_DNA = registerItem("zhenyuanopterus_dna");

    /**
     * Opens the syringe run, 78 entries named "<species>_syringe". These are separate from the
     * plain SYRINGE above. Each is its own default class_1792, and nothing in this class connects
     * them to SYRINGE.
     */
    public static final RegistrySupplier<class_1792> ACHILLOBATOR_SYRINGE = registerItem("achillobator_syringe");
    public static final RegistrySupplier<class_1792> ALBERTOSAURUS_SYRINGE = registerItem("albertosaurus_syringe");
    public static final RegistrySupplier<class_1792> ALLOSAURUS_SYRINGE = registerItem("allosaurus_syringe");
    public static final RegistrySupplier<class_1792> ALVAREZSAURUS_SYRINGE = registerItem("alvarezsaurus_syringe");
    public static final RegistrySupplier<class_1792> ANKYLOSAURUS_SYRINGE = registerItem("ankylosaurus_syringe");
    public static final RegistrySupplier<class_1792> APATOSAURUS_SYRINGE = registerItem("apatosaurus_syringe");
    public static final RegistrySupplier<class_1792> ARAMBOURGIANIA_SYRINGE = registerItem("arambourgiania_syringe");
    public static final RegistrySupplier<class_1792> BARYONYX_SYRINGE = registerItem("baryonyx_syringe");
    public static final RegistrySupplier<class_1792> BRACHIOSAURUS_SYRINGE = registerItem("brachiosaurus_syringe");
    public static final RegistrySupplier<class_1792> CARCHARODONTOSAURUS_SYRINGE = registerItem("carcharodontosaurus_syringe");
    public static final RegistrySupplier<class_1792> CARNOTAURUS_SYRINGE = registerItem("carnotaurus_syringe");
    public static final RegistrySupplier<class_1792> CEARADACTYLUS_SYRINGE = registerItem("cearadactylus_syringe");
    public static final RegistrySupplier<class_1792> CERATOSAURUS_SYRINGE = registerItem("ceratosaurus_syringe");
    public static final RegistrySupplier<class_1792> CHASMOSAURUS_SYRINGE = registerItem("chasmosaurus_syringe");
    public static final RegistrySupplier<class_1792> CHILESAURUS_SYRINGE = registerItem("chilesaurus_syringe");
    public static final RegistrySupplier<class_1792> COELOPHYSIS_SYRINGE = registerItem("coelophysis_syringe");
    public static final RegistrySupplier<class_1792> COELURUS_SYRINGE = registerItem("coelurus_syringe");
    public static final RegistrySupplier<class_1792> COMPSOGNATHUS_SYRINGE = registerItem("compsognathus_syringe");
    public static final RegistrySupplier<class_1792> CONCAVENATOR_SYRINGE = registerItem("concavenator_syringe");
    public static final RegistrySupplier<class_1792> CORYTHOSAURUS_SYRINGE = registerItem("corythosaurus_syringe");
    public static final RegistrySupplier<class_1792> DEINONYCHUS_SYRINGE = registerItem("deinonychus_syringe");
    public static final RegistrySupplier<class_1792> DILOPHOSAURUS_SYRINGE = registerItem("dilophosaurus_syringe");
    public static final RegistrySupplier<class_1792> DIMORPHODON_SYRINGE = registerItem("dimorphodon_syringe");
    public static final RegistrySupplier<class_1792> DIPLODOCUS_SYRINGE = registerItem("diplodocus_syringe");
    /**
     * distortus_rex syringe, in the same slot as in the DNA and tissue runs.
     */
    public static final RegistrySupplier<class_1792> DISTORTUS_REX_SYRINGE = registerItem("distortus_rex_syringe");
    public static final RegistrySupplier<class_1792> DRYOSAURUS_SYRINGE = registerItem("dryosaurus_syringe");
    public static final RegistrySupplier<class_1792> EDMONTOSAURUS_SYRINGE = registerItem("edmontosaurus_syringe");
    public static final RegistrySupplier<class_1792> GALLIMIMUS_SYRINGE = registerItem("gallimimus_syringe");
    public static final RegistrySupplier<class_1792> GEOSTERNBERGIA_SYRINGE = registerItem("geosternbergia_syringe");
    public static final RegistrySupplier<class_1792> GIGANOTOSAURUS_SYRINGE = registerItem("giganotosaurus_syringe");
    public static final RegistrySupplier<class_1792> GUANLONG_SYRINGE = registerItem("guanlong_syringe");
    public static final RegistrySupplier<class_1792> GUIDRACO_SYRINGE = registerItem("guidraco_syringe");
    public static final RegistrySupplier<class_1792> HADROSAURUS_SYRINGE = registerItem("hadrosaurus_syringe");
    public static final RegistrySupplier<class_1792> HERRERASAURUS_SYRINGE = registerItem("herrerasaurus_syringe");
    public static final RegistrySupplier<class_1792> HYPSILOPHODON_SYRINGE = registerItem("hypsilophodon_syringe");
    /**
     * indominus_rex and indoraptor syringes, placed like their DNA and tissue entries before
     * inostrancevia.
     */
    public static final RegistrySupplier<class_1792> INDOMINUS_REX_SYRINGE = registerItem("indominus_rex_syringe");
    public static final RegistrySupplier<class_1792> INDORAPTOR_SYRINGE = registerItem("indoraptor_syringe");
    public static final RegistrySupplier<class_1792> INOSTRANCEVIA_SYRINGE = registerItem("inostrancevia_syringe");
    public static final RegistrySupplier<class_1792> LAMBEOSAURUS_SYRINGE = registerItem("lambeosaurus_syringe");
    public static final RegistrySupplier<class_1792> LUDODACTYLUS_SYRINGE = registerItem("ludodactylus_syringe");
    public static final RegistrySupplier<class_1792> MAJUNGASAURUS_SYRINGE = registerItem("majungasaurus_syringe");
    public static final RegistrySupplier<class_1792> MAMENCHISAURUS_SYRINGE = registerItem("mamenchisaurus_syringe");
    public static final RegistrySupplier<class_1792> METRIACANTHOSAURUS_SYRINGE = registerItem("metriacanthosaurus_syringe");
    public static final RegistrySupplier<class_1792> MOGANOPTERUS_SYRINGE = registerItem("moganopterus_syringe");
    public static final RegistrySupplier<class_1792> MUSSASAURUS_SYRINGE = registerItem("mussasaurus_syringe");
    public static final RegistrySupplier<class_1792> NYCTOSAURUS_SYRINGE = registerItem("nyctosaurus_syringe");
    public static final RegistrySupplier<class_1792> ORNITHOLESTES_SYRINGE = registerItem("ornitholestes_syringe");
    public static final RegistrySupplier<class_1792> ORNITHOMIMUS_SYRINGE = registerItem("ornithomimus_syringe");
    public static final RegistrySupplier<class_1792> OURANOSAURUS_SYRINGE = registerItem("ouranosaurus_syringe");
    public static final RegistrySupplier<class_1792> OVIRAPTOR_SYRINGE = registerItem("oviraptor_syringe");
    public static final RegistrySupplier<class_1792> PACHYCEPHALOSAURUS_SYRINGE = registerItem("pachycephalosaurus_syringe");
    public static final RegistrySupplier<class_1792> PARASAUROLOPHUS_SYRINGE = registerItem("parasaurolophus_syringe");
    public static final RegistrySupplier<class_1792> PROCERATOSAURUS_SYRINGE = registerItem("proceratosaurus_syringe");
    public static final RegistrySupplier<class_1792> PROCOMPSOGNATHUS_SYRINGE = registerItem("procompsognathus_syringe");
    public static final RegistrySupplier<class_1792> PROTOCERATOPS_SYRINGE = registerItem("protoceratops_syringe");
    public static final RegistrySupplier<class_1792> PTERANODON_SYRINGE = registerItem("pteranodon_syringe");
    public static final RegistrySupplier<class_1792> PTERODAUSTRO_SYRINGE = registerItem("pterodaustro_syringe");
    public static final RegistrySupplier<class_1792> QUETZALCOATLUS_SYRINGE = registerItem("quetzalcoatlus_syringe");
    /**
     * Within each per-species run every entry is built by registerItem, as here. Across the five
     * runs that adds up to 387 plain entries, 75 fossils plus four runs of 78.
     */
    public static final RegistrySupplier<class_1792> RAJASAURUS_SYRINGE = registerItem("rajasaurus_syringe");
    public static final RegistrySupplier<class_1792> RUGOPS_SYRINGE = registerItem("rugops_syringe");
    public static final RegistrySupplier<class_1792> SEGISAURUS_SYRINGE = registerItem("segisaurus_syringe");
    public static final RegistrySupplier<class_1792> SHANTUNGOSAURUS_SYRINGE = registerItem("shantungosaurus_syringe");
    public static final RegistrySupplier<class_1792> SPINOSAURUS_SYRINGE = registerItem("spinosaurus_syringe");
    public static final RegistrySupplier<class_1792> STEGOSAURUS_SYRINGE = registerItem("stegosaurus_syringe");
    public static final RegistrySupplier<class_1792> STYRACOSAURUS_SYRINGE = registerItem("styracosaurus_syringe");
    public static final RegistrySupplier<class_1792> SUCHOMIMUS_SYRINGE = registerItem("suchomimus_syringe");
    public static final RegistrySupplier<class_1792> TAPEJARA_SYRINGE = registerItem("tapejara_syringe");
    public static final RegistrySupplier<class_1792> THERIZINOSAURUS_SYRINGE = registerItem("therizinosaurus_syringe");
    public static final RegistrySupplier<class_1792> THESCELOSAURUS_SYRINGE = registerItem("thescelosaurus_syringe");
    public static final RegistrySupplier<class_1792> TITANOSAURUS_SYRINGE = registerItem("titanosaurus_syringe");
    public static final RegistrySupplier<class_1792> TRICERATOPS_SYRINGE = registerItem("triceratops_syringe");
    public static final RegistrySupplier<class_1792> TROODON_SYRINGE = registerItem("troodon_syringe");
    public static final RegistrySupplier<class_1792> TROPEOGNATHUS_SYRINGE = registerItem("tropeognathus_syringe");
    public static final RegistrySupplier<class_1792> TUPUXUARA_SYRINGE = registerItem("tupuxuara_syringe");
    public static final RegistrySupplier<class_1792> TYRANNOSAURUS_REX_SYRINGE = registerItem("tyrannosaurus_rex_syringe");
    public static final RegistrySupplier<class_1792> UTAHRAPTOR_SYRINGE = registerItem("utahraptor_syringe");
    public static final RegistrySupplier<class_1792> VELOCIRAPTOR_SYRINGE = registerItem("velociraptor_syringe");
    /**
     * Last syringe and last entry built by registerItem. Counting the seven items and six parts at
     * the top, the helper is used by 400 fields; the food entries and spawn eggs use
     * ITEMS.register directly.
     */
    public static final RegistrySupplier<class_1792> ZHENYUANOPTERUS_SYRINGE = registerItem("zhenyuanopterus_syringe");

    // Spawn eggs look their entity type up only when used, so ModEntities may register after the items.
    public static final RegistrySupplier<class_1792> ACHILLOBATOR_SPAWN_EGG = ITEMS.register("achillobator_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.ACHILLOBATOR, 0x48A5A0, 0x917BB8, new class_1792.class_1793()));
    /**
     * Each egg's factory passes four things to ArchitecturySpawnEggItem: the entity supplier from
     * ModEntities, a background color, a highlight color and a fresh class_1793. The colors are
     * 0xRRGGBB ints with no alpha byte. Here 0x5F9041 splits into red 0x5F = 95, green 0x90 = 144
     * and blue 0x41 = 65.
     */
    public static final RegistrySupplier<class_1792> ALBERTOSAURUS_SPAWN_EGG = ITEMS.register("albertosaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.ALBERTOSAURUS, 0x5F9041, 0x86A9C4, new class_1792.class_1793()));
    /**
     * ModEntities.ALLOSAURUS is read only when this factory runs, during submission of the item
     * queue. Reading that static field initializes ModEntities at that point at the latest, if its
     * initializer has not already run.
     */
    public static final RegistrySupplier<class_1792> ALLOSAURUS_SPAWN_EGG = ITEMS.register("allosaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.ALLOSAURUS, 0x374370, 0xDA67DF, new class_1792.class_1793()));
    /**
     * The two colors are literals used by this entry alone. Changing one recolors only this egg,
     * and two eggs may share colors without any effect on registration.
     */
    public static final RegistrySupplier<class_1792> ALVAREZSAURUS_SPAWN_EGG = ITEMS.register("alvarezsaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.ALVAREZSAURUS, 0x602E77, 0xC16952, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> ANKYLOSAURUS_SPAWN_EGG = ITEMS.register("ankylosaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.ANKYLOSAURUS, 0x448737, 0x89A1CB, new class_1792.class_1793()));
    /**
     * The entity reference is checked at compile time: if ModEntities.APATOSAURUS were renamed or
     * removed, this line would stop compiling. The id string "apatosaurus_spawn_egg" has no such
     * check.
     */
    public static final RegistrySupplier<class_1792> APATOSAURUS_SPAWN_EGG = ITEMS.register("apatosaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.APATOSAURUS, 0x60314B, 0xAAC972, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> ARAMBOURGIANIA_SPAWN_EGG = ITEMS.register("arambourgiania_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.ARAMBOURGIANIA, 0x2C5F3F, 0x5772BD, new class_1792.class_1793()));
    /**
     * The egg id and the ModEntities field are chosen independently. Pairing "baryonyx_spawn_egg"
     * with another species' supplier would compile and register without complaint.
     */
    public static final RegistrySupplier<class_1792> BARYONYX_SPAWN_EGG = ITEMS.register("baryonyx_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.BARYONYX, 0x632E27, 0xDCCB89, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> BRACHIOSAURUS_SPAWN_EGG = ITEMS.register("brachiosaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.BRACHIOSAURUS, 0x51478E, 0xC9586C, new class_1792.class_1793()));
    /**
     * The field is typed RegistrySupplier<class_1792> even though the factory builds an
     * ArchitecturySpawnEggItem. Callers that need the spawn egg type must cast the resolved value.
     */
    public static final RegistrySupplier<class_1792> CARCHARODONTOSAURUS_SPAWN_EGG = ITEMS.register("carcharodontosaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.CARCHARODONTOSAURUS, 0x577291, 0xD07BBB, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> CARNOTAURUS_SPAWN_EGG = ITEMS.register("carnotaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.CARNOTAURUS, 0x403C8B, 0xB36D75, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> CEARADACTYLUS_SPAWN_EGG = ITEMS.register("cearadactylus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.CEARADACTYLUS, 0x8A415C, 0x84DF76, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> CERATOSAURUS_SPAWN_EGG = ITEMS.register("ceratosaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.CERATOSAURUS, 0x3E275D, 0xDF98A5, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> CHASMOSAURUS_SPAWN_EGG = ITEMS.register("chasmosaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.CHASMOSAURUS, 0x3E45A3, 0xEE7EE1, new class_1792.class_1793()));
    /**
     * chickenosaurus exists only as a spawn egg. It has no skull, fresh skull, tissue, DNA or
     * syringe entry, so the egg run has 80 entries against 78 in the runs above.
     */
    public static final RegistrySupplier<class_1792> CHICKENOSAURUS_SPAWN_EGG = ITEMS.register("chickenosaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.CHICKENOSAURUS, 0xA59051, 0x99DA91, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> CHILESAURUS_SPAWN_EGG = ITEMS.register("chilesaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.CHILESAURUS, 0x425A9F, 0xAB8BD8, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> COELOPHYSIS_SPAWN_EGG = ITEMS.register("coelophysis_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.COELOPHYSIS, 0x663232, 0x9EC55D, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> COELURUS_SPAWN_EGG = ITEMS.register("coelurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.COELURUS, 0x575936, 0x8BEB9D, new class_1792.class_1793()));
    /**
     * Each egg gets its own new class_1793; none is shared between entries. Settings applied to
     * one egg's class_1793 would therefore not reach any other egg.
     */
    public static final RegistrySupplier<class_1792> COMPSOGNATHUS_SPAWN_EGG = ITEMS.register("compsognathus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.COMPSOGNATHUS, 0x457277, 0x8972C6, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> CONCAVENATOR_SPAWN_EGG = ITEMS.register("concavenator_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.CONCAVENATOR, 0x2A654F, 0x7DB0E1, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> CORYTHOSAURUS_SPAWN_EGG = ITEMS.register("corythosaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.CORYTHOSAURUS, 0x66404F, 0xC3C785, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> DEINONYCHUS_SPAWN_EGG = ITEMS.register("deinonychus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.DEINONYCHUS, 0x396148, 0x5BC1CC, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> DILOPHOSAURUS_SPAWN_EGG = ITEMS.register("dilophosaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.DILOPHOSAURUS, 0x4E9B39, 0x81D2A8, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> DIMORPHODON_SPAWN_EGG = ITEMS.register("dimorphodon_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.DIMORPHODON, 0x6B6230, 0x81E77E, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> DIPLODOCUS_SPAWN_EGG = ITEMS.register("diplodocus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.DIPLODOCUS, 0x2D646F, 0xC06CBB, new class_1792.class_1793()));
    /**
     * distortus_rex has an egg like every species of the 78-entry runs. Only the skull fossil is
     * missing for it.
     */
    public static final RegistrySupplier<class_1792> DISTORTUS_REX_SPAWN_EGG = ITEMS.register("distortus_rex_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.DISTORTUS_REX, 0x5F5F27, 0x5CBBA9, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> DRYOSAURUS_SPAWN_EGG = ITEMS.register("dryosaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.DRYOSAURUS, 0x3F418E, 0xC6585E, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> EDMONTOSAURUS_SPAWN_EGG = ITEMS.register("edmontosaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.EDMONTOSAURUS, 0x945F6B, 0x9ADB64, new class_1792.class_1793()));
    /**
     * fduck is the other species that appears only here, placed in alphabetical order between
     * edmontosaurus and gallimimus. Its id uses the name as it stands.
     */
    public static final RegistrySupplier<class_1792> FDUCK_SPAWN_EGG = ITEMS.register("fduck_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.FDUCK, 0x354A5E, 0xA16AF2, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> GALLIMIMUS_SPAWN_EGG = ITEMS.register("gallimimus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.GALLIMIMUS, 0x8A427D, 0xB38B75, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> GEOSTERNBERGIA_SPAWN_EGG = ITEMS.register("geosternbergia_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.GEOSTERNBERGIA, 0x397A4F, 0x74C7C5, new class_1792.class_1793()));
    /**
     * The entity type is resolved when the egg is used, but the supplier object itself is read
     * when this factory runs. ModEntities.GIGANOTOSAURUS must therefore hold its supplier before
     * the item queue is submitted.
     */
    public static final RegistrySupplier<class_1792> GIGANOTOSAURUS_SPAWN_EGG = ITEMS.register("giganotosaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.GIGANOTOSAURUS, 0x8160A0, 0xEB61D2, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> GUANLONG_SPAWN_EGG = ITEMS.register("guanlong_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.GUANLONG, 0x5B878F, 0xB363C6, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> GUIDRACO_SPAWN_EGG = ITEMS.register("guidraco_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.GUIDRACO, 0x3A6362, 0xA254BA, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> HADROSAURUS_SPAWN_EGG = ITEMS.register("hadrosaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.HADROSAURUS, 0x608539, 0x92E09E, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> HERRERASAURUS_SPAWN_EGG = ITEMS.register("herrerasaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.HERRERASAURUS, 0x225561, 0xC186B2, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> HYPSILOPHODON_SPAWN_EGG = ITEMS.register("hypsilophodon_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.HYPSILOPHODON, 0x6FA062, 0x5CB2DC, new class_1792.class_1793()));
    /**
     * indominus_rex and indoraptor eggs follow hypsilophodon, matching their position in the
     * tissue, DNA and syringe runs.
     */
    public static final RegistrySupplier<class_1792> INDOMINUS_REX_SPAWN_EGG = ITEMS.register("indominus_rex_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.INDOMINUS_REX, 0x765C2A, 0x71CEA6, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> INDORAPTOR_SPAWN_EGG = ITEMS.register("indoraptor_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.INDORAPTOR, 0x4F7C49, 0x80D4CC, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> INOSTRANCEVIA_SPAWN_EGG = ITEMS.register("inostrancevia_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.INOSTRANCEVIA, 0x5C2A47, 0xC65F5D, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> LAMBEOSAURUS_SPAWN_EGG = ITEMS.register("lambeosaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.LAMBEOSAURUS, 0x5E5126, 0x7DB7B7, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> LUDODACTYLUS_SPAWN_EGG = ITEMS.register("ludodactylus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.LUDODACTYLUS, 0x8F985B, 0x7ADB8E, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> MAJUNGASAURUS_SPAWN_EGG = ITEMS.register("majungasaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.MAJUNGASAURUS, 0x5E5F36, 0x76BA8D, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> MAMENCHISAURUS_SPAWN_EGG = ITEMS.register("mamenchisaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.MAMENCHISAURUS, 0x6E442D, 0x66EDA8, new class_1792.class_1793()));
    /**
     * The colors keep six hex digits. A seven- or eight-digit literal would still compile as an
     * int, but its extra digits would go beyond the 0xRRGGBB range.
     */
    public static final RegistrySupplier<class_1792> METRIACANTHOSAURUS_SPAWN_EGG = ITEMS.register("metriacanthosaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.METRIACANTHOSAURUS, 0x8E3C9F, 0xDBDB90, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> MOGANOPTERUS_SPAWN_EGG = ITEMS.register("moganopterus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.MOGANOPTERUS, 0x417178, 0xAC84CC, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> MUSSASAURUS_SPAWN_EGG = ITEMS.register("mussasaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.MUSSASAURUS, 0x8A517A, 0xBAC282, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> NYCTOSAURUS_SPAWN_EGG = ITEMS.register("nyctosaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.NYCTOSAURUS, 0x803543, 0x7BEA81, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> ORNITHOLESTES_SPAWN_EGG = ITEMS.register("ornitholestes_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.ORNITHOLESTES, 0x322761, 0xC37FB7, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> ORNITHOMIMUS_SPAWN_EGG = ITEMS.register("ornithomimus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.ORNITHOMIMUS, 0x473C86, 0xBE6E66, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> OURANOSAURUS_SPAWN_EGG = ITEMS.register("ouranosaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.OURANOSAURUS, 0x5B658D, 0xF16FE4, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> OVIRAPTOR_SPAWN_EGG = ITEMS.register("oviraptor_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.OVIRAPTOR, 0x327675, 0x7D71D3, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> PACHYCEPHALOSAURUS_SPAWN_EGG = ITEMS.register("pachycephalosaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.PACHYCEPHALOSAURUS, 0x325673, 0x8956C4, new class_1792.class_1793()));
    /**
     * The egg run uses the same alphabetical order as the other runs, with chickenosaurus and
     * fduck slotted in. This lets the egg block be compared line by line with the fresh skull
     * block.
     */
    public static final RegistrySupplier<class_1792> PARASAUROLOPHUS_SPAWN_EGG = ITEMS.register("parasaurolophus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.PARASAUROLOPHUS, 0x7F506C, 0xB4A253, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> PROCERATOSAURUS_SPAWN_EGG = ITEMS.register("proceratosaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.PROCERATOSAURUS, 0xA0A269, 0x57CBC7, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> PROCOMPSOGNATHUS_SPAWN_EGG = ITEMS.register("procompsognathus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.PROCOMPSOGNATHUS, 0x925376, 0xAACD6F, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> PROTOCERATOPS_SPAWN_EGG = ITEMS.register("protoceratops_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.PROTOCERATOPS, 0x8A4743, 0xC4C481, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> PTERANODON_SPAWN_EGG = ITEMS.register("pteranodon_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.PTERANODON, 0x32604E, 0x938DD1, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> PTERODAUSTRO_SPAWN_EGG = ITEMS.register("pterodaustro_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.PTERODAUSTRO, 0x986271, 0xB5826C, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> QUETZALCOATLUS_SPAWN_EGG = ITEMS.register("quetzalcoatlus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.QUETZALCOATLUS, 0x642D59, 0xE3C681, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> RAJASAURUS_SPAWN_EGG = ITEMS.register("rajasaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.RAJASAURUS, 0x7F3280, 0xE08592, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> RUGOPS_SPAWN_EGG = ITEMS.register("rugops_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.RUGOPS, 0x566426, 0x64C9C7, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> SEGISAURUS_SPAWN_EGG = ITEMS.register("segisaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.SEGISAURUS, 0x3D5661, 0xB274B4, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> SHANTUNGOSAURUS_SPAWN_EGG = ITEMS.register("shantungosaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.SHANTUNGOSAURUS, 0x31465C, 0xC789A7, new class_1792.class_1793()));
    /**
     * Like every direct ITEMS.register call, this one returns the RegistrySupplier stored in the
     * field. The value behind it exists only after the queued factory has run, so it should be
     * read after registration.
     */
    public static final RegistrySupplier<class_1792> SPINOSAURUS_SPAWN_EGG = ITEMS.register("spinosaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.SPINOSAURUS, 0x4C918A, 0x73B3E2, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> STEGOSAURUS_SPAWN_EGG = ITEMS.register("stegosaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.STEGOSAURUS, 0x6D3532, 0xE8EC92, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> STYRACOSAURUS_SPAWN_EGG = ITEMS.register("styracosaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.STYRACOSAURUS, 0x5E6234, 0x5DE5BE, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> SUCHOMIMUS_SPAWN_EGG = ITEMS.register("suchomimus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.SUCHOMIMUS, 0x9D5395, 0xD8C797, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> TAPEJARA_SPAWN_EGG = ITEMS.register("tapejara_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.TAPEJARA, 0x2E3360, 0xBB6F73, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> THERIZINOSAURUS_SPAWN_EGG = ITEMS.register("therizinosaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.THERIZINOSAURUS, 0x60456C, 0xB87892, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> THESCELOSAURUS_SPAWN_EGG = ITEMS.register("thescelosaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.THESCELOSAURUS, 0x703439, 0x98CF90, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> TITANOSAURUS_SPAWN_EGG = ITEMS.register("titanosaurus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.TITANOSAURUS, 0x955B65, 0x86BC54, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> TRICERATOPS_SPAWN_EGG = ITEMS.register("triceratops_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.TRICERATOPS, 0x472F6C, 0xC45055, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> TROODON_SPAWN_EGG = ITEMS.register("troodon_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.TROODON, 0xA09A5A, 0x97DD8E, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> TROPEOGNATHUS_SPAWN_EGG = ITEMS.register("tropeognathus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.TROPEOGNATHUS, 0x749D5F, 0x78C18F, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> TUPUXUARA_SPAWN_EGG = ITEMS.register("tupuxuara_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.TUPUXUARA, 0x3F8E9A, 0x7D6ACF, new class_1792.class_1793()));
    /**
     * The two-word species keeps its underscore in the egg id and in the ModEntities field name,
     * TYRANNOSAURUS_REX.
     */
    public static final RegistrySupplier<class_1792> TYRANNOSAURUS_REX_SPAWN_EGG = ITEMS.register("tyrannosaurus_rex_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.TYRANNOSAURUS_REX, 0x6FA15E, 0x8CDFDE, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> UTAHRAPTOR_SPAWN_EGG = ITEMS.register("utahraptor_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.UTAHRAPTOR, 0x5E649E, 0xEF8DBD, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> VELOCIRAPTOR_SPAWN_EGG = ITEMS.register("velociraptor_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.VELOCIRAPTOR, 0x476E2D, 0x9ACFDD, new class_1792.class_1793()));
    /**
     * Last entry queued in the class; zhenyuanopterus closes the egg run as it closes every other
     * per-species run. Any entry added below this line is queued after all the eggs.
     */
    public static final RegistrySupplier<class_1792> ZHENYUANOPTERUS_SPAWN_EGG = ITEMS.register("zhenyuanopterus_spawn_egg",
            () -> new ArchitecturySpawnEggItem(ModEntities.ZHENYUANOPTERUS, 0xA25B52, 0x53B767, new class_1792.class_1793()));

    /**
     * Shared helper for entries that need nothing but an id. It queues the name on ITEMS and
     * returns the RegistrySupplier for the calling field to store. It reads ITEMS, so every field
     * that calls it must be declared below ITEMS.
     */
    private static RegistrySupplier<class_1792> registerItem(String name) {
        // The lambda captures nothing and builds a new class_1793 and class_1792 each time it
        // runs, so no object is shared between entries. The name goes only to ITEMS.register and
        // never into the object.
        return ITEMS.register(name, () -> new class_1792(new class_1792.class_1793()));
    }

    /**
     * Entry point for the item setup. Because this is a static method of ModItems, the first call
     * runs the class's static initializer beforehand. Every field above has therefore queued its
     * entry before the next line submits them.
     */
    public static void register() {
        // Hands the whole queue to the registry selected by field_41197. From then on the platform
        // creates each object by calling its lambda, and the RegistrySupplier fields resolve once
        // that has happened. This is the only no-argument ITEMS.register() call in the class.
        ITEMS.register();
    }
}
