/*
 * Runs the dinosaurs with the default config, in which breeding, hunger, thirst and natural
 * spawning are off. The static helpers are shared with `DinosaurSwitchesTest`. `spawnVariant`
 * spawns until it gets a wanted variant, and `feed` has the player use one item on a dinosaur.
 * `all` lists the live dinosaurs of a class, and `sounds` counts one sound in the world's event
 * list from a given index. The tests cover saving and reloading variants, baby health and growth,
 * attacks and fleeing, repeated calls, fall damage, egg hatching across chunk reloads, and what
 * the switches leave out of the world. Each test starts its own game, in the one shared folder.
 */
package net.welraria.jurassicrevived;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.ToIntFunction;

import dev.architectury.registry.level.biome.BiomeModifications;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1317;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_1935;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3966;
import net.minecraft.class_5321;
import net.minecraft.class_6908;
import net.minecraft.class_7924;
import net.minecraft.class_9169;
import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.client.VelociraptorVariant;
import net.welraria.jurassicrevived.entity.custom.NyctosaurusEntity;
import net.welraria.jurassicrevived.entity.custom.TriceratopsEntity;
import net.welraria.jurassicrevived.entity.custom.VelociraptorEntity;
import net.welraria.jurassicrevived.item.ModItems;
import net.welraria.jurassicrevived.sound.ModSounds;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animation.AnimationController;
import standin.fabric.Launcher;

/** Dinosaurs from the mod's start with the default config (breeding, hunger, thirst and natural spawning off). */
class DinosaurTest {
    /**
     * Static, so each test's game starts in the same folder.
     */
    @TempDir
    static Path gameDir;

    /** Spawns with the egg at pos until the dinosaur has the wanted variant id; the player kills the others. */
    static <T extends DinoEntityBase> T spawnVariant(Launcher.Game game, class_1935 egg, Class<T> type, ToIntFunction<T> variant,
                                                     class_2338 pos, int wanted) {
        // Up to 64 tries. Any dinosaur of the wrong variant is hit until dead, so it is not
        // counted by `all` afterwards.
        for (int i = 0; i < 64; i++) {
            T dino = Play.spawn(game, egg, pos, type);
            if (variant.applyAsInt(dino) == wanted) return dino;
            while (dino.method_5805()) game.player().method_7324(dino);
        }
        // Reached only if none of the 64 spawns had the wanted variant.
        throw new AssertionError("no variant " + wanted);
    }

    static TriceratopsEntity triceratops(Launcher.Game game, class_2338 pos, int variant) {
        // Triceratops variant 0 and variant 1 are what the breeding tests pair.
        return spawnVariant(game, ModItems.TRICERATOPS_SPAWN_EGG.get(), TriceratopsEntity.class, TriceratopsEntity::getTypeVariant, pos, variant);
    }

    /** The player feeds the dinosaur one of the item. */
    static class_1269 feed(Launcher.Game game, DinoEntityBase dino, class_1935 food) {
        // Exactly one of the item goes into the hand, so callers can check that it was used up by
        // seeing the hand empty.
        Play.hold(game.player(), food, 1);
        // Returns the interaction result, so callers can tell an accepted food from a refused
        // item.
        return game.player().method_7287(dino, class_1268.field_5808);
    }

    /** The live dinosaurs of a class. */
    static <T extends class_1297> List<T> all(Launcher.Game game, Class<T> type) {
        // Dead dinosaurs are left out, so those killed in `spawnVariant` or by fights do not
        // count.
        return game.world().standinEntities().stream().filter(e -> type.isInstance(e) && e.method_5805()).map(type::cast).toList();
    }

    /** How many of the world's recorded events since index from are the sound. */
    static long sounds(Launcher.Game game, int from, class_3414 sound) {
        List<String> events = game.world().events;
        // Events before index `from` are skipped. The trailing space keeps a sound whose text
        // merely begins with this sound's text from being counted.
        return events.subList(from, events.size()).stream().filter(e -> e.startsWith("sound " + sound + " ")).count();
    }

