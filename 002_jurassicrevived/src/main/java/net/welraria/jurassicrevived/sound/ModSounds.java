/*
 * Declares every sound event of the mod and queues it on one deferred register keyed by the mod
 * id. Each public field calls registerSoundEvent, which adds a deferred entry to SOUND_EVENTS and
 * returns a supplier that other code holds until the sound is needed. The entries only reach the
 * game's sound event registry when register() is called. Because the fields are static
 * initializers, loading the class (which calling register() forces) queues every entry first, so
 * all of them are in place before SOUND_EVENTS.register() runs.
 */
package net.welraria.jurassicrevived.sound;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.welraria.jurassicrevived.Constants;
import net.minecraft.class_3414;
import net.minecraft.class_7924;

/**
 * Sound events. Each id is the field name in lower case; only MACHINE_HUM_SOUND drops its suffix.
 */
public class ModSounds {
    /**
     * Must stay the first static field. Java runs static initializers in textual order, and every
     * field below calls registerSoundEvent, which reads SOUND_EVENTS. Declaring it after any of
     * them would make that call see null. Its registry key is the sound event registry, so each
     * entry's key is the mod id plus the name passed to registerSoundEvent.
     */
    public static final DeferredRegister<class_3414> SOUND_EVENTS = DeferredRegister.create(Constants.MOD_ID, class_7924.field_41225);

    /**
     * Key "machine_hum" in the mod namespace. The field name has an extra suffix, but only the
     * string given here decides the id used in sound definitions and lookups.
     */
    public static final RegistrySupplier<class_3414> MACHINE_HUM_SOUND = registerSoundEvent("machine_hum");

    // Attack sounds shared by several species
    public static final RegistrySupplier<class_3414> BEAK_ATTACK = registerSoundEvent("beak_attack");
    /**
     * These and the species ATTACK entries are separate ids. Renaming a string here changes the
     * registered key and breaks any sound definition or caller that expects the old name.
     */
    public static final RegistrySupplier<class_3414> MEDIUM_THEROPOD_ATTACK = registerSoundEvent("medium_theropod_attack");
    public static final RegistrySupplier<class_3414> LARGE_THEROPOD_ATTACK = registerSoundEvent("large_theropod_attack");
    public static final RegistrySupplier<class_3414> TAIL_WHIP = registerSoundEvent("tail_whip");
    public static final RegistrySupplier<class_3414> TAIL_STRIKE = registerSoundEvent("tail_strike");
    public static final RegistrySupplier<class_3414> STOMP_ATTACK = registerSoundEvent("stomp_attack");
    public static final RegistrySupplier<class_3414> STOMP = registerSoundEvent("stomp");

    /**
     * From here on, each species gets a block in alphabetical order with CALL, HURT and DEATH. A
     * block with a fourth ATTACK entry gives that species its own attack sound beside the shared
     * ones above.
     */
    public static final RegistrySupplier<class_3414> ACHILLOBATOR_CALL = registerSoundEvent("achillobator_call");
    public static final RegistrySupplier<class_3414> ACHILLOBATOR_HURT = registerSoundEvent("achillobator_hurt");
    public static final RegistrySupplier<class_3414> ACHILLOBATOR_DEATH = registerSoundEvent("achillobator_death");
    public static final RegistrySupplier<class_3414> ACHILLOBATOR_ATTACK = registerSoundEvent("achillobator_attack");

    public static final RegistrySupplier<class_3414> ALBERTOSAURUS_CALL = registerSoundEvent("albertosaurus_call");
    public static final RegistrySupplier<class_3414> ALBERTOSAURUS_HURT = registerSoundEvent("albertosaurus_hurt");
    public static final RegistrySupplier<class_3414> ALBERTOSAURUS_DEATH = registerSoundEvent("albertosaurus_death");

    public static final RegistrySupplier<class_3414> ALLOSAURUS_CALL = registerSoundEvent("allosaurus_call");
    public static final RegistrySupplier<class_3414> ALLOSAURUS_HURT = registerSoundEvent("allosaurus_hurt");
    public static final RegistrySupplier<class_3414> ALLOSAURUS_DEATH = registerSoundEvent("allosaurus_death");

    public static final RegistrySupplier<class_3414> ALVAREZSAURUS_CALL = registerSoundEvent("alvarezsaurus_call");
    public static final RegistrySupplier<class_3414> ALVAREZSAURUS_HURT = registerSoundEvent("alvarezsaurus_hurt");
    public static final RegistrySupplier<class_3414> ALVAREZSAURUS_DEATH = registerSoundEvent("alvarezsaurus_death");

    public static final RegistrySupplier<class_3414> ANKYLOSAURUS_CALL = registerSoundEvent("ankylosaurus_call");
    public static final RegistrySupplier<class_3414> ANKYLOSAURUS_HURT = registerSoundEvent("ankylosaurus_hurt");
    public static final RegistrySupplier<class_3414> ANKYLOSAURUS_DEATH = registerSoundEvent("ankylosaurus_death");

