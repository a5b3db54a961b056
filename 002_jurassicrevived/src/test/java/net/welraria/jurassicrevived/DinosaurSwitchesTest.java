/*
 * Runs the dinosaurs with naturalBreeding, hungerConsumption, waterConsumption and
 * naturallySpawning turned on in the config, which is written once before any test starts the
 * game. The tests reuse `DinosaurTest`'s helpers to spawn a chosen variant, feed it and list the
 * live dinosaurs. `breed` repeats feeding pairs until one mating yields offspring. Other tests
 * check that hunger and thirst drain over time and that a kill restores hunger. The last checks
 * the ores and the spawn entries added to biomes.
 */
package net.welraria.jurassicrevived;

import static net.welraria.jurassicrevived.DinosaurTest.all;
import static net.welraria.jurassicrevived.DinosaurTest.feed;
import static net.welraria.jurassicrevived.DinosaurTest.spawnVariant;
import static net.welraria.jurassicrevived.DinosaurTest.triceratops;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.ToIntFunction;

import dev.architectury.registry.level.biome.BiomeModifications;
import dev.architectury.registry.registries.RegistrySupplier;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_1935;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2893;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3730;
import net.minecraft.class_5483;
import net.minecraft.class_6908;
import net.minecraft.class_9169;
import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.custom.ChickenosaurusEntity;
import net.welraria.jurassicrevived.entity.custom.TriceratopsEntity;
import net.welraria.jurassicrevived.entity.custom.VelociraptorEntity;
import net.welraria.jurassicrevived.item.ModItems;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.fabric.Launcher;

/** Dinosaurs from the mod's start with naturalBreeding, hungerConsumption, waterConsumption and naturallySpawning on. */
class DinosaurSwitchesTest {
    /**
     * One game folder for the whole class, so the config written in `config` applies to every
     * test's start.
     */
    @TempDir
    static Path gameDir;

    @BeforeAll
    static void config() throws IOException {
        // Runs before all tests, so every `Play.start` in this class reads these four switches as
        // on.
        Play.config(gameDir, "{\"naturalBreeding\": true, \"hungerConsumption\": true, \"waterConsumption\": true, \"naturallySpawning\": true}");
    }

    /**
     * Spawns a pair of the two variants side by side and feeds them, until a mating gives offspring (a mating may
     * give none, by the species' fertility); each pair 100 blocks on from the last.
     */
    private static <T extends DinoEntityBase> void breed(Launcher.Game game, class_1935 egg, Class<T> type, ToIntFunction<T> variant,
                                                         class_1935 food, BooleanSupplier offspring) {
        // Up to 12 pairs, since a mating may give no offspring.
        for (int pair = 1; pair <= 12; pair++) {
            T a = spawnVariant(game, egg, type, variant, new class_2338(100 * pair, 64, 0), 0);
            // Variant 0 and variant 1, two blocks apart; the test below shows that a pair of the
            // same variant does not mate.
            T b = spawnVariant(game, egg, type, variant, new class_2338(100 * pair + 2, 64, 0), 1);
            feed(game, a, food);
            feed(game, b, food);
            // Up to 700 ticks for a's age to leave 0. A positive age afterwards marks a dinosaur
            // that mated and is waiting to breed again.
            for (int i = 0; i < 700 && a.method_5618() == 0; i++) Play.tick(game, 1);
            assertTrue(a.method_5618() > 0 && b.method_5618() > 0, "they mated and wait to breed again");
            // Offspring is checked right after the mating; with none, the next pair is tried 100
            // blocks further along x.
            if (offspring.getAsBoolean()) return;
        }
        throw new AssertionError("no offspring from 12 matings");
    }

