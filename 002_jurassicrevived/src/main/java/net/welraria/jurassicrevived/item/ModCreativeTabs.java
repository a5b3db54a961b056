/*
 * Declares five creative tabs and queues them on one Architectury DeferredRegister keyed by
 * Constants.MOD_ID. Each tab is built from three parts: a title made from a key string, an icon
 * supplier, and a content callback that pushes entries from ModItems and ModBlocks into an output.
 * The five static fields are initialized in source order when the class initializes, so every
 * TABS.register(path, supplier) call has run before register() forwards to TABS.register(). Every
 * get() on a ModItems or ModBlocks supplier sits inside a lambda, so loading this class does not
 * resolve any of them.
 */
package net.welraria.jurassicrevived.item;

import dev.architectury.registry.CreativeTabRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.block.ModBlocks;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_7924;

/**
 * Holds only static state: the shared TABS register and one RegistrySupplier per tab, with no
 * instance members. Other code reaches it through these fields and through register(). Each tab
 * below follows the same three-call builder shape, so a new tab can copy one of them and change
 * the path, key string, icon and entry list together.
 */
public class ModCreativeTabs {

    /**
     * Every tab in the class is registered through this one register, created from the mod id and
     * the registry key class_7924.field_44688. Ids therefore combine Constants.MOD_ID with the
     * paths "item_tab", "block_tab", "plant_tab", "dna_tab" and "dino_tab". The field must stay
     * above the tab fields. Static initializers run top to bottom, so if it were moved below them,
     * TABS would still be null when the first TABS.register call runs, and class initialization
     * would fail with a NullPointerException.
     */
    public static final DeferredRegister<class_1761> TABS = DeferredRegister.create(Constants.MOD_ID, class_7924.field_44688);

    /**
     * TABS.register returns its RegistrySupplier at once, so ITEM_TAB is assigned during class
     * initialization. The outer lambda that calls CreativeTabRegistry.create is only stored, not
     * run. The tab is built later, when the register performs the real registration after
     * register() has been called.
     */
    public static final RegistrySupplier<class_1761> ITEM_TAB =
            TABS.register("item_tab", () -> CreativeTabRegistry.create(builder -> {
               // The title comes from class_2561.method_43471 with the key
               // "itemGroup.jurassicrevived.item_tab". Its last segment matches the path
               // "item_tab" passed to TABS.register two lines up. Its middle segment is a literal,
               // not Constants.MOD_ID, so renaming the tab path or the mod id also means editing
               // this string by hand.
               builder.method_47321(class_2561.method_43471("itemGroup.jurassicrevived.item_tab"));
               // The icon is passed as a supplier, so ModItems.MOSQUITO_IN_AMBER.get() runs only
               // when the builder invokes the lambda, and each invocation constructs a new
               // class_1799. The same item is also pushed as the sixth entry below, so the icon
               // shows something the tab actually holds.
               builder.method_47320(() -> new class_1799(ModItems.MOSQUITO_IN_AMBER.get()));
               // The callback takes two arguments but never reads params, so the same entries come
               // out whatever is passed in. Each output.method_45421 call appends one entry, in
               // the order written. This tab pushes 16 entries, from FROG_MATERIAL to
               // BANANA_NUT_COOKIE, and all of them come from ModItems.
               builder.method_47317((params, output) -> {
                  // FROG_MATERIAL and FROG_DNA open the list as a pair. FROG_DNA has no line in
                  // DNA_TAB's per-species DNA group. Anyone looking for every DNA item must check
                  // this tab as well as that group.
                  output.method_45421(ModItems.FROG_MATERIAL.get());
                  output.method_45421(ModItems.FROG_DNA.get());
                  output.method_45421(ModItems.TEST_TUBE.get());
                  // TEST_TUBE and SYRINGE are plain ModItems entries here. The species syringes
                  // are a separate set of 78 items listed only in DNA_TAB, so adding a new species
                  // syringe does not touch this list.
                  output.method_45421(ModItems.SYRINGE.get());
                  output.method_45421(ModItems.CRUSHED_FOSSIL.get());
                  // MOSQUITO_IN_AMBER is the only entry in this tab that is also its icon.
                  // Removing or renaming it in ModItems means changing both this line and the icon
                  // supplier, or the class stops compiling.
                  output.method_45421(ModItems.MOSQUITO_IN_AMBER.get());
                  output.method_45421(ModItems.FROZEN_LEECH.get());
                  // CABLE, SCREEN, PROCESSOR and TIRE are four consecutive entries resolved the
                  // same way as the rest. Inserting a new item means adding one more call at the
                  // position where it should appear, since nothing here sorts the entries.
                  output.method_45421(ModItems.CABLE.get());
                  output.method_45421(ModItems.SCREEN.get());
                  output.method_45421(ModItems.PROCESSOR.get());
                  output.method_45421(ModItems.TIRE.get());
                  output.method_45421(ModItems.CUTTING_BLADES.get());
                  // WRENCH is followed by three food-named entries. Nothing in this body reads
                  // from ModBlocks, so this tab's content depends only on ModItems suppliers
                  // having values when the callback runs.
                  output.method_45421(ModItems.WRENCH.get());
                  output.method_45421(ModItems.MAC_N_CHEESE.get());
                  output.method_45421(ModItems.WALNUT_PUMPKIN_PIE.get());
                  output.method_45421(ModItems.BANANA_NUT_COOKIE.get());
               });
            }));

