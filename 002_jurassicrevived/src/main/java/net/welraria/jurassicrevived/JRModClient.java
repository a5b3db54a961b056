/*
 * Client start of the mod. It ties each entity type from ModEntities to the constructor of its
 * renderer class, then registers the client part of fence climbing and the client packet handlers.
 * Nothing here resolves an entity type or builds a renderer right away: each call passes the
 * RegistrySupplier itself plus a constructor reference for the renderer registry to use later.
 */
package net.welraria.jurassicrevived;

import dev.architectury.registry.client.level.entity.EntityRendererRegistry;

import net.fabricmc.api.ClientModInitializer;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.networking.ModPackets;
import net.welraria.jurassicrevived.entity.client.AchillobatorRenderer;
import net.welraria.jurassicrevived.entity.client.AlbertosaurusRenderer;
import net.welraria.jurassicrevived.entity.client.AllosaurusRenderer;
import net.welraria.jurassicrevived.entity.client.AlvarezsaurusRenderer;
import net.welraria.jurassicrevived.entity.client.AnkylosaurusRenderer;
import net.welraria.jurassicrevived.entity.client.ApatosaurusRenderer;
import net.welraria.jurassicrevived.entity.client.ArambourgianiaRenderer;
import net.welraria.jurassicrevived.entity.client.BaryonyxRenderer;
import net.welraria.jurassicrevived.entity.client.BrachiosaurusRenderer;
import net.welraria.jurassicrevived.entity.client.CarcharodontosaurusRenderer;
import net.welraria.jurassicrevived.entity.client.CarnotaurusRenderer;
import net.welraria.jurassicrevived.entity.client.CearadactylusRenderer;
import net.welraria.jurassicrevived.entity.client.CeratosaurusRenderer;
import net.welraria.jurassicrevived.entity.client.ChasmosaurusRenderer;
import net.welraria.jurassicrevived.entity.client.ChickenosaurusRenderer;
import net.welraria.jurassicrevived.entity.client.ChilesaurusRenderer;
import net.welraria.jurassicrevived.entity.client.CoelophysisRenderer;
import net.welraria.jurassicrevived.entity.client.CoelurusRenderer;
import net.welraria.jurassicrevived.entity.client.CompsognathusRenderer;
import net.welraria.jurassicrevived.entity.client.ConcavenatorRenderer;
import net.welraria.jurassicrevived.entity.client.CorythosaurusRenderer;
import net.welraria.jurassicrevived.entity.client.DeinonychusRenderer;
import net.welraria.jurassicrevived.entity.client.DilophosaurusRenderer;
import net.welraria.jurassicrevived.entity.client.DimorphodonRenderer;
import net.welraria.jurassicrevived.entity.client.DiplodocusRenderer;
import net.welraria.jurassicrevived.entity.client.DistortusRexRenderer;
import net.welraria.jurassicrevived.entity.client.DryosaurusRenderer;
import net.welraria.jurassicrevived.entity.client.EdmontosaurusRenderer;
import net.welraria.jurassicrevived.entity.client.FDuckRenderer;
import net.welraria.jurassicrevived.entity.client.GallimimusRenderer;
import net.welraria.jurassicrevived.entity.client.GeosternbergiaRenderer;
import net.welraria.jurassicrevived.entity.client.GiganotosaurusRenderer;
import net.welraria.jurassicrevived.entity.client.GuanlongRenderer;
import net.welraria.jurassicrevived.entity.client.GuidracoRenderer;
import net.welraria.jurassicrevived.entity.client.HadrosaurusRenderer;
import net.welraria.jurassicrevived.entity.client.HerrerasaurusRenderer;
import net.welraria.jurassicrevived.entity.client.HypsilophodonRenderer;
import net.welraria.jurassicrevived.entity.client.IndominusRexRenderer;
import net.welraria.jurassicrevived.entity.client.IndoraptorRenderer;
import net.welraria.jurassicrevived.entity.client.InostranceviaRenderer;
import net.welraria.jurassicrevived.entity.client.LambeosaurusRenderer;
import net.welraria.jurassicrevived.entity.client.LudodactylusRenderer;
import net.welraria.jurassicrevived.entity.client.MajungasaurusRenderer;
import net.welraria.jurassicrevived.entity.client.MamenchisaurusRenderer;
import net.welraria.jurassicrevived.entity.client.MetriacanthosaurusRenderer;
import net.welraria.jurassicrevived.entity.client.MoganopterusRenderer;
import net.welraria.jurassicrevived.entity.client.MussasaurusRenderer;
import net.welraria.jurassicrevived.entity.client.NyctosaurusRenderer;
import net.welraria.jurassicrevived.entity.client.OrnitholestesRenderer;
import net.welraria.jurassicrevived.entity.client.OrnithomimusRenderer;
import net.welraria.jurassicrevived.entity.client.OuranosaurusRenderer;
import net.welraria.jurassicrevived.entity.client.OviraptorRenderer;
import net.welraria.jurassicrevived.entity.client.PachycephalosaurusRenderer;
import net.welraria.jurassicrevived.entity.client.ParasaurolophusRenderer;
import net.welraria.jurassicrevived.entity.client.ProceratosaurusRenderer;
import net.welraria.jurassicrevived.entity.client.ProcompsognathusRenderer;
import net.welraria.jurassicrevived.entity.client.ProtoceratopsRenderer;
import net.welraria.jurassicrevived.entity.client.PteranodonRenderer;
import net.welraria.jurassicrevived.entity.client.PterodaustroRenderer;
import net.welraria.jurassicrevived.entity.client.QuetzalcoatlusRenderer;
import net.welraria.jurassicrevived.entity.client.RajasaurusRenderer;
import net.welraria.jurassicrevived.entity.client.RugopsRenderer;
import net.welraria.jurassicrevived.entity.client.SeatRenderer;
import net.welraria.jurassicrevived.entity.client.SegisaurusRenderer;
import net.welraria.jurassicrevived.entity.client.ShantungosaurusRenderer;
import net.welraria.jurassicrevived.entity.client.SpinosaurusRenderer;
import net.welraria.jurassicrevived.entity.client.StegosaurusRenderer;
import net.welraria.jurassicrevived.entity.client.StyracosaurusRenderer;
import net.welraria.jurassicrevived.entity.client.SuchomimusRenderer;
import net.welraria.jurassicrevived.entity.client.TapejaraRenderer;
import net.welraria.jurassicrevived.entity.client.TherizinosaurusRenderer;
import net.welraria.jurassicrevived.entity.client.ThescelosaurusRenderer;
import net.welraria.jurassicrevived.entity.client.TitanosaurusRenderer;
import net.welraria.jurassicrevived.entity.client.TriceratopsRenderer;
import net.welraria.jurassicrevived.entity.client.TroodonRenderer;
import net.welraria.jurassicrevived.entity.client.TropeognathusRenderer;
import net.welraria.jurassicrevived.entity.client.TupuxuaraRenderer;
import net.welraria.jurassicrevived.entity.client.TyrannosaurusRexRenderer;
import net.welraria.jurassicrevived.entity.client.UtahraptorRenderer;
import net.welraria.jurassicrevived.entity.client.VelociraptorRenderer;
import net.welraria.jurassicrevived.entity.client.ZhenyuanopterusRenderer;
import net.welraria.jurassicrevived.util.FenceClimbClientHandler;