    public static final RegistrySupplier<class_3414> APATOSAURUS_CALL = registerSoundEvent("apatosaurus_call");
    public static final RegistrySupplier<class_3414> APATOSAURUS_HURT = registerSoundEvent("apatosaurus_hurt");
    public static final RegistrySupplier<class_3414> APATOSAURUS_DEATH = registerSoundEvent("apatosaurus_death");

    public static final RegistrySupplier<class_3414> ARAMBOURGIANIA_CALL = registerSoundEvent("arambourgiania_call");
    public static final RegistrySupplier<class_3414> ARAMBOURGIANIA_HURT = registerSoundEvent("arambourgiania_hurt");
    public static final RegistrySupplier<class_3414> ARAMBOURGIANIA_DEATH = registerSoundEvent("arambourgiania_death");

    public static final RegistrySupplier<class_3414> BARYONYX_CALL = registerSoundEvent("baryonyx_call");
    public static final RegistrySupplier<class_3414> BARYONYX_HURT = registerSoundEvent("baryonyx_hurt");
    public static final RegistrySupplier<class_3414> BARYONYX_DEATH = registerSoundEvent("baryonyx_death");
    /**
     * A fourth entry like this one is just another registerSoundEvent call. Adding one needs no
     * change elsewhere in this class, only a unique name string.
     */
    public static final RegistrySupplier<class_3414> BARYONYX_ATTACK = registerSoundEvent("baryonyx_attack");

    public static final RegistrySupplier<class_3414> BRACHIOSAURUS_CALL = registerSoundEvent("brachiosaurus_call");
    public static final RegistrySupplier<class_3414> BRACHIOSAURUS_HURT = registerSoundEvent("brachiosaurus_hurt");
    public static final RegistrySupplier<class_3414> BRACHIOSAURUS_DEATH = registerSoundEvent("brachiosaurus_death");

    public static final RegistrySupplier<class_3414> CARCHARODONTOSAURUS_CALL = registerSoundEvent("carcharodontosaurus_call");
    public static final RegistrySupplier<class_3414> CARCHARODONTOSAURUS_HURT = registerSoundEvent("carcharodontosaurus_hurt");
    public static final RegistrySupplier<class_3414> CARCHARODONTOSAURUS_DEATH = registerSoundEvent("carcharodontosaurus_death");

    public static final RegistrySupplier<class_3414> CARNOTAURUS_CALL = registerSoundEvent("carnotaurus_call");
    public static final RegistrySupplier<class_3414> CARNOTAURUS_HURT = registerSoundEvent("carnotaurus_hurt");
    public static final RegistrySupplier<class_3414> CARNOTAURUS_DEATH = registerSoundEvent("carnotaurus_death");
    /**
     * The string must match the field's name in lower case, as for every entry. Two fields with
     * the same string would register the same key twice.
     */
    public static final RegistrySupplier<class_3414> CARNOTAURUS_ATTACK = registerSoundEvent("carnotaurus_attack");

    public static final RegistrySupplier<class_3414> CEARADACTYLUS_CALL = registerSoundEvent("cearadactylus_call");
    public static final RegistrySupplier<class_3414> CEARADACTYLUS_HURT = registerSoundEvent("cearadactylus_hurt");
    public static final RegistrySupplier<class_3414> CEARADACTYLUS_DEATH = registerSoundEvent("cearadactylus_death");

    public static final RegistrySupplier<class_3414> CERATOSAURUS_CALL = registerSoundEvent("ceratosaurus_call");
    public static final RegistrySupplier<class_3414> CERATOSAURUS_HURT = registerSoundEvent("ceratosaurus_hurt");
    public static final RegistrySupplier<class_3414> CERATOSAURUS_DEATH = registerSoundEvent("ceratosaurus_death");

    public static final RegistrySupplier<class_3414> CHASMOSAURUS_CALL = registerSoundEvent("chasmosaurus_call");
    public static final RegistrySupplier<class_3414> CHASMOSAURUS_HURT = registerSoundEvent("chasmosaurus_hurt");
    public static final RegistrySupplier<class_3414> CHASMOSAURUS_DEATH = registerSoundEvent("chasmosaurus_death");

    public static final RegistrySupplier<class_3414> CHICKENOSAURUS_CALL = registerSoundEvent("chickenosaurus_call");
    public static final RegistrySupplier<class_3414> CHICKENOSAURUS_HURT = registerSoundEvent("chickenosaurus_hurt");
    public static final RegistrySupplier<class_3414> CHICKENOSAURUS_DEATH = registerSoundEvent("chickenosaurus_death");