    /** The dinosaur's GeckoLib animation controller of that name. */
    static AnimationController<?> controller(DinoEntityBase dino, String name) {
        // Looks the controller up in the GeckoLib manager kept for this entity's id; a name it
        // does not have yields null.
        return ((GeoEntity) dino).getAnimatableInstanceCache()
                .getManagerForId(dino.method_5628()).getAnimationControllers().get(name);
    }

    @Test
    void aSpawnEggSpawnsARandomVariantThatSavesAndLoadsBackAndPickBlockGivesTheEgg() {
        Launcher.Game game = Launcher.launch(true, gameDir);
        game.player().method_7336(class_1934.field_9220);
        Map<UUID, Integer> variants = new HashMap<>();
        Set<VelociraptorVariant> seen = EnumSet.noneOf(VelociraptorVariant.class);
        List<VelociraptorEntity> spawned = new ArrayList<>();
        // Spawned in the chunk at 16..31 until both variants came up (each spawn draws one at random).
        for (int i = 0; seen.size() < 2 && i < 64; i++) {
            VelociraptorEntity raptor = Play.spawn(game, ModItems.VELOCIRAPTOR_SPAWN_EGG.get(), new class_2338(16 + i % 16, 64, 16 + i / 16),
                    VelociraptorEntity.class);
            seen.add(raptor.getVariant());
            // The variant id must be written under "Variant" in the saved data.
            assertEquals(raptor.getTypeVariant(), raptor.method_5647(new class_2487()).method_10550("Variant"));
            // Keyed by UUID, because the reload makes new objects that keep the UUID.
            variants.put(raptor.method_5667(), raptor.getTypeVariant());
            spawned.add(raptor);
        }
        assertEquals(EnumSet.allOf(VelociraptorVariant.class), seen);

        // Reloading the chunk rebuilds its entities from saved data, which is why none of the
        // reloaded raptors is one of the spawned objects.
        game.world().reloadChunk(new class_2338(16, 64, 16));
        List<VelociraptorEntity> loaded = all(game, VelociraptorEntity.class);
        assertEquals(spawned.size(), loaded.size());
        for (VelociraptorEntity raptor : loaded) {
            assertFalse(spawned.contains(raptor), "made again from the saved data");
            assertEquals(variants.get(raptor.method_5667()), raptor.getTypeVariant());
        }

        class_310 client = class_310.method_1551();
        // Points the client's hit result at a reloaded raptor, so the pick below targets it.
        client.field_1765 = new class_3966(loaded.get(0));
        client.method_1511();
        assertTrue(client.field_1724.method_6047().method_31574(ModItems.VELOCIRAPTOR_SPAWN_EGG.get()));
    }

    @Test
    void aBabyHasATenthOfTheHealthKeepsItsFractionAsItGrowsAndSyncsItsAge() {
        Launcher.Game game = Play.start(gameDir);
        Play.place(game, ModBlocks.INCUBATED_TRICERATOPS_EGG.get(), new class_2338(5, 64, 5));
        // 1201 ticks, one past the incubated egg's 1200-tick hatch time checked in the egg test.
        Play.tick(game, 1201);
        TriceratopsEntity baby = all(game, TriceratopsEntity.class).get(0);
        assertTrue(baby.method_6109());
        assertEquals(6.0F, baby.method_6063(), 1e-4, "a tenth of 60");
        assertEquals(6.0F, baby.method_6032(), 1e-4);

        // One hit takes 1 of the baby's 6 health; the end of the test checks that this fraction
        // carries over to the adult.
        game.player().method_7324(baby);
        int age = baby.method_5618();
        feed(game, baby, class_1802.field_8861);
        assertTrue(game.player().method_6047().method_7960(), "the wheat is eaten");
        // Feeding adds a tenth of the whole seconds left, in ticks, using integer division. For
        // example, age -23999 gives 23999 / 20 = 1199, then 119, times 20 = 2380, for a new age of
        // -21619.
        assertEquals(age + (-age / 20 / 10) * 20, baby.method_5618(), "fed, a baby grows a tenth of its time left");
        Play.tick(game, 1);
        // After one tick the synced age matches the server's age.
        assertEquals(baby.method_5618(), baby.getSyncedAge());

        while (baby.method_6109()) Play.tick(game, 1);
        // One more tick after the baby grows up, so the synced age has caught up to 0.
        Play.tick(game, 1);
        assertEquals(0, baby.getSyncedAge());
        assertEquals(60.0F, baby.method_6063(), 1e-4);
        // 5 of 6 as a baby becomes 50 of 60 as an adult.
        assertEquals(60.0F * 5 / 6, baby.method_6032(), 1e-3, "hurt by 1 of 6 as a baby, it keeps five sixths");
    }

