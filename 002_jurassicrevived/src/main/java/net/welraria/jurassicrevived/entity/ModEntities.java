/*
 * Declares every entity type of the mod as a lazy entry in a single deferred register for the
 * entity type registry, then, in register(), fires that register and attaches an attribute set to
 * each species. Each species field pairs an entity class's constructor with a class_1311 constant,
 * a two-value hitbox given to method_17687 and an id string, and wraps that builder chain in a
 * lambda. Nothing is built when ModEntities loads. The public RegistrySupplier fields are handles
 * that other code, such as ModEntityTagProvider, reads with get(). register() hands the lambdas to
 * the platform and must run before anything expects those handles to hold built types.
 */
package net.welraria.jurassicrevived.entity;

import dev.architectury.registry.level.entity.EntityAttributeRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.AchillobatorEntity;
import net.welraria.jurassicrevived.entity.custom.AlbertosaurusEntity;
import net.welraria.jurassicrevived.entity.custom.AllosaurusEntity;
import net.welraria.jurassicrevived.entity.custom.AlvarezsaurusEntity;
import net.welraria.jurassicrevived.entity.custom.AnkylosaurusEntity;
import net.welraria.jurassicrevived.entity.custom.ApatosaurusEntity;
import net.welraria.jurassicrevived.entity.custom.ArambourgianiaEntity;
import net.welraria.jurassicrevived.entity.custom.BaryonyxEntity;
import net.welraria.jurassicrevived.entity.custom.BrachiosaurusEntity;
import net.welraria.jurassicrevived.entity.custom.CarcharodontosaurusEntity;
import net.welraria.jurassicrevived.entity.custom.CarnotaurusEntity;
import net.welraria.jurassicrevived.entity.custom.CearadactylusEntity;
import net.welraria.jurassicrevived.entity.custom.CeratosaurusEntity;
import net.welraria.jurassicrevived.entity.custom.ChasmosaurusEntity;
import net.welraria.jurassicrevived.entity.custom.ChickenosaurusEntity;
import net.welraria.jurassicrevived.entity.custom.ChilesaurusEntity;
import net.welraria.jurassicrevived.entity.custom.CoelophysisEntity;
import net.welraria.jurassicrevived.entity.custom.CoelurusEntity;
import net.welraria.jurassicrevived.entity.custom.CompsognathusEntity;
import net.welraria.jurassicrevived.entity.custom.ConcavenatorEntity;
import net.welraria.jurassicrevived.entity.custom.CorythosaurusEntity;
import net.welraria.jurassicrevived.entity.custom.DeinonychusEntity;
import net.welraria.jurassicrevived.entity.custom.DilophosaurusEntity;
import net.welraria.jurassicrevived.entity.custom.DimorphodonEntity;
import net.welraria.jurassicrevived.entity.custom.DiplodocusEntity;
import net.welraria.jurassicrevived.entity.custom.DistortusRexEntity;
import net.welraria.jurassicrevived.entity.custom.DryosaurusEntity;
import net.welraria.jurassicrevived.entity.custom.EdmontosaurusEntity;
import net.welraria.jurassicrevived.entity.custom.FDuckEntity;
import net.welraria.jurassicrevived.entity.custom.GallimimusEntity;
import net.welraria.jurassicrevived.entity.custom.GeosternbergiaEntity;
import net.welraria.jurassicrevived.entity.custom.GiganotosaurusEntity;
import net.welraria.jurassicrevived.entity.custom.GuanlongEntity;
import net.welraria.jurassicrevived.entity.custom.GuidracoEntity;
import net.welraria.jurassicrevived.entity.custom.HadrosaurusEntity;
import net.welraria.jurassicrevived.entity.custom.HerrerasaurusEntity;
import net.welraria.jurassicrevived.entity.custom.HypsilophodonEntity;
import net.welraria.jurassicrevived.entity.custom.IndominusRexEntity;
import net.welraria.jurassicrevived.entity.custom.IndoraptorEntity;
import net.welraria.jurassicrevived.entity.custom.InostranceviaEntity;
import net.welraria.jurassicrevived.entity.custom.LambeosaurusEntity;
import net.welraria.jurassicrevived.entity.custom.LudodactylusEntity;
import net.welraria.jurassicrevived.entity.custom.MajungasaurusEntity;
import net.welraria.jurassicrevived.entity.custom.MamenchisaurusEntity;
import net.welraria.jurassicrevived.entity.custom.MetriacanthosaurusEntity;
import net.welraria.jurassicrevived.entity.custom.MoganopterusEntity;
import net.welraria.jurassicrevived.entity.custom.MussasaurusEntity;
import net.welraria.jurassicrevived.entity.custom.NyctosaurusEntity;
import net.welraria.jurassicrevived.entity.custom.OrnitholestesEntity;
import net.welraria.jurassicrevived.entity.custom.OrnithomimusEntity;
import net.welraria.jurassicrevived.entity.custom.OuranosaurusEntity;
import net.welraria.jurassicrevived.entity.custom.OviraptorEntity;
import net.welraria.jurassicrevived.entity.custom.PachycephalosaurusEntity;
import net.welraria.jurassicrevived.entity.custom.ParasaurolophusEntity;
import net.welraria.jurassicrevived.entity.custom.ProceratosaurusEntity;
import net.welraria.jurassicrevived.entity.custom.ProcompsognathusEntity;
import net.welraria.jurassicrevived.entity.custom.ProtoceratopsEntity;
import net.welraria.jurassicrevived.entity.custom.PteranodonEntity;
import net.welraria.jurassicrevived.entity.custom.PterodaustroEntity;
import net.welraria.jurassicrevived.entity.custom.QuetzalcoatlusEntity;
import net.welraria.jurassicrevived.entity.custom.RajasaurusEntity;
import net.welraria.jurassicrevived.entity.custom.RugopsEntity;
import net.welraria.jurassicrevived.entity.custom.SeatEntity;
import net.welraria.jurassicrevived.entity.custom.SegisaurusEntity;
import net.welraria.jurassicrevived.entity.custom.ShantungosaurusEntity;
import net.welraria.jurassicrevived.entity.custom.SpinosaurusEntity;
import net.welraria.jurassicrevived.entity.custom.StegosaurusEntity;
import net.welraria.jurassicrevived.entity.custom.StyracosaurusEntity;
import net.welraria.jurassicrevived.entity.custom.SuchomimusEntity;
import net.welraria.jurassicrevived.entity.custom.TapejaraEntity;
import net.welraria.jurassicrevived.entity.custom.TherizinosaurusEntity;
import net.welraria.jurassicrevived.entity.custom.ThescelosaurusEntity;
import net.welraria.jurassicrevived.entity.custom.TitanosaurusEntity;
import net.welraria.jurassicrevived.entity.custom.TriceratopsEntity;
import net.welraria.jurassicrevived.entity.custom.TroodonEntity;
import net.welraria.jurassicrevived.entity.custom.TropeognathusEntity;
import net.welraria.jurassicrevived.entity.custom.TupuxuaraEntity;
import net.welraria.jurassicrevived.entity.custom.TyrannosaurusRexEntity;
import net.welraria.jurassicrevived.entity.custom.UtahraptorEntity;
import net.welraria.jurassicrevived.entity.custom.VelociraptorEntity;
import net.welraria.jurassicrevived.entity.custom.ZhenyuanopterusEntity;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_7924;