    public static final RegistrySupplier<class_3414> CHILESAURUS_CALL = registerSoundEvent("chilesaurus_call");
    public static final RegistrySupplier<class_3414> CHILESAURUS_HURT = registerSoundEvent("chilesaurus_hurt");
    public static final RegistrySupplier<class_3414> CHILESAURUS_DEATH = registerSoundEvent("chilesaurus_death");

    public static final RegistrySupplier<class_3414> COELOPHYSIS_CALL = registerSoundEvent("coelophysis_call");
    public static final RegistrySupplier<class_3414> COELOPHYSIS_HURT = registerSoundEvent("coelophysis_hurt");
    public static final RegistrySupplier<class_3414> COELOPHYSIS_DEATH = registerSoundEvent("coelophysis_death");

    public static final RegistrySupplier<class_3414> COELURUS_CALL = registerSoundEvent("coelurus_call");
    public static final RegistrySupplier<class_3414> COELURUS_HURT = registerSoundEvent("coelurus_hurt");
    public static final RegistrySupplier<class_3414> COELURUS_DEATH = registerSoundEvent("coelurus_death");

    public static final RegistrySupplier<class_3414> COMPSOGNATHUS_CALL = registerSoundEvent("compsognathus_call");
    public static final RegistrySupplier<class_3414> COMPSOGNATHUS_HURT = registerSoundEvent("compsognathus_hurt");
    public static final RegistrySupplier<class_3414> COMPSOGNATHUS_DEATH = registerSoundEvent("compsognathus_death");

    public static final RegistrySupplier<class_3414> CONCAVENATOR_CALL = registerSoundEvent("concavenator_call");
    public static final RegistrySupplier<class_3414> CONCAVENATOR_HURT = registerSoundEvent("concavenator_hurt");
    public static final RegistrySupplier<class_3414> CONCAVENATOR_DEATH = registerSoundEvent("concavenator_death");

    public static final RegistrySupplier<class_3414> CORYTHOSAURUS_CALL = registerSoundEvent("corythosaurus_call");
    public static final RegistrySupplier<class_3414> CORYTHOSAURUS_HURT = registerSoundEvent("corythosaurus_hurt");
    public static final RegistrySupplier<class_3414> CORYTHOSAURUS_DEATH = registerSoundEvent("corythosaurus_death");

    public static final RegistrySupplier<class_3414> DEINONYCHUS_CALL = registerSoundEvent("deinonychus_call");
    public static final RegistrySupplier<class_3414> DEINONYCHUS_HURT = registerSoundEvent("deinonychus_hurt");
    public static final RegistrySupplier<class_3414> DEINONYCHUS_DEATH = registerSoundEvent("deinonychus_death");

    public static final RegistrySupplier<class_3414> DILOPHOSAURUS_CALL = registerSoundEvent("dilophosaurus_call");
    public static final RegistrySupplier<class_3414> DILOPHOSAURUS_HURT = registerSoundEvent("dilophosaurus_hurt");
    public static final RegistrySupplier<class_3414> DILOPHOSAURUS_DEATH = registerSoundEvent("dilophosaurus_death");
    public static final RegistrySupplier<class_3414> DILOPHOSAURUS_ATTACK = registerSoundEvent("dilophosaurus_attack");

    public static final RegistrySupplier<class_3414> DIMORPHODON_CALL = registerSoundEvent("dimorphodon_call");
    public static final RegistrySupplier<class_3414> DIMORPHODON_HURT = registerSoundEvent("dimorphodon_hurt");
    public static final RegistrySupplier<class_3414> DIMORPHODON_DEATH = registerSoundEvent("dimorphodon_death");

    public static final RegistrySupplier<class_3414> DIPLODOCUS_CALL = registerSoundEvent("diplodocus_call");
    public static final RegistrySupplier<class_3414> DIPLODOCUS_HURT = registerSoundEvent("diplodocus_hurt");
    public static final RegistrySupplier<class_3414> DIPLODOCUS_DEATH = registerSoundEvent("diplodocus_death");

    public static final RegistrySupplier<class_3414> DISTORTUS_REX_CALL = registerSoundEvent("distortus_rex_call");
    public static final RegistrySupplier<class_3414> DISTORTUS_REX_HURT = registerSoundEvent("distortus_rex_hurt");
    public static final RegistrySupplier<class_3414> DISTORTUS_REX_DEATH = registerSoundEvent("distortus_rex_death");
    public static final RegistrySupplier<class_3414> DISTORTUS_REX_ATTACK = registerSoundEvent("distortus_rex_attack");

    public static final RegistrySupplier<class_3414> DRYOSAURUS_CALL = registerSoundEvent("dryosaurus_call");
    public static final RegistrySupplier<class_3414> DRYOSAURUS_HURT = registerSoundEvent("dryosaurus_hurt");
    public static final RegistrySupplier<class_3414> DRYOSAURUS_DEATH = registerSoundEvent("dryosaurus_death");