    @Test
    void anAggressiveSpeciesSprintsAtThePlayerAndHitsWithAnimationAndSoundAndAHurtHerbivoreFleesSprinting() {
        Launcher.Game game = Play.start(gameDir);
        VelociraptorEntity raptor = Play.spawn(game, ModItems.VELOCIRAPTOR_SPAWN_EGG.get(), new class_2338(6, 64, 0), VelociraptorEntity.class);
        int from = game.world().events.size();
        boolean sprinted = false;
        // Up to 200 ticks, while the player is still at full health.
        for (int i = 0; i < 200 && game.player().method_6032() == game.player().method_6063(); i++) {
            // Before the hit, no attack sound or triggered attack animation may appear.
            assertEquals(0, sounds(game, from, ModSounds.VELOCIRAPTOR_ATTACK.get()), "no attack sound before a hit");
            assertNull(controller(raptor, "attackController").getTriggeredAnimation(), "no attack animation before a hit");
            Play.tick(game, 1);
            sprinted |= raptor.method_5624();
        }
        assertTrue(sprinted, "it sprints at its target");
        // 12 is what is left from 20 after one hit of 8, so exactly one hit landed.
        assertEquals(12.0F, game.player().method_6032(), 1e-4, "hit for its attack damage of 8");
        assertEquals(1, sounds(game, from, ModSounds.VELOCIRAPTOR_ATTACK.get()));
        assertNotNull(controller(raptor, "attackController").getTriggeredAnimation());
        game.player().method_7336(class_1934.field_9220);

        // Placed at (-20, -20), away from the player and the raptor.
        TriceratopsEntity triceratops = Play.spawn(game, ModItems.TRICERATOPS_SPAWN_EGG.get(), new class_2338(-20, 64, -20), TriceratopsEntity.class);
        Play.tick(game, 1);
        // Before it is hurt, the triceratops does not sprint.
        assertFalse(triceratops.method_5624());
        game.player().method_7324(triceratops);
        boolean fled = false;
        for (int i = 0; i < 40 && !fled; i++) {
            Play.tick(game, 1);
            // It has fled once it sprints and has left the spot it spawned on, measured against
            // the 0.25 bound from the block centre.
            fled = triceratops.method_5624() && triceratops.method_5649(-19.5, 64, -19.5) > 0.25;
        }
        assertTrue(fled, "it runs off sprinting");
    }

    @Test
    void theCallComesAgainAfter600To1200TicksAndHurtAndDeathSoundsAreTheSpecies() {
        Launcher.Game game = Launcher.launch(true, gameDir);
        game.player().method_7336(class_1934.field_9220);
        VelociraptorEntity raptor = Play.spawn(game, ModItems.VELOCIRAPTOR_SPAWN_EGG.get(), new class_2338(3, 64, 3), VelociraptorEntity.class);
        // The call animation is watched on the client's copy of the raptor, which draws it.
        VelociraptorEntity copy = (VelociraptorEntity) class_310.method_1551().field_1687.method_8469(raptor.method_5628());
        // Records each tick on which the client copy's mouth controller had a triggered animation.
        List<Integer> calls = new ArrayList<>();
        // 3700 ticks leave room for at least three calls even at the longest gap: 1 + 2 × 1201 =
        // 2403.
        for (int tick = 1; tick <= 3700; tick++) {
            int from = game.world().events.size();
            Play.tick(game, 1);
            if (controller(copy, "mouthController").getTriggeredAnimation() != null) {
                calls.add(tick);
                // Every triggered call must come with at least one call sound in that tick's
                // events; the render pass then plays the animation out, so later ticks see a
                // trigger only for a new call.
                assertTrue(sounds(game, from, ModSounds.VELOCIRAPTOR_CALL.get()) > 0, "the call sound with the animation");
                // The client draws a frame, which plays the triggered animation.
                Launcher.renderPass(game);
            }
        }
        assertEquals(1, calls.get(0), "the first call comes on the first tick");
        assertTrue(calls.size() >= 3, "calls: " + calls);
        for (int i = 1; i < calls.size(); i++) {
            int gap = calls.get(i) - calls.get(i - 1);
            // Each gap between calls must be more than 600 and at most 1201 ticks.
            assertTrue(gap > 600 && gap <= 1201, "calls: " + calls);
        }

        int from = game.world().events.size();
        while (raptor.method_5805()) game.player().method_7324(raptor);
        // Hitting the raptor until dead must give 29 hurt sounds and one death sound, all from the
        // raptor's own species.
        assertEquals(29, sounds(game, from, ModSounds.VELOCIRAPTOR_HURT.get()));
        assertEquals(1, sounds(game, from, ModSounds.VELOCIRAPTOR_DEATH.get()));
    }