    @Test
    void fedAdultsBreedOnlyWithTheOtherVariantLayingTheirEggOrGivingABabyAndRefuseWhatTheyDoNotEat() {
        Launcher.Game game = Play.start(gameDir);
        TriceratopsEntity a = triceratops(game, new class_2338(0, 64, 8), 0);
        TriceratopsEntity same = triceratops(game, new class_2338(2, 64, 8), 0);

        Play.hold(game.player(), ModItems.TEST_TUBE.get(), 1);
        // Using a test tube on the dinosaur consumes nothing: the single tube stays in hand and
        // the dinosaur is not in love.
        assertEquals(class_1269.field_5811, game.player().method_7287(a, net.minecraft.class_1268.field_5808));
        assertFalse(a.method_6479(), "a test tube is no food");
        assertEquals(1, game.player().method_6047().method_7947());

        assertEquals(class_1269.field_5812, feed(game, a, class_1802.field_8861));
        assertTrue(game.player().method_6047().method_7960(), "the wheat is eaten");
        feed(game, same, class_1802.field_8861);
        // The same 700 ticks `breed` waits; two fed dinosaurs of the same variant still show age 0
        // after it.
        Play.tick(game, 700);
        assertEquals(0, a.method_5618(), "the same variant does not mate");
        assertEquals(0, same.method_5618());

        class_2680 egg = ModBlocks.INCUBATED_TRICERATOPS_EGG.get().method_9564();
        // Triceratops offspring shows up as an incubated triceratops egg block anywhere in the
        // world's block states.
        breed(game, ModItems.TRICERATOPS_SPAWN_EGG.get(), TriceratopsEntity.class, TriceratopsEntity::getTypeVariant, class_1802.field_8861,
                () -> game.world().blockStates().containsValue(egg));
        assertTrue(all(game, TriceratopsEntity.class).stream().noneMatch(TriceratopsEntity::method_6109), "an egg, not a baby");

        // The chickenosaurus instead gives a live baby, so its check looks for a baby among the
        // live chickenosauruses.
        breed(game, ModItems.CHICKENOSAURUS_SPAWN_EGG.get(), ChickenosaurusEntity.class, ChickenosaurusEntity::getTypeVariant,
                class_1802.field_8046, () -> all(game, ChickenosaurusEntity.class).stream().anyMatch(ChickenosaurusEntity::method_6109));
    }

    @Test
    void hungerAndThirstFallOverTimeAndACarnivoreRegainsHungerFromAKill() {
        Launcher.Game game = Play.start(gameDir);
        // The raptor must not kill the player during the 200 ticks below, so the drop in hunger
        // comes from time alone.
        game.player().method_7336(class_1934.field_9220);
        VelociraptorEntity raptor = Play.spawn(game, ModItems.VELOCIRAPTOR_SPAWN_EGG.get(), new class_2338(4, 64, 0), VelociraptorEntity.class);
        Play.tick(game, 200);
        // The expected values encode ten decrements over 200 ticks: 0.05 each for hunger and 0.1
        // each for thirst, so 99.5 and 99.0.
        assertEquals(100.0F - 10 * 0.05F, raptor.getDinoData().getHunger(), 1e-4);
        assertEquals(100.0F - 10 * 0.1F, raptor.getDinoData().getThirst(), 1e-4);

        float hunger = raptor.getDinoData().getHunger();
        // The player walks up to it in survival.
        game.player().method_5814(raptor.method_23317() + 3, 64, raptor.method_23321());
        game.player().method_7336(class_1934.field_9215);
        // Up to 600 ticks, until the player is dead.
        for (int i = 0; i < 600 && game.player().method_5805(); i++) Play.tick(game, 1);
        assertFalse(game.player().method_5805(), "the raptor kills the player");
        // The kill must leave hunger above what it was before the player came near.
        assertTrue(raptor.getDinoData().getHunger() > hunger, "hunger " + raptor.getDinoData().getHunger());
    }

    @Test
    void theWorldGetsTheOresAndEveryDinosaursSpawnOnTheGroundInOverworldBiomes() {
        Launcher.Game game = Play.start(gameDir);
        BiomeModifications.Added plains = BiomeModifications.added(class_2960.method_60656("plains"), Set.of(class_6908.field_37393));
        // Plains with this tag gets five features in this generation step.
        assertEquals(5, plains.features.get(class_2893.class_2895.field_13176).size());
        List<class_5483.class_1964> spawns = plains.spawns.get(class_1311.field_6294);
        int dinosaurs = 0;
        // Every registered entity except the seat counts as a dinosaur and needs its own spawn
        // entry.
        for (RegistrySupplier<class_1299<?>> type : ModEntities.ENTITIES) {
            if (type == (Object) ModEntities.SEAT) continue;
            dinosaurs++;
            // Each entry must be of that type with weight 10 and a group size of 1 to 3; the
            // entity's id labels a failure.
            assertTrue(spawns.stream().anyMatch(s -> s.field_9389 == type.get() && s.method_34979().method_34976() == 10
                    && s.field_9388 == 1 && s.field_9387 == 3), String.valueOf(type.getId()));
            // With naturallySpawning on, every dinosaur gets this placement, unlike the default
            // config checked in DinosaurTest.
            assertEquals(class_9169.field_48745, class_1317.method_6159(type.get()));
            assertEquals(class_2902.class_2903.field_13203, class_1317.method_6160(type.get()));
        }
        // As many entries as dinosaurs, so there is exactly one per dinosaur and nothing else.
        assertEquals(dinosaurs, spawns.size());
        // The game's animal rule: not on the stone floor (only on grass).
        assertFalse(class_1317.method_20638(ModEntities.VELOCIRAPTOR.get(), game.world(), class_3730.field_16459, new class_2338(0, 64, 0),
                game.world().method_8409()));
        // A biome without the tag gets no spawns.
        assertTrue(BiomeModifications.added(class_2960.method_60656("the_void"), Set.of()).spawns.isEmpty());
    }
}