    public static final RegistrySupplier<class_3414> EDMONTOSAURUS_CALL = registerSoundEvent("edmontosaurus_call");
    public static final RegistrySupplier<class_3414> EDMONTOSAURUS_HURT = registerSoundEvent("edmontosaurus_hurt");
    public static final RegistrySupplier<class_3414> EDMONTOSAURUS_DEATH = registerSoundEvent("edmontosaurus_death");

    /**
     * Registered under the key "fduck" with the same three-entry pattern as the other species. The
     * name is used exactly as written here.
     */
    public static final RegistrySupplier<class_3414> FDUCK_CALL = registerSoundEvent("fduck_call");
    public static final RegistrySupplier<class_3414> FDUCK_HURT = registerSoundEvent("fduck_hurt");
    public static final RegistrySupplier<class_3414> FDUCK_DEATH = registerSoundEvent("fduck_death");

    public static final RegistrySupplier<class_3414> GALLIMIMUS_CALL = registerSoundEvent("gallimimus_call");
    public static final RegistrySupplier<class_3414> GALLIMIMUS_HURT = registerSoundEvent("gallimimus_hurt");
    public static final RegistrySupplier<class_3414> GALLIMIMUS_DEATH = registerSoundEvent("gallimimus_death");

    public static final RegistrySupplier<class_3414> GEOSTERNBERGIA_CALL = registerSoundEvent("geosternbergia_call");
    public static final RegistrySupplier<class_3414> GEOSTERNBERGIA_HURT = registerSoundEvent("geosternbergia_hurt");
    public static final RegistrySupplier<class_3414> GEOSTERNBERGIA_DEATH = registerSoundEvent("geosternbergia_death");

    public static final RegistrySupplier<class_3414> GIGANOTOSAURUS_CALL = registerSoundEvent("giganotosaurus_call");
    public static final RegistrySupplier<class_3414> GIGANOTOSAURUS_HURT = registerSoundEvent("giganotosaurus_hurt");
    public static final RegistrySupplier<class_3414> GIGANOTOSAURUS_DEATH = registerSoundEvent("giganotosaurus_death");
    public static final RegistrySupplier<class_3414> GIGANOTOSAURUS_ATTACK = registerSoundEvent("giganotosaurus_attack");

    public static final RegistrySupplier<class_3414> GUANLONG_CALL = registerSoundEvent("guanlong_call");
    public static final RegistrySupplier<class_3414> GUANLONG_HURT = registerSoundEvent("guanlong_hurt");
    public static final RegistrySupplier<class_3414> GUANLONG_DEATH = registerSoundEvent("guanlong_death");

    public static final RegistrySupplier<class_3414> GUIDRACO_CALL = registerSoundEvent("guidraco_call");
    public static final RegistrySupplier<class_3414> GUIDRACO_HURT = registerSoundEvent("guidraco_hurt");
    public static final RegistrySupplier<class_3414> GUIDRACO_DEATH = registerSoundEvent("guidraco_death");

    public static final RegistrySupplier<class_3414> HADROSAURUS_CALL = registerSoundEvent("hadrosaurus_call");
    public static final RegistrySupplier<class_3414> HADROSAURUS_HURT = registerSoundEvent("hadrosaurus_hurt");
    public static final RegistrySupplier<class_3414> HADROSAURUS_DEATH = registerSoundEvent("hadrosaurus_death");

    public static final RegistrySupplier<class_3414> HERRERASAURUS_CALL = registerSoundEvent("herrerasaurus_call");
    public static final RegistrySupplier<class_3414> HERRERASAURUS_HURT = registerSoundEvent("herrerasaurus_hurt");
    public static final RegistrySupplier<class_3414> HERRERASAURUS_DEATH = registerSoundEvent("herrerasaurus_death");
    public static final RegistrySupplier<class_3414> HERRERASAURUS_ATTACK = registerSoundEvent("herrerasaurus_attack");

    public static final RegistrySupplier<class_3414> HYPSILOPHODON_CALL = registerSoundEvent("hypsilophodon_call");
    public static final RegistrySupplier<class_3414> HYPSILOPHODON_HURT = registerSoundEvent("hypsilophodon_hurt");
    public static final RegistrySupplier<class_3414> HYPSILOPHODON_DEATH = registerSoundEvent("hypsilophodon_death");

    /**
     * Multi-word names keep their underscores in the id, so this key is "indominus_rex_call". That
     * matches the lower-cased field name.
     */
    public static final RegistrySupplier<class_3414> INDOMINUS_REX_CALL = registerSoundEvent("indominus_rex_call");
    public static final RegistrySupplier<class_3414> INDOMINUS_REX_HURT = registerSoundEvent("indominus_rex_hurt");
    public static final RegistrySupplier<class_3414> INDOMINUS_REX_DEATH = registerSoundEvent("indominus_rex_death");
    public static final RegistrySupplier<class_3414> INDOMINUS_REX_ATTACK = registerSoundEvent("indominus_rex_attack");