/**
 * Client start of the mod: gives every entity type its renderer and hooks the client side of
 * fence climbing. Machine screens are registered by MenuScreensMixin, not here.
 */
public class JRModClient implements ClientModInitializer {
    /**
     * Fabric runs "main" initializers before "client" ones, so JRMod.onInitialize has already
     * called ModEntities.register() by the time this runs.
     */
    @Override
    public void onInitializeClient() {
        // Renderers go first, before the fence-climb hook and the packet handlers. None of the
        // three calls reads anything the others set up.
        registerEntityRenderers();
        // This is the client counterpart of FenceClimbHandler.register, which JRMod.onInitialize
        // calls on both sides.
        FenceClimbClientHandler.register();
        // Client-side packet handlers (the tank menu's fluid).
        ModPackets.registerClient();
    }

    /**
     * There is one call per entity type: 80 dinosaur types listed alphabetically by field name,
     * then the seat. A type added to ModEntities needs its own line here to get a renderer. Each
     * constructor reference is called with a context whenever the client builds its entity
     * renderers, not once at startup.
     */
    private static void registerEntityRenderers() {
        // Dinosaurs, each drawn by its GeckoLib renderer
        EntityRendererRegistry.register(ModEntities.ACHILLOBATOR, AchillobatorRenderer::new);
        // Each line passes the ModEntities field itself, not .get(), so the type is looked up only
        // when the renderer registry needs it.
        EntityRendererRegistry.register(ModEntities.ALBERTOSAURUS, AlbertosaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.ALLOSAURUS, AllosaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.ALVAREZSAURUS, AlvarezsaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.ANKYLOSAURUS, AnkylosaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.APATOSAURUS, ApatosaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.ARAMBOURGIANIA, ArambourgianiaRenderer::new);
        EntityRendererRegistry.register(ModEntities.BARYONYX, BaryonyxRenderer::new);
        EntityRendererRegistry.register(ModEntities.BRACHIOSAURUS, BrachiosaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.CARCHARODONTOSAURUS, CarcharodontosaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.CARNOTAURUS, CarnotaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.CEARADACTYLUS, CearadactylusRenderer::new);
        EntityRendererRegistry.register(ModEntities.CERATOSAURUS, CeratosaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.CHASMOSAURUS, ChasmosaurusRenderer::new);
        // CHICKENOSAURUS has a renderer here but no egg or incubated egg block in ModBlocks, so it
        // is one of the two types in this list that ModBlocks never mentions.
        EntityRendererRegistry.register(ModEntities.CHICKENOSAURUS, ChickenosaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.CHILESAURUS, ChilesaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.COELOPHYSIS, CoelophysisRenderer::new);
        EntityRendererRegistry.register(ModEntities.COELURUS, CoelurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.COMPSOGNATHUS, CompsognathusRenderer::new);
        EntityRendererRegistry.register(ModEntities.CONCAVENATOR, ConcavenatorRenderer::new);
        EntityRendererRegistry.register(ModEntities.CORYTHOSAURUS, CorythosaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.DEINONYCHUS, DeinonychusRenderer::new);
        EntityRendererRegistry.register(ModEntities.DILOPHOSAURUS, DilophosaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.DIMORPHODON, DimorphodonRenderer::new);
        EntityRendererRegistry.register(ModEntities.DIPLODOCUS, DiplodocusRenderer::new);
        EntityRendererRegistry.register(ModEntities.DISTORTUS_REX, DistortusRexRenderer::new);
        EntityRendererRegistry.register(ModEntities.DRYOSAURUS, DryosaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.EDMONTOSAURUS, EdmontosaurusRenderer::new);
        // FDUCK is the other type with a renderer but no egg blocks. JRMod still adds natural
        // spawns for it when naturallySpawning is on, because JRMod skips only the seat.
        EntityRendererRegistry.register(ModEntities.FDUCK, FDuckRenderer::new);
        EntityRendererRegistry.register(ModEntities.GALLIMIMUS, GallimimusRenderer::new);
        EntityRendererRegistry.register(ModEntities.GEOSTERNBERGIA, GeosternbergiaRenderer::new);
        EntityRendererRegistry.register(ModEntities.GIGANOTOSAURUS, GiganotosaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.GUANLONG, GuanlongRenderer::new);
        EntityRendererRegistry.register(ModEntities.GUIDRACO, GuidracoRenderer::new);
        EntityRendererRegistry.register(ModEntities.HADROSAURUS, HadrosaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.HERRERASAURUS, HerrerasaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.HYPSILOPHODON, HypsilophodonRenderer::new);
        // The hybrids INDOMINUS_REX and INDORAPTOR, like DISTORTUS_REX above, are registered the
        // same way as every other type, each with its own renderer class.
        EntityRendererRegistry.register(ModEntities.INDOMINUS_REX, IndominusRexRenderer::new);
        EntityRendererRegistry.register(ModEntities.INDORAPTOR, IndoraptorRenderer::new);
        EntityRendererRegistry.register(ModEntities.INOSTRANCEVIA, InostranceviaRenderer::new);
        EntityRendererRegistry.register(ModEntities.LAMBEOSAURUS, LambeosaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.LUDODACTYLUS, LudodactylusRenderer::new);
        EntityRendererRegistry.register(ModEntities.MAJUNGASAURUS, MajungasaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.MAMENCHISAURUS, MamenchisaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.METRIACANTHOSAURUS, MetriacanthosaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.MOGANOPTERUS, MoganopterusRenderer::new);
        EntityRendererRegistry.register(ModEntities.MUSSASAURUS, MussasaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.NYCTOSAURUS, NyctosaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.ORNITHOLESTES, OrnitholestesRenderer::new);
        EntityRendererRegistry.register(ModEntities.ORNITHOMIMUS, OrnithomimusRenderer::new);
        EntityRendererRegistry.register(ModEntities.OURANOSAURUS, OuranosaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.OVIRAPTOR, OviraptorRenderer::new);
        EntityRendererRegistry.register(ModEntities.PACHYCEPHALOSAURUS, PachycephalosaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.PARASAUROLOPHUS, ParasaurolophusRenderer::new);
        EntityRendererRegistry.register(ModEntities.PROCERATOSAURUS, ProceratosaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.PROCOMPSOGNATHUS, ProcompsognathusRenderer::new);
        EntityRendererRegistry.register(ModEntities.PROTOCERATOPS, ProtoceratopsRenderer::new);
        EntityRendererRegistry.register(ModEntities.PTERANODON, PteranodonRenderer::new);
        EntityRendererRegistry.register(ModEntities.PTERODAUSTRO, PterodaustroRenderer::new);
        EntityRendererRegistry.register(ModEntities.QUETZALCOATLUS, QuetzalcoatlusRenderer::new);
        EntityRendererRegistry.register(ModEntities.RAJASAURUS, RajasaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.RUGOPS, RugopsRenderer::new);
        EntityRendererRegistry.register(ModEntities.SEGISAURUS, SegisaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.SHANTUNGOSAURUS, ShantungosaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.SPINOSAURUS, SpinosaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.STEGOSAURUS, StegosaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.STYRACOSAURUS, StyracosaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.SUCHOMIMUS, SuchomimusRenderer::new);
        EntityRendererRegistry.register(ModEntities.TAPEJARA, TapejaraRenderer::new);
        EntityRendererRegistry.register(ModEntities.THERIZINOSAURUS, TherizinosaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.THESCELOSAURUS, ThescelosaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.TITANOSAURUS, TitanosaurusRenderer::new);
        EntityRendererRegistry.register(ModEntities.TRICERATOPS, TriceratopsRenderer::new);
        EntityRendererRegistry.register(ModEntities.TROODON, TroodonRenderer::new);
        EntityRendererRegistry.register(ModEntities.TROPEOGNATHUS, TropeognathusRenderer::new);
        EntityRendererRegistry.register(ModEntities.TUPUXUARA, TupuxuaraRenderer::new);
        EntityRendererRegistry.register(ModEntities.TYRANNOSAURUS_REX, TyrannosaurusRexRenderer::new);
        EntityRendererRegistry.register(ModEntities.UTAHRAPTOR, UtahraptorRenderer::new);
        EntityRendererRegistry.register(ModEntities.VELOCIRAPTOR, VelociraptorRenderer::new);
        // This is the last of the 80 dinosaur types. The same alphabetical order is used by both
        // egg lists in ModBlocks, which makes gaps between the lists easy to spot.
        EntityRendererRegistry.register(ModEntities.ZHENYUANOPTERUS, ZhenyuanopterusRenderer::new);

        // The bench seat is invisible
        EntityRendererRegistry.register(ModEntities.SEAT, SeatRenderer::new);
    }
}