/**
 * The entity types: one per species plus the invisible seat that benches spawn. Hitboxes follow
 * each species' render scale.
 */
public class ModEntities {
    /**
     * The single register behind every field below. It is created with Constants.MOD_ID, so each
     * string passed to ENTITIES.register becomes the path of an id in the mod's namespace.
     * class_7924.field_41266 is also the registry key ModEntityTagProvider uses to build its
     * fall_damage_immune tag, so the tag and these types belong to the same registry.
     */
    public static final DeferredRegister<class_1299<?>> ENTITIES = DeferredRegister.create(Constants.MOD_ID, class_7924.field_41266);

    /**
     * Every species entry has this shape: the id string, then a lambda that calls
     * class_1300.method_5903 with the constructor reference and class_1311.field_6294,
     * method_17687 with the hitbox pair, and method_5905 with the same id again. The deferred
     * register stores the lambda and runs it later, not at class load. When adding a species, keep
     * both id strings equal and add a matching EntityAttributeRegistry line in register().
     */
    public static final RegistrySupplier<class_1299<AchillobatorEntity>> ACHILLOBATOR = ENTITIES.register("achillobator",
            () -> class_1299.class_1300.method_5903(AchillobatorEntity::new, class_1311.field_6294).method_17687(0.8F, 1.4F).method_5905("achillobator"));
    /**
     * For upright species such as this one, the first hitbox value is smaller than the second (1.4
     * against 2.4). Most pterosaur entries reverse that order, and a few armoured and horned
     * species do as well.
     */
    public static final RegistrySupplier<class_1299<AlbertosaurusEntity>> ALBERTOSAURUS = ENTITIES.register("albertosaurus",
            () -> class_1299.class_1300.method_5903(AlbertosaurusEntity::new, class_1311.field_6294).method_17687(1.4F, 2.4F).method_5905("albertosaurus"));
    /**
     * A first value above 1.0, here 1.5, gives a box too wide for a one-block gap, so this species
     * needs a two-wide opening to pass. Species at 0.9 or less fit through a single block.
     */
    public static final RegistrySupplier<class_1299<AllosaurusEntity>> ALLOSAURUS = ENTITIES.register("allosaurus",
            () -> class_1299.class_1300.method_5903(AllosaurusEntity::new, class_1311.field_6294).method_17687(1.5F, 2.7F).method_5905("allosaurus"));
    /**
     * At 0.6 by 1.1, this box is smaller than a block column of two, so the species can pass under
     * a two-high ceiling.
     */
    public static final RegistrySupplier<class_1299<AlvarezsaurusEntity>> ALVAREZSAURUS = ENTITIES.register("alvarezsaurus",
            () -> class_1299.class_1300.method_5903(AlvarezsaurusEntity::new, class_1311.field_6294).method_17687(0.6F, 1.1F).method_5905("alvarezsaurus"));
    /**
     * This is one of the few ground species whose first value exceeds its second, 3.1 against 2.4.
     * That gives a low, broad box, and at 3.1 it needs a four-wide opening to pass.
     */
    public static final RegistrySupplier<class_1299<AnkylosaurusEntity>> ANKYLOSAURUS = ENTITIES.register("ankylosaurus",
            () -> class_1299.class_1300.method_5903(AnkylosaurusEntity::new, class_1311.field_6294).method_17687(3.1F, 2.4F).method_5905("ankylosaurus"));
    /**
     * The first of the long-necked species, whose second values run from 3.7 to 6.2 in this list.
     * Here 4.2 means it cannot stand under a ceiling lower than that.
     */
    public static final RegistrySupplier<class_1299<ApatosaurusEntity>> APATOSAURUS = ENTITIES.register("apatosaurus",
            () -> class_1299.class_1300.method_5903(ApatosaurusEntity::new, class_1311.field_6294).method_17687(2.3F, 4.2F).method_5905("apatosaurus"));
    /**
     * This is the first of the fourteen types ModEntityTagProvider puts in the fall_damage_immune
     * tag, reading it through ARAMBOURGIANIA.get(). The pair 1.9 against 1.5 gives the wide, flat
     * box the tagged types share.
     */
    public static final RegistrySupplier<class_1299<ArambourgianiaEntity>> ARAMBOURGIANIA = ENTITIES.register("arambourgiania",
            () -> class_1299.class_1300.method_5903(ArambourgianiaEntity::new, class_1311.field_6294).method_17687(1.9F, 1.5F).method_5905("arambourgiania"));
    /**
     * The box is exactly 1.0 wide, the same as HERRERASAURUS and DILOPHOSAURUS's 1.0 first value.
     * Any change to the pair changes only this type.
     */
    public static final RegistrySupplier<class_1299<BaryonyxEntity>> BARYONYX = ENTITIES.register("baryonyx",
            () -> class_1299.class_1300.method_5903(BaryonyxEntity::new, class_1311.field_6294).method_17687(1.0F, 1.8F).method_5905("baryonyx"));
    /**
     * The 2.4 by 4.4 box makes this one of the four largest second values here, after DIPLODOCUS,
     * TITANOSAURUS and DISTORTUS_REX.
     */
    public static final RegistrySupplier<class_1299<BrachiosaurusEntity>> BRACHIOSAURUS = ENTITIES.register("brachiosaurus",
            () -> class_1299.class_1300.method_5903(BrachiosaurusEntity::new, class_1311.field_6294).method_17687(2.4F, 4.4F).method_5905("brachiosaurus"));
    public static final RegistrySupplier<class_1299<CarcharodontosaurusEntity>> CARCHARODONTOSAURUS = ENTITIES.register("carcharodontosaurus",
            () -> class_1299.class_1300.method_5903(CarcharodontosaurusEntity::new, class_1311.field_6294).method_17687(1.6F, 2.8F).method_5905("carcharodontosaurus"));
    /**
     * The pair 1.2 by 2.1 is shared by METRIACANTHOSAURUS, RAJASAURUS and SUCHOMIMUS. Each has its
     * own literal, so editing one leaves the others as they are.
     */
    public static final RegistrySupplier<class_1299<CarnotaurusEntity>> CARNOTAURUS = ENTITIES.register("carnotaurus",
            () -> class_1299.class_1300.method_5903(CarnotaurusEntity::new, class_1311.field_6294).method_17687(1.2F, 2.1F).method_5905("carnotaurus"));
    /**
     * This is a member of the fall_damage_immune tag list in ModEntityTagProvider. At 0.9 by 0.7,
     * it is one of the smaller wide-flat boxes among those types.
     */
    public static final RegistrySupplier<class_1299<CearadactylusEntity>> CEARADACTYLUS = ENTITIES.register("cearadactylus",
            () -> class_1299.class_1300.method_5903(CearadactylusEntity::new, class_1311.field_6294).method_17687(0.9F, 0.7F).method_5905("cearadactylus"));
    public static final RegistrySupplier<class_1299<CeratosaurusEntity>> CERATOSAURUS = ENTITIES.register("ceratosaurus",
            () -> class_1299.class_1300.method_5903(CeratosaurusEntity::new, class_1311.field_6294).method_17687(1.7F, 2.9F).method_5905("ceratosaurus"));
    /**
     * Like the other horned entries, this type gives a first value slightly above its second, 1.4
     * against 1.3.
     */
    public static final RegistrySupplier<class_1299<ChasmosaurusEntity>> CHASMOSAURUS = ENTITIES.register("chasmosaurus",
            () -> class_1299.class_1300.method_5903(ChasmosaurusEntity::new, class_1311.field_6294).method_17687(1.4F, 1.3F).method_5905("chasmosaurus"));
    /**
     * The pair 0.7 by 1.3 appears on four entries: CHICKENOSAURUS, CONCAVENATOR, DEINONYCHUS and
     * RUGOPS.
     */
    public static final RegistrySupplier<class_1299<ChickenosaurusEntity>> CHICKENOSAURUS = ENTITIES.register("chickenosaurus",
            () -> class_1299.class_1300.method_5903(ChickenosaurusEntity::new, class_1311.field_6294).method_17687(0.7F, 1.3F).method_5905("chickenosaurus"));
    public static final RegistrySupplier<class_1299<ChilesaurusEntity>> CHILESAURUS = ENTITIES.register("chilesaurus",
            () -> class_1299.class_1300.method_5903(ChilesaurusEntity::new, class_1311.field_6294).method_17687(0.5F, 0.9F).method_5905("chilesaurus"));
    public static final RegistrySupplier<class_1299<CoelophysisEntity>> COELOPHYSIS = ENTITIES.register("coelophysis",
            () -> class_1299.class_1300.method_5903(CoelophysisEntity::new, class_1311.field_6294).method_17687(0.6F, 1.0F).method_5905("coelophysis"));
    /**
     * The box is 0.4 by 0.7, the same as DRYOSAURUS. Types this small fit under a one-block
     * overhang.
     */
    public static final RegistrySupplier<class_1299<CoelurusEntity>> COELURUS = ENTITIES.register("coelurus",
            () -> class_1299.class_1300.method_5903(CoelurusEntity::new, class_1311.field_6294).method_17687(0.4F, 0.7F).method_5905("coelurus"));
    /**
     * At 0.3 by 0.6, this is among the smallest boxes for an upright species. Only TROODON, at 0.3
     * by 0.4, is lower.
     */
    public static final RegistrySupplier<class_1299<CompsognathusEntity>> COMPSOGNATHUS = ENTITIES.register("compsognathus",
            () -> class_1299.class_1300.method_5903(CompsognathusEntity::new, class_1311.field_6294).method_17687(0.3F, 0.6F).method_5905("compsognathus"));
    public static final RegistrySupplier<class_1299<ConcavenatorEntity>> CONCAVENATOR = ENTITIES.register("concavenator",
            () -> class_1299.class_1300.method_5903(ConcavenatorEntity::new, class_1311.field_6294).method_17687(0.7F, 1.3F).method_5905("concavenator"));
    public static final RegistrySupplier<class_1299<CorythosaurusEntity>> CORYTHOSAURUS = ENTITIES.register("corythosaurus",
            () -> class_1299.class_1300.method_5903(CorythosaurusEntity::new, class_1311.field_6294).method_17687(1.5F, 2.5F).method_5905("corythosaurus"));
    public static final RegistrySupplier<class_1299<DeinonychusEntity>> DEINONYCHUS = ENTITIES.register("deinonychus",
            () -> class_1299.class_1300.method_5903(DeinonychusEntity::new, class_1311.field_6294).method_17687(0.7F, 1.3F).method_5905("deinonychus"));
    public static final RegistrySupplier<class_1299<DilophosaurusEntity>> DILOPHOSAURUS = ENTITIES.register("dilophosaurus",
            () -> class_1299.class_1300.method_5903(DilophosaurusEntity::new, class_1311.field_6294).method_17687(1.0F, 1.7F).method_5905("dilophosaurus"));
    /**
     * The pair 0.7 by 0.6 puts the wider value first, as the pterosaur entries do.
     */
    public static final RegistrySupplier<class_1299<DimorphodonEntity>> DIMORPHODON = ENTITIES.register("dimorphodon",
            () -> class_1299.class_1300.method_5903(DimorphodonEntity::new, class_1311.field_6294).method_17687(0.7F, 0.6F).method_5905("dimorphodon"));
    /**
     * The largest pair in the file, 3.4 by 6.2. This type needs a clear column of seven blocks to
     * stand, and a four-wide opening to pass.
     */
    public static final RegistrySupplier<class_1299<DiplodocusEntity>> DIPLODOCUS = ENTITIES.register("diplodocus",
            () -> class_1299.class_1300.method_5903(DiplodocusEntity::new, class_1311.field_6294).method_17687(3.4F, 6.2F).method_5905("diplodocus"));
    /**
     * Ids stay lowercase and join words with an underscore, as resource location paths require. So
     * DistortusRexEntity is registered under distortus_rex, and that same string goes to
     * method_5905.
     */
    public static final RegistrySupplier<class_1299<DistortusRexEntity>> DISTORTUS_REX = ENTITIES.register("distortus_rex",
            () -> class_1299.class_1300.method_5903(DistortusRexEntity::new, class_1311.field_6294).method_17687(2.7F, 4.8F).method_5905("distortus_rex"));
    public static final RegistrySupplier<class_1299<DryosaurusEntity>> DRYOSAURUS = ENTITIES.register("dryosaurus",
            () -> class_1299.class_1300.method_5903(DryosaurusEntity::new, class_1311.field_6294).method_17687(0.4F, 0.7F).method_5905("dryosaurus"));
    public static final RegistrySupplier<class_1299<EdmontosaurusEntity>> EDMONTOSAURUS = ENTITIES.register("edmontosaurus",
            () -> class_1299.class_1300.method_5903(EdmontosaurusEntity::new, class_1311.field_6294).method_17687(1.6F, 2.7F).method_5905("edmontosaurus"));
    /**
     * The id is used exactly as the field name gives it, fduck, in both places.
     */
    public static final RegistrySupplier<class_1299<FDuckEntity>> FDUCK = ENTITIES.register("fduck",
            () -> class_1299.class_1300.method_5903(FDuckEntity::new, class_1311.field_6294).method_17687(1.1F, 2.0F).method_5905("fduck"));
    public static final RegistrySupplier<class_1299<GallimimusEntity>> GALLIMIMUS = ENTITIES.register("gallimimus",
            () -> class_1299.class_1300.method_5903(GallimimusEntity::new, class_1311.field_6294).method_17687(0.9F, 1.5F).method_5905("gallimimus"));
    /**
     * This is a fall_damage_immune tag member, at 1.4 by 1.1, the same pair as TROPEOGNATHUS.
     */
    public static final RegistrySupplier<class_1299<GeosternbergiaEntity>> GEOSTERNBERGIA = ENTITIES.register("geosternbergia",
            () -> class_1299.class_1300.method_5903(GeosternbergiaEntity::new, class_1311.field_6294).method_17687(1.4F, 1.1F).method_5905("geosternbergia"));
    /**
     * The pair 1.8 by 3.1 is shared with SPINOSAURUS. Both are literals, so the two do not stay
     * linked.
     */
    public static final RegistrySupplier<class_1299<GiganotosaurusEntity>> GIGANOTOSAURUS = ENTITIES.register("giganotosaurus",
            () -> class_1299.class_1300.method_5903(GiganotosaurusEntity::new, class_1311.field_6294).method_17687(1.8F, 3.1F).method_5905("giganotosaurus"));
    public static final RegistrySupplier<class_1299<GuanlongEntity>> GUANLONG = ENTITIES.register("guanlong",
            () -> class_1299.class_1300.method_5903(GuanlongEntity::new, class_1311.field_6294).method_17687(0.5F, 0.8F).method_5905("guanlong"));
    /**
     * This is a fall_damage_immune tag member. At 0.8 by 0.6, it has the same pair as
     * MOGANOPTERUS.
     */
    public static final RegistrySupplier<class_1299<GuidracoEntity>> GUIDRACO = ENTITIES.register("guidraco",
            () -> class_1299.class_1300.method_5903(GuidracoEntity::new, class_1311.field_6294).method_17687(0.8F, 0.6F).method_5905("guidraco"));
    public static final RegistrySupplier<class_1299<HadrosaurusEntity>> HADROSAURUS = ENTITIES.register("hadrosaurus",
            () -> class_1299.class_1300.method_5903(HadrosaurusEntity::new, class_1311.field_6294).method_17687(1.4F, 2.2F).method_5905("hadrosaurus"));
    public static final RegistrySupplier<class_1299<HerrerasaurusEntity>> HERRERASAURUS = ENTITIES.register("herrerasaurus",
            () -> class_1299.class_1300.method_5903(HerrerasaurusEntity::new, class_1311.field_6294).method_17687(1.0F, 1.8F).method_5905("herrerasaurus"));
    public static final RegistrySupplier<class_1299<HypsilophodonEntity>> HYPSILOPHODON = ENTITIES.register("hypsilophodon",
            () -> class_1299.class_1300.method_5903(HypsilophodonEntity::new, class_1311.field_6294).method_17687(0.5F, 0.8F).method_5905("hypsilophodon"));
    /**
     * The box is 2.4 by 4.2. It is the same height as APATOSAURUS but slightly wider.
     */
    public static final RegistrySupplier<class_1299<IndominusRexEntity>> INDOMINUS_REX = ENTITIES.register("indominus_rex",
            () -> class_1299.class_1300.method_5903(IndominusRexEntity::new, class_1311.field_6294).method_17687(2.4F, 4.2F).method_5905("indominus_rex"));
    public static final RegistrySupplier<class_1299<IndoraptorEntity>> INDORAPTOR = ENTITIES.register("indoraptor",
            () -> class_1299.class_1300.method_5903(IndoraptorEntity::new, class_1311.field_6294).method_17687(1.4F, 2.5F).method_5905("indoraptor"));
    public static final RegistrySupplier<class_1299<InostranceviaEntity>> INOSTRANCEVIA = ENTITIES.register("inostrancevia",
            () -> class_1299.class_1300.method_5903(InostranceviaEntity::new, class_1311.field_6294).method_17687(0.9F, 1.5F).method_5905("inostrancevia"));
    /**
     * The pair 1.6 by 2.7 appears on EDMONTOSAURUS, LAMBEOSAURUS and SHANTUNGOSAURUS.
     */
    public static final RegistrySupplier<class_1299<LambeosaurusEntity>> LAMBEOSAURUS = ENTITIES.register("lambeosaurus",
            () -> class_1299.class_1300.method_5903(LambeosaurusEntity::new, class_1311.field_6294).method_17687(1.6F, 2.7F).method_5905("lambeosaurus"));
    /**
     * This is a fall_damage_immune tag member, with the wider first value, 1.5 against 1.2, like
     * PTERANODON.
     */
    public static final RegistrySupplier<class_1299<LudodactylusEntity>> LUDODACTYLUS = ENTITIES.register("ludodactylus",
            () -> class_1299.class_1300.method_5903(LudodactylusEntity::new, class_1311.field_6294).method_17687(1.5F, 1.2F).method_5905("ludodactylus"));
    public static final RegistrySupplier<class_1299<MajungasaurusEntity>> MAJUNGASAURUS = ENTITIES.register("majungasaurus",
            () -> class_1299.class_1300.method_5903(MajungasaurusEntity::new, class_1311.field_6294).method_17687(1.1F, 2.0F).method_5905("majungasaurus"));
    /**
     * At 2.0 by 3.7, this has the smallest second value of the long-necked group.
     */
    public static final RegistrySupplier<class_1299<MamenchisaurusEntity>> MAMENCHISAURUS = ENTITIES.register("mamenchisaurus",
            () -> class_1299.class_1300.method_5903(MamenchisaurusEntity::new, class_1311.field_6294).method_17687(2.0F, 3.7F).method_5905("mamenchisaurus"));
    public static final RegistrySupplier<class_1299<MetriacanthosaurusEntity>> METRIACANTHOSAURUS = ENTITIES.register("metriacanthosaurus",
            () -> class_1299.class_1300.method_5903(MetriacanthosaurusEntity::new, class_1311.field_6294).method_17687(1.2F, 2.1F).method_5905("metriacanthosaurus"));
    /**
     * This is a fall_damage_immune tag member, read through MOGANOPTERUS.get() when the tags are
     * listed.
     */
    public static final RegistrySupplier<class_1299<MoganopterusEntity>> MOGANOPTERUS = ENTITIES.register("moganopterus",
            () -> class_1299.class_1300.method_5903(MoganopterusEntity::new, class_1311.field_6294).method_17687(0.8F, 0.6F).method_5905("moganopterus"));
    public static final RegistrySupplier<class_1299<MussasaurusEntity>> MUSSASAURUS = ENTITIES.register("mussasaurus",
            () -> class_1299.class_1300.method_5903(MussasaurusEntity::new, class_1311.field_6294).method_17687(0.8F, 0.7F).method_5905("mussasaurus"));
    /**
     * This is a fall_damage_immune tag member, and it has the only square pair among those types,
     * 0.3 by 0.3. That makes it the smallest tagged box.
     */
    public static final RegistrySupplier<class_1299<NyctosaurusEntity>> NYCTOSAURUS = ENTITIES.register("nyctosaurus",
            () -> class_1299.class_1300.method_5903(NyctosaurusEntity::new, class_1311.field_6294).method_17687(0.3F, 0.3F).method_5905("nyctosaurus"));
    public static final RegistrySupplier<class_1299<OrnitholestesEntity>> ORNITHOLESTES = ENTITIES.register("ornitholestes",
            () -> class_1299.class_1300.method_5903(OrnitholestesEntity::new, class_1311.field_6294).method_17687(0.5F, 0.8F).method_5905("ornitholestes"));
    public static final RegistrySupplier<class_1299<OrnithomimusEntity>> ORNITHOMIMUS = ENTITIES.register("ornithomimus",
            () -> class_1299.class_1300.method_5903(OrnithomimusEntity::new, class_1311.field_6294).method_17687(0.7F, 1.2F).method_5905("ornithomimus"));
    public static final RegistrySupplier<class_1299<OuranosaurusEntity>> OURANOSAURUS = ENTITIES.register("ouranosaurus",
            () -> class_1299.class_1300.method_5903(OuranosaurusEntity::new, class_1311.field_6294).method_17687(1.1F, 1.8F).method_5905("ouranosaurus"));
    public static final RegistrySupplier<class_1299<OviraptorEntity>> OVIRAPTOR = ENTITIES.register("oviraptor",
            () -> class_1299.class_1300.method_5903(OviraptorEntity::new, class_1311.field_6294).method_17687(0.4F, 0.8F).method_5905("oviraptor"));
    /**
     * The pair 0.9 by 0.8 puts the wider value first, like the horned and armoured entries.
     */
    public static final RegistrySupplier<class_1299<PachycephalosaurusEntity>> PACHYCEPHALOSAURUS = ENTITIES.register("pachycephalosaurus",
            () -> class_1299.class_1300.method_5903(PachycephalosaurusEntity::new, class_1311.field_6294).method_17687(0.9F, 0.8F).method_5905("pachycephalosaurus"));
    public static final RegistrySupplier<class_1299<ParasaurolophusEntity>> PARASAUROLOPHUS = ENTITIES.register("parasaurolophus",
            () -> class_1299.class_1300.method_5903(ParasaurolophusEntity::new, class_1311.field_6294).method_17687(1.5F, 2.5F).method_5905("parasaurolophus"));
    public static final RegistrySupplier<class_1299<ProceratosaurusEntity>> PROCERATOSAURUS = ENTITIES.register("proceratosaurus",
            () -> class_1299.class_1300.method_5903(ProceratosaurusEntity::new, class_1311.field_6294).method_17687(0.5F, 0.8F).method_5905("proceratosaurus"));
    /**
     * This has the same 0.3 by 0.3 pair as NYCTOSAURUS, making it the smallest of the ground
     * species' boxes.
     */
    public static final RegistrySupplier<class_1299<ProcompsognathusEntity>> PROCOMPSOGNATHUS = ENTITIES.register("procompsognathus",
            () -> class_1299.class_1300.method_5903(ProcompsognathusEntity::new, class_1311.field_6294).method_17687(0.3F, 0.3F).method_5905("procompsognathus"));
    /**
     * The pair 1.3 by 1.2 follows the horned pattern of a first value just above the second.
     */
    public static final RegistrySupplier<class_1299<ProtoceratopsEntity>> PROTOCERATOPS = ENTITIES.register("protoceratops",
            () -> class_1299.class_1300.method_5903(ProtoceratopsEntity::new, class_1311.field_6294).method_17687(1.3F, 1.2F).method_5905("protoceratops"));
    /**
     * This is a fall_damage_immune tag member, at 1.5 by 1.2.
     */
    public static final RegistrySupplier<class_1299<PteranodonEntity>> PTERANODON = ENTITIES.register("pteranodon",
            () -> class_1299.class_1300.method_5903(PteranodonEntity::new, class_1311.field_6294).method_17687(1.5F, 1.2F).method_5905("pteranodon"));
    /**
     * This is a fall_damage_immune tag member, at 0.7 by 0.6.
     */
    public static final RegistrySupplier<class_1299<PterodaustroEntity>> PTERODAUSTRO = ENTITIES.register("pterodaustro",
            () -> class_1299.class_1300.method_5903(PterodaustroEntity::new, class_1311.field_6294).method_17687(0.7F, 0.6F).method_5905("pterodaustro"));
    /**
     * This is a fall_damage_immune tag member, and it has the widest box of those types at 2.0 by
     * 1.6. It needs a three-wide gap to pass.
     */
    public static final RegistrySupplier<class_1299<QuetzalcoatlusEntity>> QUETZALCOATLUS = ENTITIES.register("quetzalcoatlus",
            () -> class_1299.class_1300.method_5903(QuetzalcoatlusEntity::new, class_1311.field_6294).method_17687(2.0F, 1.6F).method_5905("quetzalcoatlus"));
    public static final RegistrySupplier<class_1299<RajasaurusEntity>> RAJASAURUS = ENTITIES.register("rajasaurus",
            () -> class_1299.class_1300.method_5903(RajasaurusEntity::new, class_1311.field_6294).method_17687(1.2F, 2.1F).method_5905("rajasaurus"));
    public static final RegistrySupplier<class_1299<RugopsEntity>> RUGOPS = ENTITIES.register("rugops",
            () -> class_1299.class_1300.method_5903(RugopsEntity::new, class_1311.field_6294).method_17687(0.7F, 1.3F).method_5905("rugops"));
    public static final RegistrySupplier<class_1299<SegisaurusEntity>> SEGISAURUS = ENTITIES.register("segisaurus",
            () -> class_1299.class_1300.method_5903(SegisaurusEntity::new, class_1311.field_6294).method_17687(0.5F, 0.9F).method_5905("segisaurus"));
    public static final RegistrySupplier<class_1299<ShantungosaurusEntity>> SHANTUNGOSAURUS = ENTITIES.register("shantungosaurus",
            () -> class_1299.class_1300.method_5903(ShantungosaurusEntity::new, class_1311.field_6294).method_17687(1.6F, 2.7F).method_5905("shantungosaurus"));
    public static final RegistrySupplier<class_1299<SpinosaurusEntity>> SPINOSAURUS = ENTITIES.register("spinosaurus",
            () -> class_1299.class_1300.method_5903(SpinosaurusEntity::new, class_1311.field_6294).method_17687(1.8F, 3.1F).method_5905("spinosaurus"));
    /**
     * At 2.3 by 1.8, the first value is clearly larger than the second, as it is for ANKYLOSAURUS.
     */
    public static final RegistrySupplier<class_1299<StegosaurusEntity>> STEGOSAURUS = ENTITIES.register("stegosaurus",
            () -> class_1299.class_1300.method_5903(StegosaurusEntity::new, class_1311.field_6294).method_17687(2.3F, 1.8F).method_5905("stegosaurus"));
    public static final RegistrySupplier<class_1299<StyracosaurusEntity>> STYRACOSAURUS = ENTITIES.register("styracosaurus",
            () -> class_1299.class_1300.method_5903(StyracosaurusEntity::new, class_1311.field_6294).method_17687(0.8F, 0.7F).method_5905("styracosaurus"));
    public static final RegistrySupplier<class_1299<SuchomimusEntity>> SUCHOMIMUS = ENTITIES.register("suchomimus",
            () -> class_1299.class_1300.method_5903(SuchomimusEntity::new, class_1311.field_6294).method_17687(1.2F, 2.1F).method_5905("suchomimus"));
    /**
     * This is a fall_damage_immune tag member. At 0.6 by 0.5, it is one of the smaller tagged
     * boxes.
     */
    public static final RegistrySupplier<class_1299<TapejaraEntity>> TAPEJARA = ENTITIES.register("tapejara",
            () -> class_1299.class_1300.method_5903(TapejaraEntity::new, class_1311.field_6294).method_17687(0.6F, 0.5F).method_5905("tapejara"));
    public static final RegistrySupplier<class_1299<TherizinosaurusEntity>> THERIZINOSAURUS = ENTITIES.register("therizinosaurus",
            () -> class_1299.class_1300.method_5903(TherizinosaurusEntity::new, class_1311.field_6294).method_17687(1.5F, 2.7F).method_5905("therizinosaurus"));
    public static final RegistrySupplier<class_1299<ThescelosaurusEntity>> THESCELOSAURUS = ENTITIES.register("thescelosaurus",
            () -> class_1299.class_1300.method_5903(ThescelosaurusEntity::new, class_1311.field_6294).method_17687(0.6F, 1.0F).method_5905("thescelosaurus"));
    /**
     * The pair 2.8 by 5.1 gives the second-tallest box after DIPLODOCUS, so this type needs
     * headroom over five blocks.
     */
    public static final RegistrySupplier<class_1299<TitanosaurusEntity>> TITANOSAURUS = ENTITIES.register("titanosaurus",
            () -> class_1299.class_1300.method_5903(TitanosaurusEntity::new, class_1311.field_6294).method_17687(2.8F, 5.1F).method_5905("titanosaurus"));
    /**
     * The pair 1.7 by 1.5 is the largest of the horned entries, which put the wider value first.
     */
    public static final RegistrySupplier<class_1299<TriceratopsEntity>> TRICERATOPS = ENTITIES.register("triceratops",
            () -> class_1299.class_1300.method_5903(TriceratopsEntity::new, class_1311.field_6294).method_17687(1.7F, 1.5F).method_5905("triceratops"));
    /**
     * At 0.3 by 0.4, this has the lowest second value of any upright species here.
     */
    public static final RegistrySupplier<class_1299<TroodonEntity>> TROODON = ENTITIES.register("troodon",
            () -> class_1299.class_1300.method_5903(TroodonEntity::new, class_1311.field_6294).method_17687(0.3F, 0.4F).method_5905("troodon"));
    /**
     * This is a fall_damage_immune tag member, at 1.4 by 1.1.
     */
    public static final RegistrySupplier<class_1299<TropeognathusEntity>> TROPEOGNATHUS = ENTITIES.register("tropeognathus",
            () -> class_1299.class_1300.method_5903(TropeognathusEntity::new, class_1311.field_6294).method_17687(1.4F, 1.1F).method_5905("tropeognathus"));
    /**
     * This is a fall_damage_immune tag member, at 1.0 by 0.8.
     */
    public static final RegistrySupplier<class_1299<TupuxuaraEntity>> TUPUXUARA = ENTITIES.register("tupuxuara",
            () -> class_1299.class_1300.method_5903(TupuxuaraEntity::new, class_1311.field_6294).method_17687(1.0F, 0.8F).method_5905("tupuxuara"));
    /**
     * The box is 2.0 by 3.5. At 2.0 wide, this type passes a two-block gap only with no room to
     * spare.
     */
    public static final RegistrySupplier<class_1299<TyrannosaurusRexEntity>> TYRANNOSAURUS_REX = ENTITIES.register("tyrannosaurus_rex",
            () -> class_1299.class_1300.method_5903(TyrannosaurusRexEntity::new, class_1311.field_6294).method_17687(2.0F, 3.5F).method_5905("tyrannosaurus_rex"));
    /**
     * ACHILLOBATOR, UTAHRAPTOR and VELOCIRAPTOR all use 0.8 by 1.4. Changing one does not change
     * the others.
     */
    public static final RegistrySupplier<class_1299<UtahraptorEntity>> UTAHRAPTOR = ENTITIES.register("utahraptor",
            () -> class_1299.class_1300.method_5903(UtahraptorEntity::new, class_1311.field_6294).method_17687(0.8F, 1.4F).method_5905("utahraptor"));
    public static final RegistrySupplier<class_1299<VelociraptorEntity>> VELOCIRAPTOR = ENTITIES.register("velociraptor",
            () -> class_1299.class_1300.method_5903(VelociraptorEntity::new, class_1311.field_6294).method_17687(0.8F, 1.4F).method_5905("velociraptor"));
    /**
     * This is the last species entry and the last fall_damage_immune tag member, at 1.1 by 0.9.
     */
    public static final RegistrySupplier<class_1299<ZhenyuanopterusEntity>> ZHENYUANOPTERUS = ENTITIES.register("zhenyuanopterus",
            () -> class_1299.class_1300.method_5903(ZhenyuanopterusEntity::new, class_1311.field_6294).method_17687(1.1F, 0.9F).method_5905("zhenyuanopterus"));