    public static final RegistrySupplier<class_3414> INDORAPTOR_CALL = registerSoundEvent("indoraptor_call");
    public static final RegistrySupplier<class_3414> INDORAPTOR_HURT = registerSoundEvent("indoraptor_hurt");
    public static final RegistrySupplier<class_3414> INDORAPTOR_DEATH = registerSoundEvent("indoraptor_death");
    public static final RegistrySupplier<class_3414> INDORAPTOR_ATTACK = registerSoundEvent("indoraptor_attack");

    public static final RegistrySupplier<class_3414> INOSTRANCEVIA_CALL = registerSoundEvent("inostrancevia_call");
    public static final RegistrySupplier<class_3414> INOSTRANCEVIA_HURT = registerSoundEvent("inostrancevia_hurt");
    public static final RegistrySupplier<class_3414> INOSTRANCEVIA_DEATH = registerSoundEvent("inostrancevia_death");
    public static final RegistrySupplier<class_3414> INOSTRANCEVIA_ATTACK = registerSoundEvent("inostrancevia_attack");

    public static final RegistrySupplier<class_3414> LAMBEOSAURUS_CALL = registerSoundEvent("lambeosaurus_call");
    public static final RegistrySupplier<class_3414> LAMBEOSAURUS_HURT = registerSoundEvent("lambeosaurus_hurt");
    public static final RegistrySupplier<class_3414> LAMBEOSAURUS_DEATH = registerSoundEvent("lambeosaurus_death");

    public static final RegistrySupplier<class_3414> LUDODACTYLUS_CALL = registerSoundEvent("ludodactylus_call");
    public static final RegistrySupplier<class_3414> LUDODACTYLUS_HURT = registerSoundEvent("ludodactylus_hurt");
    public static final RegistrySupplier<class_3414> LUDODACTYLUS_DEATH = registerSoundEvent("ludodactylus_death");

    public static final RegistrySupplier<class_3414> MAJUNGASAURUS_CALL = registerSoundEvent("majungasaurus_call");
    public static final RegistrySupplier<class_3414> MAJUNGASAURUS_HURT = registerSoundEvent("majungasaurus_hurt");
    public static final RegistrySupplier<class_3414> MAJUNGASAURUS_DEATH = registerSoundEvent("majungasaurus_death");

    public static final RegistrySupplier<class_3414> MAMENCHISAURUS_CALL = registerSoundEvent("mamenchisaurus_call");
    public static final RegistrySupplier<class_3414> MAMENCHISAURUS_HURT = registerSoundEvent("mamenchisaurus_hurt");
    public static final RegistrySupplier<class_3414> MAMENCHISAURUS_DEATH = registerSoundEvent("mamenchisaurus_death");

    public static final RegistrySupplier<class_3414> METRIACANTHOSAURUS_CALL = registerSoundEvent("metriacanthosaurus_call");
    public static final RegistrySupplier<class_3414> METRIACANTHOSAURUS_HURT = registerSoundEvent("metriacanthosaurus_hurt");
    public static final RegistrySupplier<class_3414> METRIACANTHOSAURUS_DEATH = registerSoundEvent("metriacanthosaurus_death");

    public static final RegistrySupplier<class_3414> MOGANOPTERUS_CALL = registerSoundEvent("moganopterus_call");
    public static final RegistrySupplier<class_3414> MOGANOPTERUS_HURT = registerSoundEvent("moganopterus_hurt");
    public static final RegistrySupplier<class_3414> MOGANOPTERUS_DEATH = registerSoundEvent("moganopterus_death");

    public static final RegistrySupplier<class_3414> MUSSASAURUS_CALL = registerSoundEvent("mussasaurus_call");
    public static final RegistrySupplier<class_3414> MUSSASAURUS_HURT = registerSoundEvent("mussasaurus_hurt");
    public static final RegistrySupplier<class_3414> MUSSASAURUS_DEATH = registerSoundEvent("mussasaurus_death");

    public static final RegistrySupplier<class_3414> NYCTOSAURUS_CALL = registerSoundEvent("nyctosaurus_call");
    public static final RegistrySupplier<class_3414> NYCTOSAURUS_HURT = registerSoundEvent("nyctosaurus_hurt");
    public static final RegistrySupplier<class_3414> NYCTOSAURUS_DEATH = registerSoundEvent("nyctosaurus_death");

    public static final RegistrySupplier<class_3414> ORNITHOLESTES_CALL = registerSoundEvent("ornitholestes_call");
    public static final RegistrySupplier<class_3414> ORNITHOLESTES_HURT = registerSoundEvent("ornitholestes_hurt");
    public static final RegistrySupplier<class_3414> ORNITHOLESTES_DEATH = registerSoundEvent("ornitholestes_death");