    @Test
    void aPterosaurFliesAndTakesNoFallDamageWhileAGroundSpeciesDroppedTheSameWayDoes() {
        Launcher.Game game = Play.start(gameDir);
        game.player().method_7336(class_1934.field_9220);
        // A 12-block gypsum pillar from y 64 to 75.
        for (int y = 64; y <= 75; y++) Play.place(game, ModBlocks.GYPSUM_STONE.get(), new class_2338(10, y, 10));
        // Used on the pillar's sides 11 blocks up, the eggs spawn them in the air beside it.
        Play.hold(game.player(), ModItems.TRICERATOPS_SPAWN_EGG.get(), 1);
        // The two eggs are used on different sides of the top block, so each spawns on its own
        // side, 11 blocks above the floor.
        Play.use(game, new class_2338(10, 75, 10), class_2350.field_11039);
        TriceratopsEntity walker = all(game, TriceratopsEntity.class).get(0);
        Play.tick(game, 60);
        // 60 ticks leave time to land; the triceratops drops from 60 to 52 health.
        assertEquals(60.0F - 8.0F, walker.method_6032(), 1e-4, "an 11-block fall hurts for 8");

        // A pterosaur may take off while it falls; dropped until one falls all the way down.
        NyctosaurusEntity flyer = null;
        // Up to 20 drops, since a nyctosaurus that takes off on the way down is not a full fall.
        for (int drop = 0; drop < 20 && flyer == null; drop++) {
            Play.hold(game.player(), ModItems.NYCTOSAURUS_SPAWN_EGG.get(), 1);
            Play.use(game, new class_2338(10, 75, 10), class_2350.field_11034);
            // Each drop adds one live nyctosaurus, so index `drop` picks the newest, as long as
            // the earlier ones stay alive.
            NyctosaurusEntity dropped = all(game, NyctosaurusEntity.class).get(drop);
            // Up to 60 ticks, waiting until the dropped nyctosaurus either lands or takes off.
            for (int i = 0; i < 60 && !dropped.method_24828() && !dropped.method_5740(); i++) Play.tick(game, 1);
            // Only one that landed without taking off counts as having fallen the whole way.
            if (dropped.method_24828() && !dropped.method_5740()) flyer = dropped;
        }
        assertNotNull(flyer);
        assertEquals(64.0, flyer.method_23318());
        assertEquals(flyer.method_6063(), flyer.method_6032(), "no fall damage");

        boolean flew = false;
        // Up to 6000 ticks, until it flies more than two blocks above the floor.
        for (int i = 0; i < 6000 && !flew; i++) {
            Play.tick(game, 1);
            flew = flyer.method_6581() && flyer.method_23318() > 66.0;
        }
        assertTrue(flew, "it takes to the air");
        assertEquals(flyer.method_6063(), flyer.method_6032());
    }