    /**
     * BLOCK_TAB is queued second because its initializer follows ITEM_TAB's. Its icon and all of
     * its entries come from ModBlocks. It passes each block supplier's get() result directly to
     * method_45421 and to the class_1799 constructor, with no method_8389() step as in PLANT_TAB.
     */
    public static final RegistrySupplier<class_1761> BLOCK_TAB =
            TABS.register("block_tab", () -> CreativeTabRegistry.create(builder -> {
                // The key follows the same pattern as the item tab: literal prefix, literal mod
                // segment, then "block_tab", which matches the registration path above. The two
                // must be kept in step by hand.
                builder.method_47321(class_2561.method_43471("itemGroup.jurassicrevived.block_tab"));
                // GYPSUM_STONE_BRICKS supplies the icon and is also the ninth entry pushed below.
                // Like the item tab, the icon is a deferred supplier that builds a new class_1799
                // each time it is invoked.
                builder.method_47320(() -> new class_1799(ModBlocks.GYPSUM_STONE_BRICKS.get()));
                // This callback pushes 53 entries in the order written and ignores params, like
                // every other tab in the class. The list is grouped by kind rather than sorted by
                // name, so the position of a new line decides where it shows up.
                builder.method_47317((params, output) -> {
                    // Six standalone blocks, CAT_PLUSHIE through LIGHT_POST, come first. After
                    // them come the gypsum and reinforced stone families, the fences, the pipes
                    // and storage, the machines, and finally the fossil and ore blocks.
                    output.method_45421(ModBlocks.CAT_PLUSHIE.get());
                    output.method_45421(ModBlocks.TRASH_CAN.get());
                    output.method_45421(ModBlocks.BENCH.get());
                    output.method_45421(ModBlocks.CHARRED_TERRACOTTA.get());
                    output.method_45421(ModBlocks.FENCE_LIGHT.get());
                    output.method_45421(ModBlocks.LIGHT_POST.get());
                    // The gypsum family runs full blocks first (stone, cobblestone, bricks,
                    // smooth, chiseled), then the shaped ones (stairs, slab, wall). Eight lines in
                    // all, so GYPSUM_STONE_BRICKS, the icon block, is entry nine: six standalone
                    // entries plus three gypsum lines.
                    output.method_45421(ModBlocks.GYPSUM_STONE.get());
                    output.method_45421(ModBlocks.GYPSUM_COBBLESTONE.get());
                    output.method_45421(ModBlocks.GYPSUM_STONE_BRICKS.get());
                    output.method_45421(ModBlocks.SMOOTH_GYPSUM_STONE.get());
                    output.method_45421(ModBlocks.CHISELED_GYPSUM_STONE.get());
                    output.method_45421(ModBlocks.GYPSUM_BRICK_STAIRS.get());
                    output.method_45421(ModBlocks.GYPSUM_BRICK_SLAB.get());
                    output.method_45421(ModBlocks.GYPSUM_BRICK_WALL.get());
                    // The reinforced family keeps the gypsum layout, full blocks before stairs,
                    // slab and wall. It has no cobblestone or smooth variant, so it is six lines
                    // against gypsum's eight.
                    output.method_45421(ModBlocks.REINFORCED_STONE.get());
                    output.method_45421(ModBlocks.REINFORCED_STONE_BRICKS.get());
                    output.method_45421(ModBlocks.CHISELED_REINFORCED_STONE.get());
                    output.method_45421(ModBlocks.REINFORCED_BRICK_STAIRS.get());
                    output.method_45421(ModBlocks.REINFORCED_BRICK_SLAB.get());
                    output.method_45421(ModBlocks.REINFORCED_BRICK_WALL.get());
                    // The fence entries alternate pole then wire, low level first and medium
                    // second, four lines in total. A further level would follow the same
                    // pole-then-wire pairing to keep the pattern.
                    output.method_45421(ModBlocks.LOW_SECURITY_FENCE_POLE.get());
                    output.method_45421(ModBlocks.LOW_SECURITY_FENCE_WIRE.get());
                    output.method_45421(ModBlocks.MEDIUM_SECURITY_FENCE_POLE.get());
                    output.method_45421(ModBlocks.MEDIUM_SECURITY_FENCE_WIRE.get());
                    // Three pipe blocks come next, then TANK, POWER_CELL and the two crates. These
                    // seven lines separate the fences from the machine runs.
                    output.method_45421(ModBlocks.ITEM_PIPE.get());
                    output.method_45421(ModBlocks.FLUID_PIPE.get());
                    output.method_45421(ModBlocks.POWER_PIPE.get());
                    output.method_45421(ModBlocks.TANK.get());
                    output.method_45421(ModBlocks.POWER_CELL.get());
                    output.method_45421(ModBlocks.WOOD_CRATE.get());
                    output.method_45421(ModBlocks.IRON_CRATE.get());
                    // Nine machine blocks run from GENERATOR to INCUBATOR. The WHITE_ run that
                    // follows repeats the same nine names in the same order. A new machine needs a
                    // matching WHITE_ line in the same relative slot to keep the two runs
                    // parallel.
                    output.method_45421(ModBlocks.GENERATOR.get());
                    output.method_45421(ModBlocks.DNA_EXTRACTOR.get());
                    output.method_45421(ModBlocks.DNA_ANALYZER.get());
                    output.method_45421(ModBlocks.FOSSIL_GRINDER.get());
                    output.method_45421(ModBlocks.FOSSIL_CLEANER.get());
                    output.method_45421(ModBlocks.DNA_HYBRIDIZER.get());
                    output.method_45421(ModBlocks.EMBRYONIC_MACHINE.get());
                    output.method_45421(ModBlocks.EMBRYO_CALCIFICATION_MACHINE.get());
                    output.method_45421(ModBlocks.INCUBATOR.get());
                    // Nine WHITE_ lines, one per machine above, in identical order. For example,
                    // WHITE_DNA_HYBRIDIZER is the sixth line in this run, just as DNA_HYBRIDIZER
                    // is the sixth in the first.
                    output.method_45421(ModBlocks.WHITE_GENERATOR.get());
                    output.method_45421(ModBlocks.WHITE_DNA_EXTRACTOR.get());
                    output.method_45421(ModBlocks.WHITE_DNA_ANALYZER.get());
                    output.method_45421(ModBlocks.WHITE_FOSSIL_GRINDER.get());
                    output.method_45421(ModBlocks.WHITE_FOSSIL_CLEANER.get());
                    output.method_45421(ModBlocks.WHITE_DNA_HYBRIDIZER.get());
                    output.method_45421(ModBlocks.WHITE_EMBRYONIC_MACHINE.get());
                    output.method_45421(ModBlocks.WHITE_EMBRYO_CALCIFICATION_MACHINE.get());
                    output.method_45421(ModBlocks.WHITE_INCUBATOR.get());
                    // The list closes with two fossil blocks followed by AMBER_ORE and
                    // DEEPSLATE_ICE_SHARD_ORE. DEEPSLATE_ICE_SHARD_ORE is entry 53, the last one
                    // this callback pushes.
                    output.method_45421(ModBlocks.STONE_FOSSIL.get());
                    output.method_45421(ModBlocks.DEEPSLATE_FOSSIL.get());
                    output.method_45421(ModBlocks.AMBER_ORE.get());
                    output.method_45421(ModBlocks.DEEPSLATE_ICE_SHARD_ORE.get());
                });
            }));

    /**
     * PLANT_TAB is the smallest tab, with four entries. Unlike BLOCK_TAB, it sends both the icon
     * and every entry through method_8389() on the block before handing the result on. A new plant
     * line should copy that form rather than the BLOCK_TAB one.
     */
    public static final RegistrySupplier<class_1761> PLANT_TAB =
            TABS.register("plant_tab", () -> CreativeTabRegistry.create(builder -> {
                // The key ends in "plant_tab", which matches the registration path above. It is
                // the third title key, queued in the same source order as the tabs.
                builder.method_47321(class_2561.method_43471("itemGroup.jurassicrevived.plant_tab"));
                // ROYAL_FERN is both the icon and the first entry. Like the entries, the icon goes
                // through method_8389() before the class_1799 constructor, and it is only resolved
                // when the supplier is invoked.
                builder.method_47320(() -> new class_1799(ModBlocks.ROYAL_FERN.get().method_8389()));
                // The callback pushes ROYAL_FERN, HORSETAIL_FERN, WESTERN_SWORD_FERN and
                // ONYCHIOPSIS, in that order. Each line calls get() and then method_8389(), so
                // each block supplier is read once per invocation of this callback.
                builder.method_47317((params, output) -> {
                    output.method_45421(ModBlocks.ROYAL_FERN.get().method_8389());
                    output.method_45421(ModBlocks.HORSETAIL_FERN.get().method_8389());
                    output.method_45421(ModBlocks.WESTERN_SWORD_FERN.get().method_8389());
                    output.method_45421(ModBlocks.ONYCHIOPSIS.get().method_8389());
                });
            }));