    public static final RegistrySupplier<class_3414> ORNITHOMIMUS_CALL = registerSoundEvent("ornithomimus_call");
    public static final RegistrySupplier<class_3414> ORNITHOMIMUS_HURT = registerSoundEvent("ornithomimus_hurt");
    public static final RegistrySupplier<class_3414> ORNITHOMIMUS_DEATH = registerSoundEvent("ornithomimus_death");

    public static final RegistrySupplier<class_3414> OURANOSAURUS_CALL = registerSoundEvent("ouranosaurus_call");
    public static final RegistrySupplier<class_3414> OURANOSAURUS_HURT = registerSoundEvent("ouranosaurus_hurt");
    public static final RegistrySupplier<class_3414> OURANOSAURUS_DEATH = registerSoundEvent("ouranosaurus_death");

    public static final RegistrySupplier<class_3414> OVIRAPTOR_CALL = registerSoundEvent("oviraptor_call");
    public static final RegistrySupplier<class_3414> OVIRAPTOR_HURT = registerSoundEvent("oviraptor_hurt");
    public static final RegistrySupplier<class_3414> OVIRAPTOR_DEATH = registerSoundEvent("oviraptor_death");

    public static final RegistrySupplier<class_3414> PACHYCEPHALOSAURUS_CALL = registerSoundEvent("pachycephalosaurus_call");
    public static final RegistrySupplier<class_3414> PACHYCEPHALOSAURUS_HURT = registerSoundEvent("pachycephalosaurus_hurt");
    public static final RegistrySupplier<class_3414> PACHYCEPHALOSAURUS_DEATH = registerSoundEvent("pachycephalosaurus_death");

    public static final RegistrySupplier<class_3414> PARASAUROLOPHUS_CALL = registerSoundEvent("parasaurolophus_call");
    public static final RegistrySupplier<class_3414> PARASAUROLOPHUS_HURT = registerSoundEvent("parasaurolophus_hurt");
    public static final RegistrySupplier<class_3414> PARASAUROLOPHUS_DEATH = registerSoundEvent("parasaurolophus_death");

    public static final RegistrySupplier<class_3414> PROCERATOSAURUS_CALL = registerSoundEvent("proceratosaurus_call");
    public static final RegistrySupplier<class_3414> PROCERATOSAURUS_HURT = registerSoundEvent("proceratosaurus_hurt");
    public static final RegistrySupplier<class_3414> PROCERATOSAURUS_DEATH = registerSoundEvent("proceratosaurus_death");

    public static final RegistrySupplier<class_3414> PROCOMPSOGNATHUS_CALL = registerSoundEvent("procompsognathus_call");
    public static final RegistrySupplier<class_3414> PROCOMPSOGNATHUS_HURT = registerSoundEvent("procompsognathus_hurt");
    public static final RegistrySupplier<class_3414> PROCOMPSOGNATHUS_DEATH = registerSoundEvent("procompsognathus_death");

    public static final RegistrySupplier<class_3414> PROTOCERATOPS_CALL = registerSoundEvent("protoceratops_call");
    public static final RegistrySupplier<class_3414> PROTOCERATOPS_HURT = registerSoundEvent("protoceratops_hurt");
    public static final RegistrySupplier<class_3414> PROTOCERATOPS_DEATH = registerSoundEvent("protoceratops_death");

    public static final RegistrySupplier<class_3414> PTERANODON_CALL = registerSoundEvent("pteranodon_call");
    public static final RegistrySupplier<class_3414> PTERANODON_HURT = registerSoundEvent("pteranodon_hurt");
    public static final RegistrySupplier<class_3414> PTERANODON_DEATH = registerSoundEvent("pteranodon_death");

    public static final RegistrySupplier<class_3414> PTERODAUSTRO_CALL = registerSoundEvent("pterodaustro_call");
    public static final RegistrySupplier<class_3414> PTERODAUSTRO_HURT = registerSoundEvent("pterodaustro_hurt");
    public static final RegistrySupplier<class_3414> PTERODAUSTRO_DEATH = registerSoundEvent("pterodaustro_death");

    public static final RegistrySupplier<class_3414> QUETZALCOATLUS_CALL = registerSoundEvent("quetzalcoatlus_call");
    public static final RegistrySupplier<class_3414> QUETZALCOATLUS_HURT = registerSoundEvent("quetzalcoatlus_hurt");
    public static final RegistrySupplier<class_3414> QUETZALCOATLUS_DEATH = registerSoundEvent("quetzalcoatlus_death");