    @Test
    void placedEggsHatchABabyOfTheirSpeciesAfterTheirTimeAlsoWhenTheirChunkIsReloaded() {
        Launcher.Game game = Play.start(gameDir);
        class_2338 incubated = new class_2338(40, 64, 40);
        class_2338 egg = new class_2338(44, 64, 44);
        // Both eggs are in the same chunk, spanning 32 to 47 on each axis, so each reload below
        // reloads both.
        Play.place(game, ModBlocks.INCUBATED_TRICERATOPS_EGG.get(), incubated);
        Play.place(game, ModBlocks.TRICERATOPS_EGG.get(), egg);
        Play.tick(game, 600);
        game.world().reloadChunk(incubated);
        // 600 + 599 = 1199 ticks leave the incubated egg unhatched, even with a reload partway
        // through. One more tick makes 1200, and it hatches.
        Play.tick(game, 599);
        assertTrue(all(game, TriceratopsEntity.class).isEmpty());
        assertTrue(game.world().method_8320(incubated).method_27852(ModBlocks.INCUBATED_TRICERATOPS_EGG.get()));
        Play.tick(game, 1);
        List<TriceratopsEntity> hatched = all(game, TriceratopsEntity.class);
        assertEquals(1, hatched.size(), "the incubated egg hatches after 60 s");
        assertTrue(hatched.get(0).method_6109());
        assertTrue(game.world().method_8320(incubated).method_26215());

        Play.tick(game, 12000);
        game.world().reloadChunk(egg);
        // 1200 + 12000 + 10799 = 23999 ticks leave the plain egg unhatched, and the next tick
        // makes 24000. The reload at 13200 must not restart its timer.
        Play.tick(game, 24000 - 1200 - 12000 - 1);
        assertEquals(1, all(game, TriceratopsEntity.class).size());
        Play.tick(game, 1);
        assertEquals(2, all(game, TriceratopsEntity.class).size(), "the egg hatches after 1200 s");
        assertTrue(game.world().method_8320(egg).method_26215());
    }

    @Test
    void withTheSwitchesOffFedDinosaursDoNotBreedNeedsStayAndOnlyOresAreAddedToTheWorld() {
        Launcher.Game game = Play.start(gameDir);
        game.player().method_7336(class_1934.field_9220);
        TriceratopsEntity a = triceratops(game, new class_2338(-8, 64, 8), 0);
        // Variant 0 and variant 1, the kind of pair that mates with breeding on.
        TriceratopsEntity b = triceratops(game, new class_2338(-6, 64, 8), 1);
        for (TriceratopsEntity t : List.of(a, b)) {
            feed(game, t, class_1802.field_8861);
            // The wheat is accepted and each is in love, yet with breeding off no mating follows.
            assertTrue(t.method_6479());
        }
        Play.tick(game, 700);
        // After 700 ticks there is no egg block, the ages are still 0 and there is no third
        // triceratops.
        assertFalse(game.world().blockStates().containsValue(ModBlocks.INCUBATED_TRICERATOPS_EGG.get().method_9564()));
        assertEquals(0, a.method_5618());
        assertEquals(0, b.method_5618());
        assertEquals(2, all(game, TriceratopsEntity.class).size());
        // Hunger and thirst stay at their maximums, because consumption is off.
        assertEquals(a.getDinoData().getMaxHunger(), a.getDinoData().getHunger());
        assertEquals(a.getDinoData().getMaxThirst(), a.getDinoData().getThirst());

        BiomeModifications.Added plains = BiomeModifications.added(class_2960.method_60656("plains"), Set.of(class_6908.field_37393));
        // Only these five ore features, in this order, are added to plains.
        assertEquals(List.of("amber_ore", "deepslate_ice_shard_ore", "gypsum_stone", "stone_fossil", "deepslate_fossil").stream()
                .map(ore -> class_5321.method_29179(class_7924.field_41245, Constants.rl(ore))).toList(),
                plains.features.get(class_2893.class_2895.field_13176));
        // Without naturallySpawning there are no spawn entries at all.
        assertTrue(plains.spawns.isEmpty());
        // A biome without the tag gets no features.
        assertTrue(BiomeModifications.added(class_2960.method_60656("nether_wastes"), Set.of()).features.isEmpty());
        // The triceratops keeps a different placement from the one `DinosaurSwitchesTest` expects
        // when spawning is on.
        assertEquals(class_9169.field_48742, class_1317.method_6159(ModEntities.TRICERATOPS.get()));
    }
}