    /**
     * DNA_TAB is the largest tab. It has six groups: 75 skull fossils, then five groups of 78
     * (fresh skulls, tissue, DNA, syringes, eggs), so 75 + 5 × 78 = 465 entries. Every group uses
     * one alphabetical species order. The egg group reads from ModBlocks and the other five read
     * from ModItems.
     */
    public static final RegistrySupplier<class_1761> DNA_TAB =
            TABS.register("dna_tab", () -> CreativeTabRegistry.create(builder -> {
                // The key ends in "dna_tab", which matches the path passed to TABS.register. As
                // with the other tabs, only the string literal ties the two together.
                builder.method_47321(class_2561.method_43471("itemGroup.jurassicrevived.dna_tab"));
                // The icon is TYRANNOSAURUS_REX_DNA. It is read from ModItems but still goes
                // through method_8389() before the class_1799 constructor. The matching entry in
                // the DNA group passes the get() result directly.
                builder.method_47320(() -> new class_1799(ModItems.TYRANNOSAURUS_REX_DNA.get().method_8389()));
                // Because entries are pushed one after another, line position maps directly to
                // entry number. The first fossil line is entry 1 and the last egg line is entry
                // 465. The worked positions in the group comments below use that count.
                builder.method_47317((params, output) -> {
                    // The skull fossil group has 75 lines, ACHILLOBATOR through ZHENYUANOPTERUS,
                    // entries 1 to 75. DISTORTUS_REX, INDOMINUS_REX and INDORAPTOR appear in every
                    // later group but have no line here. That is why this group has 75 lines where
                    // the others have 78.
                    output.method_45421(ModItems.ACHILLOBATOR_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.ALBERTOSAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.ALLOSAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.ALVAREZSAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.ANKYLOSAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.APATOSAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.ARAMBOURGIANIA_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.BARYONYX_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.BRACHIOSAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.CARCHARODONTOSAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.CARNOTAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.CEARADACTYLUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.CERATOSAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.CHASMOSAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.CHILESAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.COELOPHYSIS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.COELURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.COMPSOGNATHUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.CONCAVENATOR_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.CORYTHOSAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.DEINONYCHUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.DILOPHOSAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.DIMORPHODON_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.DIPLODOCUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.DRYOSAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.EDMONTOSAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.GALLIMIMUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.GEOSTERNBERGIA_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.GIGANOTOSAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.GUANLONG_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.GUIDRACO_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.HADROSAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.HERRERASAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.HYPSILOPHODON_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.INOSTRANCEVIA_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.LAMBEOSAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.LUDODACTYLUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.MAJUNGASAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.MAMENCHISAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.METRIACANTHOSAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.MOGANOPTERUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.MUSSASAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.NYCTOSAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.ORNITHOLESTES_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.ORNITHOMIMUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.OURANOSAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.OVIRAPTOR_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.PACHYCEPHALOSAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.PARASAUROLOPHUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.PROCERATOSAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.PROCOMPSOGNATHUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.PROTOCERATOPS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.PTERANODON_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.PTERODAUSTRO_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.QUETZALCOATLUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.RAJASAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.RUGOPS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.SEGISAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.SHANTUNGOSAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.SPINOSAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.STEGOSAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.STYRACOSAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.SUCHOMIMUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.TAPEJARA_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.THERIZINOSAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.THESCELOSAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.TITANOSAURUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.TRICERATOPS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.TROODON_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.TROPEOGNATHUS_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.TUPUXUARA_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.TYRANNOSAURUS_REX_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.UTAHRAPTOR_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.VELOCIRAPTOR_SKULL_FOSSIL.get());
                    output.method_45421(ModItems.ZHENYUANOPTERUS_SKULL_FOSSIL.get());
                    // The fresh skull group has 78 lines, entries 76 to 153: 75 fossils came
                    // before, so FRESH_ACHILLOBATOR_SKULL is entry 76. It is the first group to
                    // include the three species missing from the fossil group.
                    output.method_45421(ModItems.FRESH_ACHILLOBATOR_SKULL.get());
                    output.method_45421(ModItems.FRESH_ALBERTOSAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_ALLOSAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_ALVAREZSAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_ANKYLOSAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_APATOSAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_ARAMBOURGIANIA_SKULL.get());
                    output.method_45421(ModItems.FRESH_BARYONYX_SKULL.get());
                    output.method_45421(ModItems.FRESH_BRACHIOSAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_CARCHARODONTOSAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_CARNOTAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_CEARADACTYLUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_CERATOSAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_CHASMOSAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_CHILESAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_COELOPHYSIS_SKULL.get());
                    output.method_45421(ModItems.FRESH_COELURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_COMPSOGNATHUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_CONCAVENATOR_SKULL.get());
                    output.method_45421(ModItems.FRESH_CORYTHOSAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_DEINONYCHUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_DILOPHOSAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_DIMORPHODON_SKULL.get());
                    output.method_45421(ModItems.FRESH_DIPLODOCUS_SKULL.get());
                    // DISTORTUS_REX sits between DIPLODOCUS and DRYOSAURUS. It takes the same slot
                    // in the tissue, DNA, syringe and egg groups and in DINO_TAB, so the shared
                    // alphabetical order holds.
                    output.method_45421(ModItems.FRESH_DISTORTUS_REX_SKULL.get());
                    output.method_45421(ModItems.FRESH_DRYOSAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_EDMONTOSAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_GALLIMIMUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_GEOSTERNBERGIA_SKULL.get());
                    output.method_45421(ModItems.FRESH_GIGANOTOSAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_GUANLONG_SKULL.get());
                    output.method_45421(ModItems.FRESH_GUIDRACO_SKULL.get());
                    output.method_45421(ModItems.FRESH_HADROSAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_HERRERASAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_HYPSILOPHODON_SKULL.get());
                    // INDOMINUS_REX and INDORAPTOR fall between HYPSILOPHODON and INOSTRANCEVIA.
                    // That is the same slot they take in each later 78-line group.
                    output.method_45421(ModItems.FRESH_INDOMINUS_REX_SKULL.get());
                    output.method_45421(ModItems.FRESH_INDORAPTOR_SKULL.get());
                    output.method_45421(ModItems.FRESH_INOSTRANCEVIA_SKULL.get());
                    output.method_45421(ModItems.FRESH_LAMBEOSAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_LUDODACTYLUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_MAJUNGASAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_MAMENCHISAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_METRIACANTHOSAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_MOGANOPTERUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_MUSSASAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_NYCTOSAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_ORNITHOLESTES_SKULL.get());
                    output.method_45421(ModItems.FRESH_ORNITHOMIMUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_OURANOSAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_OVIRAPTOR_SKULL.get());
                    output.method_45421(ModItems.FRESH_PACHYCEPHALOSAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_PARASAUROLOPHUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_PROCERATOSAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_PROCOMPSOGNATHUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_PROTOCERATOPS_SKULL.get());
                    output.method_45421(ModItems.FRESH_PTERANODON_SKULL.get());
                    output.method_45421(ModItems.FRESH_PTERODAUSTRO_SKULL.get());
                    output.method_45421(ModItems.FRESH_QUETZALCOATLUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_RAJASAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_RUGOPS_SKULL.get());
                    output.method_45421(ModItems.FRESH_SEGISAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_SHANTUNGOSAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_SPINOSAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_STEGOSAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_STYRACOSAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_SUCHOMIMUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_TAPEJARA_SKULL.get());
                    output.method_45421(ModItems.FRESH_THERIZINOSAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_THESCELOSAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_TITANOSAURUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_TRICERATOPS_SKULL.get());
                    output.method_45421(ModItems.FRESH_TROODON_SKULL.get());
                    output.method_45421(ModItems.FRESH_TROPEOGNATHUS_SKULL.get());
                    output.method_45421(ModItems.FRESH_TUPUXUARA_SKULL.get());
                    output.method_45421(ModItems.FRESH_TYRANNOSAURUS_REX_SKULL.get());
                    output.method_45421(ModItems.FRESH_UTAHRAPTOR_SKULL.get());
                    output.method_45421(ModItems.FRESH_VELOCIRAPTOR_SKULL.get());
                    output.method_45421(ModItems.FRESH_ZHENYUANOPTERUS_SKULL.get());
                    // The tissue group has 78 lines, entries 154 to 231, after 75 + 78 = 153
                    // earlier entries. A species added to any one group needs a line in the same
                    // alphabetical slot in every other group, or the groups stop lining up
                    // one-to-one.
                    output.method_45421(ModItems.ACHILLOBATOR_TISSUE.get());
                    output.method_45421(ModItems.ALBERTOSAURUS_TISSUE.get());
                    output.method_45421(ModItems.ALLOSAURUS_TISSUE.get());
                    output.method_45421(ModItems.ALVAREZSAURUS_TISSUE.get());
                    output.method_45421(ModItems.ANKYLOSAURUS_TISSUE.get());
                    output.method_45421(ModItems.APATOSAURUS_TISSUE.get());
                    output.method_45421(ModItems.ARAMBOURGIANIA_TISSUE.get());
                    output.method_45421(ModItems.BARYONYX_TISSUE.get());
                    output.method_45421(ModItems.BRACHIOSAURUS_TISSUE.get());
                    output.method_45421(ModItems.CARCHARODONTOSAURUS_TISSUE.get());
                    output.method_45421(ModItems.CARNOTAURUS_TISSUE.get());
                    output.method_45421(ModItems.CEARADACTYLUS_TISSUE.get());
                    output.method_45421(ModItems.CERATOSAURUS_TISSUE.get());
                    output.method_45421(ModItems.CHASMOSAURUS_TISSUE.get());
                    output.method_45421(ModItems.CHILESAURUS_TISSUE.get());
                    output.method_45421(ModItems.COELOPHYSIS_TISSUE.get());
                    output.method_45421(ModItems.COELURUS_TISSUE.get());
                    output.method_45421(ModItems.COMPSOGNATHUS_TISSUE.get());
                    output.method_45421(ModItems.CONCAVENATOR_TISSUE.get());
                    output.method_45421(ModItems.CORYTHOSAURUS_TISSUE.get());
                    output.method_45421(ModItems.DEINONYCHUS_TISSUE.get());
                    output.method_45421(ModItems.DILOPHOSAURUS_TISSUE.get());
                    output.method_45421(ModItems.DIMORPHODON_TISSUE.get());
                    output.method_45421(ModItems.DIPLODOCUS_TISSUE.get());
                    output.method_45421(ModItems.DISTORTUS_REX_TISSUE.get());
                    output.method_45421(ModItems.DRYOSAURUS_TISSUE.get());
                    output.method_45421(ModItems.EDMONTOSAURUS_TISSUE.get());
                    output.method_45421(ModItems.GALLIMIMUS_TISSUE.get());
                    output.method_45421(ModItems.GEOSTERNBERGIA_TISSUE.get());
                    output.method_45421(ModItems.GIGANOTOSAURUS_TISSUE.get());
                    output.method_45421(ModItems.GUANLONG_TISSUE.get());
                    output.method_45421(ModItems.GUIDRACO_TISSUE.get());
                    output.method_45421(ModItems.HADROSAURUS_TISSUE.get());
                    output.method_45421(ModItems.HERRERASAURUS_TISSUE.get());
                    output.method_45421(ModItems.HYPSILOPHODON_TISSUE.get());
                    output.method_45421(ModItems.INDOMINUS_REX_TISSUE.get());
                    output.method_45421(ModItems.INDORAPTOR_TISSUE.get());
                    output.method_45421(ModItems.INOSTRANCEVIA_TISSUE.get());
                    output.method_45421(ModItems.LAMBEOSAURUS_TISSUE.get());
                    output.method_45421(ModItems.LUDODACTYLUS_TISSUE.get());
                    output.method_45421(ModItems.MAJUNGASAURUS_TISSUE.get());
                    output.method_45421(ModItems.MAMENCHISAURUS_TISSUE.get());
                    output.method_45421(ModItems.METRIACANTHOSAURUS_TISSUE.get());
                    output.method_45421(ModItems.MOGANOPTERUS_TISSUE.get());
                    output.method_45421(ModItems.MUSSASAURUS_TISSUE.get());
                    output.method_45421(ModItems.NYCTOSAURUS_TISSUE.get());
                    output.method_45421(ModItems.ORNITHOLESTES_TISSUE.get());
                    output.method_45421(ModItems.ORNITHOMIMUS_TISSUE.get());
                    output.method_45421(ModItems.OURANOSAURUS_TISSUE.get());
                    output.method_45421(ModItems.OVIRAPTOR_TISSUE.get());
                    output.method_45421(ModItems.PACHYCEPHALOSAURUS_TISSUE.get());
                    output.method_45421(ModItems.PARASAUROLOPHUS_TISSUE.get());
                    output.method_45421(ModItems.PROCERATOSAURUS_TISSUE.get());
                    output.method_45421(ModItems.PROCOMPSOGNATHUS_TISSUE.get());
                    output.method_45421(ModItems.PROTOCERATOPS_TISSUE.get());
                    output.method_45421(ModItems.PTERANODON_TISSUE.get());
                    output.method_45421(ModItems.PTERODAUSTRO_TISSUE.get());
                    output.method_45421(ModItems.QUETZALCOATLUS_TISSUE.get());
                    output.method_45421(ModItems.RAJASAURUS_TISSUE.get());
                    output.method_45421(ModItems.RUGOPS_TISSUE.get());
                    output.method_45421(ModItems.SEGISAURUS_TISSUE.get());
                    output.method_45421(ModItems.SHANTUNGOSAURUS_TISSUE.get());
                    output.method_45421(ModItems.SPINOSAURUS_TISSUE.get());
                    output.method_45421(ModItems.STEGOSAURUS_TISSUE.get());
                    output.method_45421(ModItems.STYRACOSAURUS_TISSUE.get());
                    output.method_45421(ModItems.SUCHOMIMUS_TISSUE.get());
                    output.method_45421(ModItems.TAPEJARA_TISSUE.get());
                    output.method_45421(ModItems.THERIZINOSAURUS_TISSUE.get());
                    output.method_45421(ModItems.THESCELOSAURUS_TISSUE.get());
                    output.method_45421(ModItems.TITANOSAURUS_TISSUE.get());
                    output.method_45421(ModItems.TRICERATOPS_TISSUE.get());
                    output.method_45421(ModItems.TROODON_TISSUE.get());
                    output.method_45421(ModItems.TROPEOGNATHUS_TISSUE.get());
                    output.method_45421(ModItems.TUPUXUARA_TISSUE.get());
                    output.method_45421(ModItems.TYRANNOSAURUS_REX_TISSUE.get());
                    output.method_45421(ModItems.UTAHRAPTOR_TISSUE.get());
                    output.method_45421(ModItems.VELOCIRAPTOR_TISSUE.get());
                    output.method_45421(ModItems.ZHENYUANOPTERUS_TISSUE.get());
                    // The DNA group has 78 lines and starts after 75 + 78 + 78 = 231 earlier
                    // entries, so ACHILLOBATOR_DNA is entry 232 and ZHENYUANOPTERUS_DNA is entry
                    // 309.
                    output.method_45421(ModItems.ACHILLOBATOR_DNA.get());
                    output.method_45421(ModItems.ALBERTOSAURUS_DNA.get());
                    output.method_45421(ModItems.ALLOSAURUS_DNA.get());
                    output.method_45421(ModItems.ALVAREZSAURUS_DNA.get());
                    output.method_45421(ModItems.ANKYLOSAURUS_DNA.get());
                    output.method_45421(ModItems.APATOSAURUS_DNA.get());
                    output.method_45421(ModItems.ARAMBOURGIANIA_DNA.get());
                    output.method_45421(ModItems.BARYONYX_DNA.get());
                    output.method_45421(ModItems.BRACHIOSAURUS_DNA.get());
                    output.method_45421(ModItems.CARCHARODONTOSAURUS_DNA.get());
                    output.method_45421(ModItems.CARNOTAURUS_DNA.get());
                    output.method_45421(ModItems.CEARADACTYLUS_DNA.get());
                    output.method_45421(ModItems.CERATOSAURUS_DNA.get());
                    output.method_45421(ModItems.CHASMOSAURUS_DNA.get());
                    output.method_45421(ModItems.CHILESAURUS_DNA.get());
                    output.method_45421(ModItems.COELOPHYSIS_DNA.get());
                    output.method_45421(ModItems.COELURUS_DNA.get());
                    output.method_45421(ModItems.COMPSOGNATHUS_DNA.get());
                    output.method_45421(ModItems.CONCAVENATOR_DNA.get());
                    output.method_45421(ModItems.CORYTHOSAURUS_DNA.get());
                    output.method_45421(ModItems.DEINONYCHUS_DNA.get());
                    output.method_45421(ModItems.DILOPHOSAURUS_DNA.get());
                    output.method_45421(ModItems.DIMORPHODON_DNA.get());
                    output.method_45421(ModItems.DIPLODOCUS_DNA.get());
                    output.method_45421(ModItems.DISTORTUS_REX_DNA.get());
                    output.method_45421(ModItems.DRYOSAURUS_DNA.get());
                    output.method_45421(ModItems.EDMONTOSAURUS_DNA.get());
                    output.method_45421(ModItems.GALLIMIMUS_DNA.get());
                    output.method_45421(ModItems.GEOSTERNBERGIA_DNA.get());
                    output.method_45421(ModItems.GIGANOTOSAURUS_DNA.get());
                    output.method_45421(ModItems.GUANLONG_DNA.get());
                    output.method_45421(ModItems.GUIDRACO_DNA.get());
                    output.method_45421(ModItems.HADROSAURUS_DNA.get());
                    output.method_45421(ModItems.HERRERASAURUS_DNA.get());
                    output.method_45421(ModItems.HYPSILOPHODON_DNA.get());
                    output.method_45421(ModItems.INDOMINUS_REX_DNA.get());
                    output.method_45421(ModItems.INDORAPTOR_DNA.get());
                    output.method_45421(ModItems.INOSTRANCEVIA_DNA.get());
                    output.method_45421(ModItems.LAMBEOSAURUS_DNA.get());
                    output.method_45421(ModItems.LUDODACTYLUS_DNA.get());
                    output.method_45421(ModItems.MAJUNGASAURUS_DNA.get());
                    output.method_45421(ModItems.MAMENCHISAURUS_DNA.get());
                    output.method_45421(ModItems.METRIACANTHOSAURUS_DNA.get());
                    output.method_45421(ModItems.MOGANOPTERUS_DNA.get());
                    output.method_45421(ModItems.MUSSASAURUS_DNA.get());
                    output.method_45421(ModItems.NYCTOSAURUS_DNA.get());
                    output.method_45421(ModItems.ORNITHOLESTES_DNA.get());
                    output.method_45421(ModItems.ORNITHOMIMUS_DNA.get());
                    output.method_45421(ModItems.OURANOSAURUS_DNA.get());
                    output.method_45421(ModItems.OVIRAPTOR_DNA.get());
                    output.method_45421(ModItems.PACHYCEPHALOSAURUS_DNA.get());
                    output.method_45421(ModItems.PARASAUROLOPHUS_DNA.get());
                    output.method_45421(ModItems.PROCERATOSAURUS_DNA.get());
                    output.method_45421(ModItems.PROCOMPSOGNATHUS_DNA.get());
                    output.method_45421(ModItems.PROTOCERATOPS_DNA.get());
                    output.method_45421(ModItems.PTERANODON_DNA.get());
                    output.method_45421(ModItems.PTERODAUSTRO_DNA.get());
                    output.method_45421(ModItems.QUETZALCOATLUS_DNA.get());
                    output.method_45421(ModItems.RAJASAURUS_DNA.get());
                    output.method_45421(ModItems.RUGOPS_DNA.get());
                    output.method_45421(ModItems.SEGISAURUS_DNA.get());
                    output.method_45421(ModItems.SHANTUNGOSAURUS_DNA.get());
                    output.method_45421(ModItems.SPINOSAURUS_DNA.get());
                    output.method_45421(ModItems.STEGOSAURUS_DNA.get());
                    output.method_45421(ModItems.STYRACOSAURUS_DNA.get());
                    output.method_45421(ModItems.SUCHOMIMUS_DNA.get());
                    output.method_45421(ModItems.TAPEJARA_DNA.get());
                    output.method_45421(ModItems.THERIZINOSAURUS_DNA.get());
                    output.method_45421(ModItems.THESCELOSAURUS_DNA.get());
                    output.method_45421(ModItems.TITANOSAURUS_DNA.get());
                    output.method_45421(ModItems.TRICERATOPS_DNA.get());
                    output.method_45421(ModItems.TROODON_DNA.get());
                    output.method_45421(ModItems.TROPEOGNATHUS_DNA.get());
                    output.method_45421(ModItems.TUPUXUARA_DNA.get());
                    // TYRANNOSAURUS_REX_DNA is the same item as the tab icon. It sits 74 lines
                    // after ACHILLOBATOR_DNA, so it is entry 232 + 74 = 306 in push order.
                    output.method_45421(ModItems.TYRANNOSAURUS_REX_DNA.get());
                    output.method_45421(ModItems.UTAHRAPTOR_DNA.get());
                    output.method_45421(ModItems.VELOCIRAPTOR_DNA.get());
                    output.method_45421(ModItems.ZHENYUANOPTERUS_DNA.get());
                    // The syringe group has 78 lines, entries 310 to 387. It follows the same
                    // species order as the tissue and DNA groups, so the syringe for any species
                    // sits exactly 78 entries after that species' DNA line. For example,
                    // ACHILLOBATOR_DNA is entry 232 and ACHILLOBATOR_SYRINGE is entry 310.
                    output.method_45421(ModItems.ACHILLOBATOR_SYRINGE.get());
                    output.method_45421(ModItems.ALBERTOSAURUS_SYRINGE.get());
                    output.method_45421(ModItems.ALLOSAURUS_SYRINGE.get());
                    output.method_45421(ModItems.ALVAREZSAURUS_SYRINGE.get());
                    output.method_45421(ModItems.ANKYLOSAURUS_SYRINGE.get());
                    output.method_45421(ModItems.APATOSAURUS_SYRINGE.get());
                    output.method_45421(ModItems.ARAMBOURGIANIA_SYRINGE.get());
                    output.method_45421(ModItems.BARYONYX_SYRINGE.get());
                    output.method_45421(ModItems.BRACHIOSAURUS_SYRINGE.get());
                    output.method_45421(ModItems.CARCHARODONTOSAURUS_SYRINGE.get());
                    output.method_45421(ModItems.CARNOTAURUS_SYRINGE.get());
                    output.method_45421(ModItems.CEARADACTYLUS_SYRINGE.get());
                    output.method_45421(ModItems.CERATOSAURUS_SYRINGE.get());
                    output.method_45421(ModItems.CHASMOSAURUS_SYRINGE.get());
                    output.method_45421(ModItems.CHILESAURUS_SYRINGE.get());
                    output.method_45421(ModItems.COELOPHYSIS_SYRINGE.get());
                    output.method_45421(ModItems.COELURUS_SYRINGE.get());
                    output.method_45421(ModItems.COMPSOGNATHUS_SYRINGE.get());
                    output.method_45421(ModItems.CONCAVENATOR_SYRINGE.get());
                    output.method_45421(ModItems.CORYTHOSAURUS_SYRINGE.get());
                    output.method_45421(ModItems.DEINONYCHUS_SYRINGE.get());
                    output.method_45421(ModItems.DILOPHOSAURUS_SYRINGE.get());
                    output.method_45421(ModItems.DIMORPHODON_SYRINGE.get());
                    output.method_45421(ModItems.DIPLODOCUS_SYRINGE.get());
                    output.method_45421(ModItems.DISTORTUS_REX_SYRINGE.get());
                    output.method_45421(ModItems.DRYOSAURUS_SYRINGE.get());
                    output.method_45421(ModItems.EDMONTOSAURUS_SYRINGE.get());
                    output.method_45421(ModItems.GALLIMIMUS_SYRINGE.get());
                    output.method_45421(ModItems.GEOSTERNBERGIA_SYRINGE.get());
                    output.method_45421(ModItems.GIGANOTOSAURUS_SYRINGE.get());
                    output.method_45421(ModItems.GUANLONG_SYRINGE.get());
                    output.method_45421(ModItems.GUIDRACO_SYRINGE.get());
                    output.method_45421(ModItems.HADROSAURUS_SYRINGE.get());
                    output.method_45421(ModItems.HERRERASAURUS_SYRINGE.get());
                    output.method_45421(ModItems.HYPSILOPHODON_SYRINGE.get());
                    output.method_45421(ModItems.INDOMINUS_REX_SYRINGE.get());
                    output.method_45421(ModItems.INDORAPTOR_SYRINGE.get());
                    output.method_45421(ModItems.INOSTRANCEVIA_SYRINGE.get());
                    output.method_45421(ModItems.LAMBEOSAURUS_SYRINGE.get());
                    output.method_45421(ModItems.LUDODACTYLUS_SYRINGE.get());
                    output.method_45421(ModItems.MAJUNGASAURUS_SYRINGE.get());
                    output.method_45421(ModItems.MAMENCHISAURUS_SYRINGE.get());
                    output.method_45421(ModItems.METRIACANTHOSAURUS_SYRINGE.get());
                    output.method_45421(ModItems.MOGANOPTERUS_SYRINGE.get());
                    output.method_45421(ModItems.MUSSASAURUS_SYRINGE.get());
                    output.method_45421(ModItems.NYCTOSAURUS_SYRINGE.get());
                    output.method_45421(ModItems.ORNITHOLESTES_SYRINGE.get());
                    output.method_45421(ModItems.ORNITHOMIMUS_SYRINGE.get());
                    output.method_45421(ModItems.OURANOSAURUS_SYRINGE.get());
                    output.method_45421(ModItems.OVIRAPTOR_SYRINGE.get());
                    output.method_45421(ModItems.PACHYCEPHALOSAURUS_SYRINGE.get());
                    output.method_45421(ModItems.PARASAUROLOPHUS_SYRINGE.get());
                    output.method_45421(ModItems.PROCERATOSAURUS_SYRINGE.get());
                    output.method_45421(ModItems.PROCOMPSOGNATHUS_SYRINGE.get());
                    output.method_45421(ModItems.PROTOCERATOPS_SYRINGE.get());
                    output.method_45421(ModItems.PTERANODON_SYRINGE.get());
                    output.method_45421(ModItems.PTERODAUSTRO_SYRINGE.get());
                    output.method_45421(ModItems.QUETZALCOATLUS_SYRINGE.get());
                    output.method_45421(ModItems.RAJASAURUS_SYRINGE.get());
                    output.method_45421(ModItems.RUGOPS_SYRINGE.get());
                    output.method_45421(ModItems.SEGISAURUS_SYRINGE.get());
                    output.method_45421(ModItems.SHANTUNGOSAURUS_SYRINGE.get());
                    output.method_45421(ModItems.SPINOSAURUS_SYRINGE.get());
                    output.method_45421(ModItems.STEGOSAURUS_SYRINGE.get());
                    output.method_45421(ModItems.STYRACOSAURUS_SYRINGE.get());
                    output.method_45421(ModItems.SUCHOMIMUS_SYRINGE.get());
                    output.method_45421(ModItems.TAPEJARA_SYRINGE.get());
                    output.method_45421(ModItems.THERIZINOSAURUS_SYRINGE.get());
                    output.method_45421(ModItems.THESCELOSAURUS_SYRINGE.get());
                    output.method_45421(ModItems.TITANOSAURUS_SYRINGE.get());
                    output.method_45421(ModItems.TRICERATOPS_SYRINGE.get());
                    output.method_45421(ModItems.TROODON_SYRINGE.get());
                    output.method_45421(ModItems.TROPEOGNATHUS_SYRINGE.get());
                    output.method_45421(ModItems.TUPUXUARA_SYRINGE.get());
                    output.method_45421(ModItems.TYRANNOSAURUS_REX_SYRINGE.get());
                    output.method_45421(ModItems.UTAHRAPTOR_SYRINGE.get());
                    output.method_45421(ModItems.VELOCIRAPTOR_SYRINGE.get());
                    output.method_45421(ModItems.ZHENYUANOPTERUS_SYRINGE.get());
                    // The egg group has 78 lines, entries 388 to 465, and all of them are read
                    // from ModBlocks. Like the BLOCK_TAB entries, each block supplier's get()
                    // result goes to method_45421 directly, with no method_8389() step as in
                    // PLANT_TAB.
                    output.method_45421(ModBlocks.ACHILLOBATOR_EGG.get());
                    output.method_45421(ModBlocks.ALBERTOSAURUS_EGG.get());
                    output.method_45421(ModBlocks.ALLOSAURUS_EGG.get());
                    output.method_45421(ModBlocks.ALVAREZSAURUS_EGG.get());
                    output.method_45421(ModBlocks.ANKYLOSAURUS_EGG.get());
                    output.method_45421(ModBlocks.APATOSAURUS_EGG.get());
                    output.method_45421(ModBlocks.ARAMBOURGIANIA_EGG.get());
                    output.method_45421(ModBlocks.BARYONYX_EGG.get());
                    output.method_45421(ModBlocks.BRACHIOSAURUS_EGG.get());
                    output.method_45421(ModBlocks.CARCHARODONTOSAURUS_EGG.get());
                    output.method_45421(ModBlocks.CARNOTAURUS_EGG.get());
                    output.method_45421(ModBlocks.CEARADACTYLUS_EGG.get());
                    output.method_45421(ModBlocks.CERATOSAURUS_EGG.get());
                    output.method_45421(ModBlocks.CHASMOSAURUS_EGG.get());
                    output.method_45421(ModBlocks.CHILESAURUS_EGG.get());
                    output.method_45421(ModBlocks.COELOPHYSIS_EGG.get());
                    output.method_45421(ModBlocks.COELURUS_EGG.get());
                    output.method_45421(ModBlocks.COMPSOGNATHUS_EGG.get());
                    output.method_45421(ModBlocks.CONCAVENATOR_EGG.get());
                    output.method_45421(ModBlocks.CORYTHOSAURUS_EGG.get());
                    output.method_45421(ModBlocks.DEINONYCHUS_EGG.get());
                    output.method_45421(ModBlocks.DILOPHOSAURUS_EGG.get());
                    output.method_45421(ModBlocks.DIMORPHODON_EGG.get());
                    output.method_45421(ModBlocks.DIPLODOCUS_EGG.get());
                    output.method_45421(ModBlocks.DISTORTUS_REX_EGG.get());
                    output.method_45421(ModBlocks.DRYOSAURUS_EGG.get());
                    output.method_45421(ModBlocks.EDMONTOSAURUS_EGG.get());
                    output.method_45421(ModBlocks.GALLIMIMUS_EGG.get());
                    output.method_45421(ModBlocks.GEOSTERNBERGIA_EGG.get());
                    output.method_45421(ModBlocks.GIGANOTOSAURUS_EGG.get());
                    output.method_45421(ModBlocks.GUANLONG_EGG.get());
                    output.method_45421(ModBlocks.GUIDRACO_EGG.get());
                    output.method_45421(ModBlocks.HADROSAURUS_EGG.get());
                    output.method_45421(ModBlocks.HERRERASAURUS_EGG.get());
                    output.method_45421(ModBlocks.HYPSILOPHODON_EGG.get());
                    output.method_45421(ModBlocks.INDOMINUS_REX_EGG.get());
                    output.method_45421(ModBlocks.INDORAPTOR_EGG.get());
                    output.method_45421(ModBlocks.INOSTRANCEVIA_EGG.get());
                    output.method_45421(ModBlocks.LAMBEOSAURUS_EGG.get());
                    output.method_45421(ModBlocks.LUDODACTYLUS_EGG.get());
                    output.method_45421(ModBlocks.MAJUNGASAURUS_EGG.get());
                    output.method_45421(ModBlocks.MAMENCHISAURUS_EGG.get());
                    output.method_45421(ModBlocks.METRIACANTHOSAURUS_EGG.get());
                    output.method_45421(ModBlocks.MOGANOPTERUS_EGG.get());
                    output.method_45421(ModBlocks.MUSSASAURUS_EGG.get());
                    output.method_45421(ModBlocks.NYCTOSAURUS_EGG.get());
                    output.method_45421(ModBlocks.ORNITHOLESTES_EGG.get());
                    output.method_45421(ModBlocks.ORNITHOMIMUS_EGG.get());
                    output.method_45421(ModBlocks.OURANOSAURUS_EGG.get());
                    output.method_45421(ModBlocks.OVIRAPTOR_EGG.get());
                    output.method_45421(ModBlocks.PACHYCEPHALOSAURUS_EGG.get());
                    output.method_45421(ModBlocks.PARASAUROLOPHUS_EGG.get());
                    output.method_45421(ModBlocks.PROCERATOSAURUS_EGG.get());
                    output.method_45421(ModBlocks.PROCOMPSOGNATHUS_EGG.get());
                    output.method_45421(ModBlocks.PROTOCERATOPS_EGG.get());
                    output.method_45421(ModBlocks.PTERANODON_EGG.get());
                    output.method_45421(ModBlocks.PTERODAUSTRO_EGG.get());
                    output.method_45421(ModBlocks.QUETZALCOATLUS_EGG.get());
                    output.method_45421(ModBlocks.RAJASAURUS_EGG.get());
                    output.method_45421(ModBlocks.RUGOPS_EGG.get());
                    output.method_45421(ModBlocks.SEGISAURUS_EGG.get());
                    output.method_45421(ModBlocks.SHANTUNGOSAURUS_EGG.get());
                    output.method_45421(ModBlocks.SPINOSAURUS_EGG.get());
                    output.method_45421(ModBlocks.STEGOSAURUS_EGG.get());
                    output.method_45421(ModBlocks.STYRACOSAURUS_EGG.get());
                    output.method_45421(ModBlocks.SUCHOMIMUS_EGG.get());
                    output.method_45421(ModBlocks.TAPEJARA_EGG.get());
                    output.method_45421(ModBlocks.THERIZINOSAURUS_EGG.get());
                    output.method_45421(ModBlocks.THESCELOSAURUS_EGG.get());
                    output.method_45421(ModBlocks.TITANOSAURUS_EGG.get());
                    output.method_45421(ModBlocks.TRICERATOPS_EGG.get());
                    output.method_45421(ModBlocks.TROODON_EGG.get());
                    output.method_45421(ModBlocks.TROPEOGNATHUS_EGG.get());
                    output.method_45421(ModBlocks.TUPUXUARA_EGG.get());
                    output.method_45421(ModBlocks.TYRANNOSAURUS_REX_EGG.get());
                    output.method_45421(ModBlocks.UTAHRAPTOR_EGG.get());
                    output.method_45421(ModBlocks.VELOCIRAPTOR_EGG.get());
                    // ZHENYUANOPTERUS_EGG is the final entry, number 465. The callback returns
                    // after it, and that completes the 75 + 5 × 78 total given above.
                    output.method_45421(ModBlocks.ZHENYUANOPTERUS_EGG.get());
                });
            }));