    public static final RegistrySupplier<class_3414> RAJASAURUS_CALL = registerSoundEvent("rajasaurus_call");
    public static final RegistrySupplier<class_3414> RAJASAURUS_HURT = registerSoundEvent("rajasaurus_hurt");
    public static final RegistrySupplier<class_3414> RAJASAURUS_DEATH = registerSoundEvent("rajasaurus_death");

    public static final RegistrySupplier<class_3414> RUGOPS_CALL = registerSoundEvent("rugops_call");
    public static final RegistrySupplier<class_3414> RUGOPS_HURT = registerSoundEvent("rugops_hurt");
    public static final RegistrySupplier<class_3414> RUGOPS_DEATH = registerSoundEvent("rugops_death");

    public static final RegistrySupplier<class_3414> SEGISAURUS_CALL = registerSoundEvent("segisaurus_call");
    public static final RegistrySupplier<class_3414> SEGISAURUS_HURT = registerSoundEvent("segisaurus_hurt");
    public static final RegistrySupplier<class_3414> SEGISAURUS_DEATH = registerSoundEvent("segisaurus_death");

    public static final RegistrySupplier<class_3414> SHANTUNGOSAURUS_CALL = registerSoundEvent("shantungosaurus_call");
    public static final RegistrySupplier<class_3414> SHANTUNGOSAURUS_HURT = registerSoundEvent("shantungosaurus_hurt");
    public static final RegistrySupplier<class_3414> SHANTUNGOSAURUS_DEATH = registerSoundEvent("shantungosaurus_death");

    public static final RegistrySupplier<class_3414> SPINOSAURUS_CALL = registerSoundEvent("spinosaurus_call");
    public static final RegistrySupplier<class_3414> SPINOSAURUS_HURT = registerSoundEvent("spinosaurus_hurt");
    public static final RegistrySupplier<class_3414> SPINOSAURUS_DEATH = registerSoundEvent("spinosaurus_death");
    /**
     * Adding a sound anywhere in the list only needs a new field. Because every field is queued
     * during class loading, its position among the fields does not change when it is registered,
     * as long as it sits after SOUND_EVENTS.
     */
    public static final RegistrySupplier<class_3414> SPINOSAURUS_ATTACK = registerSoundEvent("spinosaurus_attack");

    public static final RegistrySupplier<class_3414> STEGOSAURUS_CALL = registerSoundEvent("stegosaurus_call");
    public static final RegistrySupplier<class_3414> STEGOSAURUS_HURT = registerSoundEvent("stegosaurus_hurt");
    public static final RegistrySupplier<class_3414> STEGOSAURUS_DEATH = registerSoundEvent("stegosaurus_death");

    public static final RegistrySupplier<class_3414> STYRACOSAURUS_CALL = registerSoundEvent("styracosaurus_call");
    public static final RegistrySupplier<class_3414> STYRACOSAURUS_HURT = registerSoundEvent("styracosaurus_hurt");
    public static final RegistrySupplier<class_3414> STYRACOSAURUS_DEATH = registerSoundEvent("styracosaurus_death");

    public static final RegistrySupplier<class_3414> SUCHOMIMUS_CALL = registerSoundEvent("suchomimus_call");
    public static final RegistrySupplier<class_3414> SUCHOMIMUS_HURT = registerSoundEvent("suchomimus_hurt");
    public static final RegistrySupplier<class_3414> SUCHOMIMUS_DEATH = registerSoundEvent("suchomimus_death");
    public static final RegistrySupplier<class_3414> SUCHOMIMUS_ATTACK = registerSoundEvent("suchomimus_attack");

    public static final RegistrySupplier<class_3414> TAPEJARA_CALL = registerSoundEvent("tapejara_call");
    public static final RegistrySupplier<class_3414> TAPEJARA_HURT = registerSoundEvent("tapejara_hurt");
    public static final RegistrySupplier<class_3414> TAPEJARA_DEATH = registerSoundEvent("tapejara_death");

    public static final RegistrySupplier<class_3414> THERIZINOSAURUS_CALL = registerSoundEvent("therizinosaurus_call");
    public static final RegistrySupplier<class_3414> THERIZINOSAURUS_HURT = registerSoundEvent("therizinosaurus_hurt");
    public static final RegistrySupplier<class_3414> THERIZINOSAURUS_DEATH = registerSoundEvent("therizinosaurus_death");

    public static final RegistrySupplier<class_3414> THESCELOSAURUS_CALL = registerSoundEvent("thescelosaurus_call");
    public static final RegistrySupplier<class_3414> THESCELOSAURUS_HURT = registerSoundEvent("thescelosaurus_hurt");
    public static final RegistrySupplier<class_3414> THESCELOSAURUS_DEATH = registerSoundEvent("thescelosaurus_death");

