/*
 * Builds a skull drop for each creature type and hands each type, paired with its unfinished table
 * builder, to the helper it is given. registerEntityLootTables is the only public entry point and
 * makes one add call per type. skullDrop is called fresh on every line, so each type gets its own
 * builder and no two types share one. The class holds no fields, so it can be called again. What a
 * second add for the same type does depends only on the helper. The entity and item holders are
 * read through get(), so the objects behind them must be available whenever this runs.
 */
package net.welraria.jurassicrevived.datagen;

import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.item.ModItems;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_44;
import net.minecraft.class_52;
import net.minecraft.class_55;
import net.minecraft.class_77;

/**
 * Lists the loot table of every entity that drops something. It keeps no state and leaves keying
 * and storing each table to the EntityLootHelper it is handed.
 */
public class ModEntityLootTableProvider {

    /**
     * Each species drops its fresh skull, the one item the mod gives no other source. The list is
     * sorted like ModEntities. CHICKENOSAURUS and FDUCK have no skull and drop nothing, and the
     * seat is not a creature.
     */
    public static void registerEntityLootTables(EntityLootHelper helper) {
        // Each line pairs an entity type with the FRESH_..._SKULL item of the same name. The
        // pairing is made only by hand, so a new species needs both its own line here and its own
        // skull item. A mismatched pair would not fail here: it would just make one creature drop
        // another species' skull.
        helper.add(ModEntities.ACHILLOBATOR.get(), skullDrop(ModItems.FRESH_ACHILLOBATOR_SKULL.get()));
        helper.add(ModEntities.ALBERTOSAURUS.get(), skullDrop(ModItems.FRESH_ALBERTOSAURUS_SKULL.get()));
        helper.add(ModEntities.ALLOSAURUS.get(), skullDrop(ModItems.FRESH_ALLOSAURUS_SKULL.get()));
        helper.add(ModEntities.ALVAREZSAURUS.get(), skullDrop(ModItems.FRESH_ALVAREZSAURUS_SKULL.get()));
        helper.add(ModEntities.ANKYLOSAURUS.get(), skullDrop(ModItems.FRESH_ANKYLOSAURUS_SKULL.get()));
        helper.add(ModEntities.APATOSAURUS.get(), skullDrop(ModItems.FRESH_APATOSAURUS_SKULL.get()));
        helper.add(ModEntities.ARAMBOURGIANIA.get(), skullDrop(ModItems.FRESH_ARAMBOURGIANIA_SKULL.get()));
        helper.add(ModEntities.BARYONYX.get(), skullDrop(ModItems.FRESH_BARYONYX_SKULL.get()));
        helper.add(ModEntities.BRACHIOSAURUS.get(), skullDrop(ModItems.FRESH_BRACHIOSAURUS_SKULL.get()));
        helper.add(ModEntities.CARCHARODONTOSAURUS.get(), skullDrop(ModItems.FRESH_CARCHARODONTOSAURUS_SKULL.get()));
        helper.add(ModEntities.CARNOTAURUS.get(), skullDrop(ModItems.FRESH_CARNOTAURUS_SKULL.get()));
        helper.add(ModEntities.CEARADACTYLUS.get(), skullDrop(ModItems.FRESH_CEARADACTYLUS_SKULL.get()));
        helper.add(ModEntities.CERATOSAURUS.get(), skullDrop(ModItems.FRESH_CERATOSAURUS_SKULL.get()));
        helper.add(ModEntities.CHASMOSAURUS.get(), skullDrop(ModItems.FRESH_CHASMOSAURUS_SKULL.get()));
        helper.add(ModEntities.CHILESAURUS.get(), skullDrop(ModItems.FRESH_CHILESAURUS_SKULL.get()));
        helper.add(ModEntities.COELOPHYSIS.get(), skullDrop(ModItems.FRESH_COELOPHYSIS_SKULL.get()));
        helper.add(ModEntities.COELURUS.get(), skullDrop(ModItems.FRESH_COELURUS_SKULL.get()));
        helper.add(ModEntities.COMPSOGNATHUS.get(), skullDrop(ModItems.FRESH_COMPSOGNATHUS_SKULL.get()));
        helper.add(ModEntities.CONCAVENATOR.get(), skullDrop(ModItems.FRESH_CONCAVENATOR_SKULL.get()));
        helper.add(ModEntities.CORYTHOSAURUS.get(), skullDrop(ModItems.FRESH_CORYTHOSAURUS_SKULL.get()));
        helper.add(ModEntities.DEINONYCHUS.get(), skullDrop(ModItems.FRESH_DEINONYCHUS_SKULL.get()));
        helper.add(ModEntities.DILOPHOSAURUS.get(), skullDrop(ModItems.FRESH_DILOPHOSAURUS_SKULL.get()));
        helper.add(ModEntities.DIMORPHODON.get(), skullDrop(ModItems.FRESH_DIMORPHODON_SKULL.get()));
        helper.add(ModEntities.DIPLODOCUS.get(), skullDrop(ModItems.FRESH_DIPLODOCUS_SKULL.get()));
        helper.add(ModEntities.DISTORTUS_REX.get(), skullDrop(ModItems.FRESH_DISTORTUS_REX_SKULL.get()));
        helper.add(ModEntities.DRYOSAURUS.get(), skullDrop(ModItems.FRESH_DRYOSAURUS_SKULL.get()));
        helper.add(ModEntities.EDMONTOSAURUS.get(), skullDrop(ModItems.FRESH_EDMONTOSAURUS_SKULL.get()));
        helper.add(ModEntities.GALLIMIMUS.get(), skullDrop(ModItems.FRESH_GALLIMIMUS_SKULL.get()));
        helper.add(ModEntities.GEOSTERNBERGIA.get(), skullDrop(ModItems.FRESH_GEOSTERNBERGIA_SKULL.get()));
        helper.add(ModEntities.GIGANOTOSAURUS.get(), skullDrop(ModItems.FRESH_GIGANOTOSAURUS_SKULL.get()));
        helper.add(ModEntities.GUANLONG.get(), skullDrop(ModItems.FRESH_GUANLONG_SKULL.get()));
        helper.add(ModEntities.GUIDRACO.get(), skullDrop(ModItems.FRESH_GUIDRACO_SKULL.get()));
        helper.add(ModEntities.HADROSAURUS.get(), skullDrop(ModItems.FRESH_HADROSAURUS_SKULL.get()));
        helper.add(ModEntities.HERRERASAURUS.get(), skullDrop(ModItems.FRESH_HERRERASAURUS_SKULL.get()));
        helper.add(ModEntities.HYPSILOPHODON.get(), skullDrop(ModItems.FRESH_HYPSILOPHODON_SKULL.get()));
        // INDOMINUS_REX and INDORAPTOR get the same single-skull table as every other line.
        // Nothing in this provider gives any type a larger, rarer or conditional drop; only the
        // item differs.
        helper.add(ModEntities.INDOMINUS_REX.get(), skullDrop(ModItems.FRESH_INDOMINUS_REX_SKULL.get()));
        helper.add(ModEntities.INDORAPTOR.get(), skullDrop(ModItems.FRESH_INDORAPTOR_SKULL.get()));
        helper.add(ModEntities.INOSTRANCEVIA.get(), skullDrop(ModItems.FRESH_INOSTRANCEVIA_SKULL.get()));
        helper.add(ModEntities.LAMBEOSAURUS.get(), skullDrop(ModItems.FRESH_LAMBEOSAURUS_SKULL.get()));
        helper.add(ModEntities.LUDODACTYLUS.get(), skullDrop(ModItems.FRESH_LUDODACTYLUS_SKULL.get()));
        helper.add(ModEntities.MAJUNGASAURUS.get(), skullDrop(ModItems.FRESH_MAJUNGASAURUS_SKULL.get()));
        helper.add(ModEntities.MAMENCHISAURUS.get(), skullDrop(ModItems.FRESH_MAMENCHISAURUS_SKULL.get()));
        helper.add(ModEntities.METRIACANTHOSAURUS.get(), skullDrop(ModItems.FRESH_METRIACANTHOSAURUS_SKULL.get()));
        helper.add(ModEntities.MOGANOPTERUS.get(), skullDrop(ModItems.FRESH_MOGANOPTERUS_SKULL.get()));
        helper.add(ModEntities.MUSSASAURUS.get(), skullDrop(ModItems.FRESH_MUSSASAURUS_SKULL.get()));
        helper.add(ModEntities.NYCTOSAURUS.get(), skullDrop(ModItems.FRESH_NYCTOSAURUS_SKULL.get()));
        helper.add(ModEntities.ORNITHOLESTES.get(), skullDrop(ModItems.FRESH_ORNITHOLESTES_SKULL.get()));
        helper.add(ModEntities.ORNITHOMIMUS.get(), skullDrop(ModItems.FRESH_ORNITHOMIMUS_SKULL.get()));
        helper.add(ModEntities.OURANOSAURUS.get(), skullDrop(ModItems.FRESH_OURANOSAURUS_SKULL.get()));
        helper.add(ModEntities.OVIRAPTOR.get(), skullDrop(ModItems.FRESH_OVIRAPTOR_SKULL.get()));
        helper.add(ModEntities.PACHYCEPHALOSAURUS.get(), skullDrop(ModItems.FRESH_PACHYCEPHALOSAURUS_SKULL.get()));
        helper.add(ModEntities.PARASAUROLOPHUS.get(), skullDrop(ModItems.FRESH_PARASAUROLOPHUS_SKULL.get()));
        helper.add(ModEntities.PROCERATOSAURUS.get(), skullDrop(ModItems.FRESH_PROCERATOSAURUS_SKULL.get()));
        // PROCOMPSOGNATHUS is a separate type from COMPSOGNATHUS, with its own skull item, and
        // PROCERATOSAURUS likewise sits apart from CERATOSAURUS. With names this close, check both
        // sides of each line when editing, because a swapped pair compiles and runs without
        // complaint.
        helper.add(ModEntities.PROCOMPSOGNATHUS.get(), skullDrop(ModItems.FRESH_PROCOMPSOGNATHUS_SKULL.get()));
        helper.add(ModEntities.PROTOCERATOPS.get(), skullDrop(ModItems.FRESH_PROTOCERATOPS_SKULL.get()));
        helper.add(ModEntities.PTERANODON.get(), skullDrop(ModItems.FRESH_PTERANODON_SKULL.get()));
        helper.add(ModEntities.PTERODAUSTRO.get(), skullDrop(ModItems.FRESH_PTERODAUSTRO_SKULL.get()));
        helper.add(ModEntities.QUETZALCOATLUS.get(), skullDrop(ModItems.FRESH_QUETZALCOATLUS_SKULL.get()));
        helper.add(ModEntities.RAJASAURUS.get(), skullDrop(ModItems.FRESH_RAJASAURUS_SKULL.get()));
        helper.add(ModEntities.RUGOPS.get(), skullDrop(ModItems.FRESH_RUGOPS_SKULL.get()));
        helper.add(ModEntities.SEGISAURUS.get(), skullDrop(ModItems.FRESH_SEGISAURUS_SKULL.get()));
        helper.add(ModEntities.SHANTUNGOSAURUS.get(), skullDrop(ModItems.FRESH_SHANTUNGOSAURUS_SKULL.get()));
        helper.add(ModEntities.SPINOSAURUS.get(), skullDrop(ModItems.FRESH_SPINOSAURUS_SKULL.get()));
        helper.add(ModEntities.STEGOSAURUS.get(), skullDrop(ModItems.FRESH_STEGOSAURUS_SKULL.get()));
        helper.add(ModEntities.STYRACOSAURUS.get(), skullDrop(ModItems.FRESH_STYRACOSAURUS_SKULL.get()));
        helper.add(ModEntities.SUCHOMIMUS.get(), skullDrop(ModItems.FRESH_SUCHOMIMUS_SKULL.get()));
        helper.add(ModEntities.TAPEJARA.get(), skullDrop(ModItems.FRESH_TAPEJARA_SKULL.get()));
        helper.add(ModEntities.THERIZINOSAURUS.get(), skullDrop(ModItems.FRESH_THERIZINOSAURUS_SKULL.get()));
        helper.add(ModEntities.THESCELOSAURUS.get(), skullDrop(ModItems.FRESH_THESCELOSAURUS_SKULL.get()));
        helper.add(ModEntities.TITANOSAURUS.get(), skullDrop(ModItems.FRESH_TITANOSAURUS_SKULL.get()));
        helper.add(ModEntities.TRICERATOPS.get(), skullDrop(ModItems.FRESH_TRICERATOPS_SKULL.get()));
        helper.add(ModEntities.TROODON.get(), skullDrop(ModItems.FRESH_TROODON_SKULL.get()));
        helper.add(ModEntities.TROPEOGNATHUS.get(), skullDrop(ModItems.FRESH_TROPEOGNATHUS_SKULL.get()));
        helper.add(ModEntities.TUPUXUARA.get(), skullDrop(ModItems.FRESH_TUPUXUARA_SKULL.get()));
        helper.add(ModEntities.TYRANNOSAURUS_REX.get(), skullDrop(ModItems.FRESH_TYRANNOSAURUS_REX_SKULL.get()));
        helper.add(ModEntities.UTAHRAPTOR.get(), skullDrop(ModItems.FRESH_UTAHRAPTOR_SKULL.get()));
        helper.add(ModEntities.VELOCIRAPTOR.get(), skullDrop(ModItems.FRESH_VELOCIRAPTOR_SKULL.get()));
        // ZHENYUANOPTERUS closes the list. Any type not listed here, including those the Javadoc
        // names, gets no table from this provider. The list has no loop or lookup, so adding a
        // type to ModEntities does not add it here.
        helper.add(ModEntities.ZHENYUANOPTERUS.get(), skullDrop(ModItems.FRESH_ZHENYUANOPTERUS_SKULL.get()));
    }

    /**
     * One pool, rolled once, with the skull as its only entry, so every death drops exactly one.
     */
    private static class_52.class_53 skullDrop(class_1792 skull) {
        // Returns the builder unbuilt, so the helper finishes it. The pool's roll count is the
        // float constant 1.0F. The skull is the pool's only entry and carries no weight or
        // condition, so every roll picks it: 1.0F gives one skull per death, and 2.0F would give
        // two. No functions are attached to the pool or the entry, so nothing here raises or
        // varies the count.
        return class_52.method_324()
                .method_336(class_55.method_347()
                        .method_352(class_44.method_32448(1.0F))
                        .method_351(class_77.method_411(skull)));
    }

    /**
     * The Fabric adapter keys each table by the type's default loot table id.
     */
    public interface EntityLootHelper {
        /**
         * The type is taken as class_1299<?>, so any entity type fits, whatever entity class it
         * makes. The table arrives as the builder that skullDrop returned, not as a finished
         * table, so the implementation decides how and when it is built, keyed and stored.
         */
        void add(class_1299<?> type, class_52.class_53 table);
    }
}