    /**
     * The seat differs from the species entries in three ways: it uses class_1311.field_17715
     * instead of field_6294, it has the smallest box in the file at 0.1 by 0.1, and register()
     * gives it no attribute line.
     */
    public static final RegistrySupplier<class_1299<SeatEntity>> SEAT = ENTITIES.register("seat",
            () -> class_1299.class_1300.method_5903(SeatEntity::new, class_1311.field_17715).method_17687(0.1F, 0.1F).method_5905("seat"));

    /**
     * This must run during mod setup. It fires the register first and then adds the attribute
     * lines, each of which refers to a RegistrySupplier from that register.
     */
    public static void register() {
        // This hands every builder lambda above to the platform under the mod namespace. The
        // fields only point at real entity types after this call.
        ENTITIES.register();

        // Each attribute line passes the RegistrySupplier itself and a method reference to that
        // class's static createAttributes. This line neither calls get() nor calls
        // createAttributes, so both are left for the platform to resolve later.
        EntityAttributeRegistry.register(ACHILLOBATOR, AchillobatorEntity::createAttributes);
        EntityAttributeRegistry.register(ALBERTOSAURUS, AlbertosaurusEntity::createAttributes);
        EntityAttributeRegistry.register(ALLOSAURUS, AllosaurusEntity::createAttributes);
        EntityAttributeRegistry.register(ALVAREZSAURUS, AlvarezsaurusEntity::createAttributes);
        EntityAttributeRegistry.register(ANKYLOSAURUS, AnkylosaurusEntity::createAttributes);
        EntityAttributeRegistry.register(APATOSAURUS, ApatosaurusEntity::createAttributes);
        // The tagged pterosaur types get their attributes the same way as the ground species. The
        // fall_damage_immune tag does not replace this entry.
        EntityAttributeRegistry.register(ARAMBOURGIANIA, ArambourgianiaEntity::createAttributes);
        EntityAttributeRegistry.register(BARYONYX, BaryonyxEntity::createAttributes);
        EntityAttributeRegistry.register(BRACHIOSAURUS, BrachiosaurusEntity::createAttributes);
        EntityAttributeRegistry.register(CARCHARODONTOSAURUS, CarcharodontosaurusEntity::createAttributes);
        EntityAttributeRegistry.register(CARNOTAURUS, CarnotaurusEntity::createAttributes);
        EntityAttributeRegistry.register(CEARADACTYLUS, CearadactylusEntity::createAttributes);
        EntityAttributeRegistry.register(CERATOSAURUS, CeratosaurusEntity::createAttributes);
        EntityAttributeRegistry.register(CHASMOSAURUS, ChasmosaurusEntity::createAttributes);
        EntityAttributeRegistry.register(CHICKENOSAURUS, ChickenosaurusEntity::createAttributes);
        EntityAttributeRegistry.register(CHILESAURUS, ChilesaurusEntity::createAttributes);
        EntityAttributeRegistry.register(COELOPHYSIS, CoelophysisEntity::createAttributes);
        EntityAttributeRegistry.register(COELURUS, CoelurusEntity::createAttributes);
        EntityAttributeRegistry.register(COMPSOGNATHUS, CompsognathusEntity::createAttributes);
        EntityAttributeRegistry.register(CONCAVENATOR, ConcavenatorEntity::createAttributes);
        EntityAttributeRegistry.register(CORYTHOSAURUS, CorythosaurusEntity::createAttributes);
        EntityAttributeRegistry.register(DEINONYCHUS, DeinonychusEntity::createAttributes);
        EntityAttributeRegistry.register(DILOPHOSAURUS, DilophosaurusEntity::createAttributes);
        // DIMORPHODON gets its own attribute entry like every other species field.
        EntityAttributeRegistry.register(DIMORPHODON, DimorphodonEntity::createAttributes);
        EntityAttributeRegistry.register(DIPLODOCUS, DiplodocusEntity::createAttributes);
        EntityAttributeRegistry.register(DISTORTUS_REX, DistortusRexEntity::createAttributes);
        EntityAttributeRegistry.register(DRYOSAURUS, DryosaurusEntity::createAttributes);
        EntityAttributeRegistry.register(EDMONTOSAURUS, EdmontosaurusEntity::createAttributes);
        // The supplier and entity class named here must match. Pairing FDUCK with another class's
        // createAttributes would attach that class's attributes to this type.
        EntityAttributeRegistry.register(FDUCK, FDuckEntity::createAttributes);
        EntityAttributeRegistry.register(GALLIMIMUS, GallimimusEntity::createAttributes);
        EntityAttributeRegistry.register(GEOSTERNBERGIA, GeosternbergiaEntity::createAttributes);
        EntityAttributeRegistry.register(GIGANOTOSAURUS, GiganotosaurusEntity::createAttributes);
        EntityAttributeRegistry.register(GUANLONG, GuanlongEntity::createAttributes);
        EntityAttributeRegistry.register(GUIDRACO, GuidracoEntity::createAttributes);
        EntityAttributeRegistry.register(HADROSAURUS, HadrosaurusEntity::createAttributes);
        EntityAttributeRegistry.register(HERRERASAURUS, HerrerasaurusEntity::createAttributes);
        EntityAttributeRegistry.register(HYPSILOPHODON, HypsilophodonEntity::createAttributes);
        EntityAttributeRegistry.register(INDOMINUS_REX, IndominusRexEntity::createAttributes);
        EntityAttributeRegistry.register(INDORAPTOR, IndoraptorEntity::createAttributes);
        EntityAttributeRegistry.register(INOSTRANCEVIA, InostranceviaEntity::createAttributes);
        EntityAttributeRegistry.register(LAMBEOSAURUS, LambeosaurusEntity::createAttributes);
        EntityAttributeRegistry.register(LUDODACTYLUS, LudodactylusEntity::createAttributes);
        EntityAttributeRegistry.register(MAJUNGASAURUS, MajungasaurusEntity::createAttributes);
        EntityAttributeRegistry.register(MAMENCHISAURUS, MamenchisaurusEntity::createAttributes);
        EntityAttributeRegistry.register(METRIACANTHOSAURUS, MetriacanthosaurusEntity::createAttributes);
        EntityAttributeRegistry.register(MOGANOPTERUS, MoganopterusEntity::createAttributes);
        EntityAttributeRegistry.register(MUSSASAURUS, MussasaurusEntity::createAttributes);
        // The order of these lines follows the field order above, which makes a missing species
        // easy to spot when one is added.
        EntityAttributeRegistry.register(NYCTOSAURUS, NyctosaurusEntity::createAttributes);
        EntityAttributeRegistry.register(ORNITHOLESTES, OrnitholestesEntity::createAttributes);
        EntityAttributeRegistry.register(ORNITHOMIMUS, OrnithomimusEntity::createAttributes);
        EntityAttributeRegistry.register(OURANOSAURUS, OuranosaurusEntity::createAttributes);
        EntityAttributeRegistry.register(OVIRAPTOR, OviraptorEntity::createAttributes);
        EntityAttributeRegistry.register(PACHYCEPHALOSAURUS, PachycephalosaurusEntity::createAttributes);
        EntityAttributeRegistry.register(PARASAUROLOPHUS, ParasaurolophusEntity::createAttributes);
        EntityAttributeRegistry.register(PROCERATOSAURUS, ProceratosaurusEntity::createAttributes);
        EntityAttributeRegistry.register(PROCOMPSOGNATHUS, ProcompsognathusEntity::createAttributes);
        EntityAttributeRegistry.register(PROTOCERATOPS, ProtoceratopsEntity::createAttributes);
        EntityAttributeRegistry.register(PTERANODON, PteranodonEntity::createAttributes);
        EntityAttributeRegistry.register(PTERODAUSTRO, PterodaustroEntity::createAttributes);
        EntityAttributeRegistry.register(QUETZALCOATLUS, QuetzalcoatlusEntity::createAttributes);
        EntityAttributeRegistry.register(RAJASAURUS, RajasaurusEntity::createAttributes);
        EntityAttributeRegistry.register(RUGOPS, RugopsEntity::createAttributes);
        EntityAttributeRegistry.register(SEGISAURUS, SegisaurusEntity::createAttributes);
        EntityAttributeRegistry.register(SHANTUNGOSAURUS, ShantungosaurusEntity::createAttributes);
        EntityAttributeRegistry.register(SPINOSAURUS, SpinosaurusEntity::createAttributes);
        EntityAttributeRegistry.register(STEGOSAURUS, StegosaurusEntity::createAttributes);
        EntityAttributeRegistry.register(STYRACOSAURUS, StyracosaurusEntity::createAttributes);
        EntityAttributeRegistry.register(SUCHOMIMUS, SuchomimusEntity::createAttributes);
        EntityAttributeRegistry.register(TAPEJARA, TapejaraEntity::createAttributes);
        EntityAttributeRegistry.register(THERIZINOSAURUS, TherizinosaurusEntity::createAttributes);
        EntityAttributeRegistry.register(THESCELOSAURUS, ThescelosaurusEntity::createAttributes);
        EntityAttributeRegistry.register(TITANOSAURUS, TitanosaurusEntity::createAttributes);
        EntityAttributeRegistry.register(TRICERATOPS, TriceratopsEntity::createAttributes);
        EntityAttributeRegistry.register(TROODON, TroodonEntity::createAttributes);
        EntityAttributeRegistry.register(TROPEOGNATHUS, TropeognathusEntity::createAttributes);
        EntityAttributeRegistry.register(TUPUXUARA, TupuxuaraEntity::createAttributes);
        EntityAttributeRegistry.register(TYRANNOSAURUS_REX, TyrannosaurusRexEntity::createAttributes);
        EntityAttributeRegistry.register(UTAHRAPTOR, UtahraptorEntity::createAttributes);
        EntityAttributeRegistry.register(VELOCIRAPTOR, VelociraptorEntity::createAttributes);
        // This is the eightieth attribute line, one for each of the eighty species fields. The
        // seat is the only registered type without one.
        EntityAttributeRegistry.register(ZHENYUANOPTERUS, ZhenyuanopterusEntity::createAttributes);
    }
}
