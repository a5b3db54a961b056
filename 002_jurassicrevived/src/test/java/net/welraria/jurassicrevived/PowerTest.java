/*
 * Runs one game with requirePower set, in which a generator feeds a DNA analyzer through a power
 * cell. The test reads the analyzer's data value 0 as craft progress and its energy storage as the
 * energy it holds. It shows no progress without power, then fuels the generator and lets the
 * analyzer craft. It breaks the cell to watch the stored energy drain and progress freeze, then
 * places the cell again to see the craft resume.
 */
package net.welraria.jurassicrevived;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Path;

import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2741;
import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.item.ModItems;
import net.welraria.jurassicrevived.screen.custom.DNAAnalyzerMenu;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.fabric.Launcher;

/** Machines with requirePower on in the config: a generator, a power cell and a machine, set up by a player. */
class PowerTest {
    /** The machine's slot 0 in its menu, after the player's 36 slots. */
    private static final int M = 36;

    @TempDir
    static Path gameDir;

    @BeforeAll
    static void requirePower() throws IOException {
        Play.config(gameDir, "{\"requirePower\": true}");
    }

    @Test
    void aGeneratorPowersAMachineThroughACellAndTheMachineCraftsOnlyWhileItHasEnergy() {
        Launcher.Game game = Play.start(gameDir);
        // The cell sits between the machine and the generator, one block apart along x, so
        // breaking the cell alone is what cuts the machine off.
        class_2338 machine = new class_2338(2, 64, 2), cell = new class_2338(3, 64, 2), generator = new class_2338(4, 64, 2);
        Play.place(game, ModBlocks.DNA_ANALYZER.get(), machine);
        Play.use(game, machine);
        DNAAnalyzerMenu analyzer = (DNAAnalyzerMenu) Play.menu(game);
        Play.put(game, ModItems.TEST_TUBE.get(), 4, M);
        Play.put(game, ModItems.FROG_MATERIAL.get(), 4, M + 1);
        Play.tick(game, 50);
        assertEquals(0, analyzer.data.method_17390(0), "no energy, no progress");

        Play.place(game, ModBlocks.POWER_CELL.get(), cell);
        Play.place(game, ModBlocks.GENERATOR.get(), generator);
        Play.use(game, generator);
        Play.put(game, class_1802.field_8713, 1, M);
        Play.tick(game, 1);
        assertTrue(Play.slot(game, M).method_7960(), "the coal is burning");
        assertTrue(game.world().method_8320(generator).method_11654(class_2741.field_12548));

        // Reopens the analyzer's menu, since the generator's menu was open and slot M belonged to
        // the generator.
        Play.use(game, machine);
        Play.tick(game, 100);
        int progress = analyzer.data.method_17390(0);
        int energy = analyzer.blockEntity.getEnergyStorage(null).getEnergyStored();
        // The bound is 90 rather than 100, which leaves room for the ticks before the generator's
        // energy reaches the machine.
        assertTrue(progress > 90 && energy > 0, "the machine crafts on the generator's energy");

        // Cut off from the cell, the machine spends what it holds, 10 a tick, and then holds its progress.
        Play.breakBlock(game, cell);
        Play.tick(game, 1);
        assertEquals(energy - 10, analyzer.blockEntity.getEnergyStorage(null).getEnergyStored());
        // With the tick above, this makes energy / 10 ticks, just enough to spend the energy at 10
        // a tick: 120 energy is gone after 12 ticks.
        Play.tick(game, energy / 10 - 1);
        assertEquals(0, analyzer.blockEntity.getEnergyStorage(null).getEnergyStored());
        int held = analyzer.data.method_17390(0);
        // Progress rises by one per powered tick and starts over at 200 after each craft. With
        // progress 195 and energy 100, ten more ticks reach 205, so held is 5 and one craft has
        // been made.
        assertEquals((progress + energy / 10) % 200, held);
        Play.tick(game, 100);
        assertEquals(held, analyzer.data.method_17390(0), "no energy, no progress");
        int crafted = (progress + energy / 10) / 200;
        assertEquals(crafted, Play.slot(game, M + 2).method_7947());

        Play.place(game, ModBlocks.POWER_CELL.get(), cell);
        Play.use(game, machine);
        // The 200 - held ticks finish the interrupted craft, and the 3 extra ticks leave room for
        // the energy to reach the machine again.
        Play.tick(game, 200 - held + 3);
        assertEquals(crafted + 1, Play.slot(game, M + 2).method_7947(), "the craft goes on from where it stopped");
    }
}