    /**
     * DINO_TAB is queued fifth and last. It holds 78 spawn egg entries from ModItems, in the same
     * species set and alphabetical order as the 78-line groups in DNA_TAB, including
     * DISTORTUS_REX, INDOMINUS_REX and INDORAPTOR.
     */
    public static final RegistrySupplier<class_1761> DINO_TAB =
            TABS.register("dino_tab", () -> CreativeTabRegistry.create(builder -> {
                // The key ends in "dino_tab", which matches the path above. It is the fifth of the
                // five keys, each written out in full rather than built from the path.
                builder.method_47321(class_2561.method_43471("itemGroup.jurassicrevived.dino_tab"));
                // The icon is TYRANNOSAURUS_REX_SPAWN_EGG, sent through method_8389() like the
                // DNA_TAB icon. It is resolved only when the supplier runs, and it is also pushed
                // as entry 75 below.
                builder.method_47320(() -> new class_1799(ModItems.TYRANNOSAURUS_REX_SPAWN_EGG.get().method_8389()));
                // The callback ignores params and pushes entries 1 to 78 in the order written.
                // Each line reads one ModItems supplier, so every spawn egg supplier must have a
                // value by the time this callback runs.
                builder.method_47317((params, output) -> {
                    // The first line is entry 1, so a line's entry number equals its offset from
                    // this line plus one. Line by line, the order matches the fresh skull, tissue,
                    // DNA, syringe and egg groups.
                    output.method_45421(ModItems.ACHILLOBATOR_SPAWN_EGG.get());
                    output.method_45421(ModItems.ALBERTOSAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.ALLOSAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.ALVAREZSAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.ANKYLOSAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.APATOSAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.ARAMBOURGIANIA_SPAWN_EGG.get());
                    output.method_45421(ModItems.BARYONYX_SPAWN_EGG.get());
                    output.method_45421(ModItems.BRACHIOSAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.CARCHARODONTOSAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.CARNOTAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.CEARADACTYLUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.CERATOSAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.CHASMOSAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.CHILESAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.COELOPHYSIS_SPAWN_EGG.get());
                    output.method_45421(ModItems.COELURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.COMPSOGNATHUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.CONCAVENATOR_SPAWN_EGG.get());
                    output.method_45421(ModItems.CORYTHOSAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.DEINONYCHUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.DILOPHOSAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.DIMORPHODON_SPAWN_EGG.get());
                    output.method_45421(ModItems.DIPLODOCUS_SPAWN_EGG.get());
                    // DISTORTUS_REX_SPAWN_EGG is entry 25. It holds the same
                    // between-DIPLODOCUS-and-DRYOSAURUS slot it has in every 78-line group in
                    // DNA_TAB.
                    output.method_45421(ModItems.DISTORTUS_REX_SPAWN_EGG.get());
                    output.method_45421(ModItems.DRYOSAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.EDMONTOSAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.GALLIMIMUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.GEOSTERNBERGIA_SPAWN_EGG.get());
                    output.method_45421(ModItems.GIGANOTOSAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.GUANLONG_SPAWN_EGG.get());
                    output.method_45421(ModItems.GUIDRACO_SPAWN_EGG.get());
                    output.method_45421(ModItems.HADROSAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.HERRERASAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.HYPSILOPHODON_SPAWN_EGG.get());
                    output.method_45421(ModItems.INDOMINUS_REX_SPAWN_EGG.get());
                    output.method_45421(ModItems.INDORAPTOR_SPAWN_EGG.get());
                    output.method_45421(ModItems.INOSTRANCEVIA_SPAWN_EGG.get());
                    output.method_45421(ModItems.LAMBEOSAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.LUDODACTYLUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.MAJUNGASAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.MAMENCHISAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.METRIACANTHOSAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.MOGANOPTERUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.MUSSASAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.NYCTOSAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.ORNITHOLESTES_SPAWN_EGG.get());
                    output.method_45421(ModItems.ORNITHOMIMUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.OURANOSAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.OVIRAPTOR_SPAWN_EGG.get());
                    output.method_45421(ModItems.PACHYCEPHALOSAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.PARASAUROLOPHUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.PROCERATOSAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.PROCOMPSOGNATHUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.PROTOCERATOPS_SPAWN_EGG.get());
                    output.method_45421(ModItems.PTERANODON_SPAWN_EGG.get());
                    output.method_45421(ModItems.PTERODAUSTRO_SPAWN_EGG.get());
                    output.method_45421(ModItems.QUETZALCOATLUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.RAJASAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.RUGOPS_SPAWN_EGG.get());
                    output.method_45421(ModItems.SEGISAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.SHANTUNGOSAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.SPINOSAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.STEGOSAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.STYRACOSAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.SUCHOMIMUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.TAPEJARA_SPAWN_EGG.get());
                    output.method_45421(ModItems.THERIZINOSAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.THESCELOSAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.TITANOSAURUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.TRICERATOPS_SPAWN_EGG.get());
                    output.method_45421(ModItems.TROODON_SPAWN_EGG.get());
                    output.method_45421(ModItems.TROPEOGNATHUS_SPAWN_EGG.get());
                    output.method_45421(ModItems.TUPUXUARA_SPAWN_EGG.get());
                    // This entry is the same item as the icon, at position 75:
                    // ACHILLOBATOR_SPAWN_EGG is 1, and this line is 74 further. Three lines
                    // follow, so the list ends at 78.
                    output.method_45421(ModItems.TYRANNOSAURUS_REX_SPAWN_EGG.get());
                    output.method_45421(ModItems.UTAHRAPTOR_SPAWN_EGG.get());
                    output.method_45421(ModItems.VELOCIRAPTOR_SPAWN_EGG.get());
                    output.method_45421(ModItems.ZHENYUANOPTERUS_SPAWN_EGG.get());
                });
            }));

    /**
     * Calling this static method first triggers class initialization if it has not happened yet.
     * That runs all five field initializers in source order, so every tab is queued on TABS before
     * the body executes. The tab lambdas only call get() on ModItems and ModBlocks inside their
     * icon and content lambdas, so initializing this class does not read those suppliers.
     */
    public static void register() {
        // This hands the queued entries to Architectury, which attaches them to the platform's
        // registration. The outer lambdas passed to TABS.register, and through them
        // CreativeTabRegistry.create, run only after this point.
        TABS.register();
    }
}