    public static final RegistrySupplier<class_3414> TITANOSAURUS_CALL = registerSoundEvent("titanosaurus_call");
    public static final RegistrySupplier<class_3414> TITANOSAURUS_HURT = registerSoundEvent("titanosaurus_hurt");
    public static final RegistrySupplier<class_3414> TITANOSAURUS_DEATH = registerSoundEvent("titanosaurus_death");

    public static final RegistrySupplier<class_3414> TRICERATOPS_CALL = registerSoundEvent("triceratops_call");
    public static final RegistrySupplier<class_3414> TRICERATOPS_HURT = registerSoundEvent("triceratops_hurt");
    public static final RegistrySupplier<class_3414> TRICERATOPS_DEATH = registerSoundEvent("triceratops_death");

    public static final RegistrySupplier<class_3414> TROODON_CALL = registerSoundEvent("troodon_call");
    public static final RegistrySupplier<class_3414> TROODON_HURT = registerSoundEvent("troodon_hurt");
    public static final RegistrySupplier<class_3414> TROODON_DEATH = registerSoundEvent("troodon_death");

    public static final RegistrySupplier<class_3414> TROPEOGNATHUS_CALL = registerSoundEvent("tropeognathus_call");
    public static final RegistrySupplier<class_3414> TROPEOGNATHUS_HURT = registerSoundEvent("tropeognathus_hurt");
    public static final RegistrySupplier<class_3414> TROPEOGNATHUS_DEATH = registerSoundEvent("tropeognathus_death");

    public static final RegistrySupplier<class_3414> TUPUXUARA_CALL = registerSoundEvent("tupuxuara_call");
    public static final RegistrySupplier<class_3414> TUPUXUARA_HURT = registerSoundEvent("tupuxuara_hurt");
    public static final RegistrySupplier<class_3414> TUPUXUARA_DEATH = registerSoundEvent("tupuxuara_death");

    public static final RegistrySupplier<class_3414> TYRANNOSAURUS_REX_CALL = registerSoundEvent("tyrannosaurus_rex_call");
    public static final RegistrySupplier<class_3414> TYRANNOSAURUS_REX_HURT = registerSoundEvent("tyrannosaurus_rex_hurt");
    public static final RegistrySupplier<class_3414> TYRANNOSAURUS_REX_DEATH = registerSoundEvent("tyrannosaurus_rex_death");
    public static final RegistrySupplier<class_3414> TYRANNOSAURUS_REX_ATTACK = registerSoundEvent("tyrannosaurus_rex_attack");

    public static final RegistrySupplier<class_3414> UTAHRAPTOR_CALL = registerSoundEvent("utahraptor_call");
    public static final RegistrySupplier<class_3414> UTAHRAPTOR_HURT = registerSoundEvent("utahraptor_hurt");
    public static final RegistrySupplier<class_3414> UTAHRAPTOR_DEATH = registerSoundEvent("utahraptor_death");

    public static final RegistrySupplier<class_3414> VELOCIRAPTOR_CALL = registerSoundEvent("velociraptor_call");
    public static final RegistrySupplier<class_3414> VELOCIRAPTOR_HURT = registerSoundEvent("velociraptor_hurt");
    public static final RegistrySupplier<class_3414> VELOCIRAPTOR_DEATH = registerSoundEvent("velociraptor_death");
    public static final RegistrySupplier<class_3414> VELOCIRAPTOR_ATTACK = registerSoundEvent("velociraptor_attack");

    /**
     * The last entry. New entries added after it are still queued, since any static field in this
     * class is initialized before register() can run.
     */
    public static final RegistrySupplier<class_3414> ZHENYUANOPTERUS_CALL = registerSoundEvent("zhenyuanopterus_call");
    public static final RegistrySupplier<class_3414> ZHENYUANOPTERUS_HURT = registerSoundEvent("zhenyuanopterus_hurt");
    public static final RegistrySupplier<class_3414> ZHENYUANOPTERUS_DEATH = registerSoundEvent("zhenyuanopterus_death");

    /**
     * Queues one entry under the given name and returns the handle the fields keep. The lambda
     * defers creating the sound event until the register processes its entries, so nothing is
     * built while the class loads.
     */
    private static RegistrySupplier<class_3414> registerSoundEvent(String name) {
        // Constants.rl(name) builds the sound event's own id from the same name that SOUND_EVENTS
        // uses for the registry key. The two must stay in step, or the event's id and the key it
        // is stored under would differ.
        return SOUND_EVENTS.register(name, () -> class_3414.method_47908(Constants.rl(name)));
    }

    /**
     * Submits every queued entry to the sound event registry and needs one call during mod setup.
     * Until it has run, the RegistrySupplier fields point at entries that are not yet registered,
     * so callers should only use them after registration.
     */
    public static void register() {
        // Runs after all static fields have been set, because calling this method first loads and
        // initializes the class. So every registerSoundEvent call has already added its entry by
        // the time this line executes.
        SOUND_EVENTS.register();
    }
}
