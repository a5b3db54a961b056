package net.welraria.jurassicrevived;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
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
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/jurassicrevived.json"), "{\"requirePower\": true}");
    }

    /** Gives the player the items and carries them on the cursor from their inventory into the menu slot. */
    private static void put(Launcher.Game game, class_1935 item, int count, int slot) {
        Play.give(game.player(), item, count);
        List<class_1735> slots = Play.menu(game).field_7761;
        for (int i = 0; i < slots.size(); i++) {
            if (slots.get(i).field_7871 == game.player().method_31548() && slots.get(i).method_7677().method_31574(item.method_8389())) {
                Play.click(game, i, 0);
                Play.click(game, slot, 0);
                return;
            }
        }
        throw new AssertionError("the player has no " + item);
    }

    private static class_1799 slot(Launcher.Game game, int slot) {
        return Play.menu(game).field_7761.get(slot).method_7677();
    }

    @Test
    void aGeneratorPowersAMachineThroughACellAndTheMachineCraftsOnlyWhileItHasEnergy() {
        Launcher.Game game = Play.start(gameDir);
        class_2338 machine = new class_2338(2, 64, 2), cell = new class_2338(3, 64, 2), generator = new class_2338(4, 64, 2);
        Play.place(game, ModBlocks.DNA_ANALYZER.get(), machine);
        Play.use(game, machine);
        DNAAnalyzerMenu analyzer = (DNAAnalyzerMenu) Play.menu(game);
        put(game, ModItems.TEST_TUBE.get(), 4, M);
        put(game, ModItems.FROG_MATERIAL.get(), 4, M + 1);
        Play.tick(game, 50);
        assertEquals(0, analyzer.data.method_17390(0), "no energy, no progress");

        Play.place(game, ModBlocks.POWER_CELL.get(), cell);
        Play.place(game, ModBlocks.GENERATOR.get(), generator);
        Play.use(game, generator);
        put(game, class_1802.field_8713, 1, M);
        Play.tick(game, 1);
        assertTrue(slot(game, M).method_7960(), "the coal is burning");
        assertTrue(game.world().method_8320(generator).method_11654(class_2741.field_12548));

        Play.use(game, machine);
        Play.tick(game, 100);
        int progress = analyzer.data.method_17390(0);
        int energy = analyzer.blockEntity.getEnergyStorage(null).getEnergyStored();
        assertTrue(progress > 90 && energy > 0, "the machine crafts on the generator's energy");

        // Cut off from the cell, the machine spends what it holds, 10 a tick, and then holds its progress.
        Play.breakBlock(game, cell);
        Play.tick(game, 1);
        assertEquals(energy - 10, analyzer.blockEntity.getEnergyStorage(null).getEnergyStored());
        Play.tick(game, energy / 10 - 1);
        assertEquals(0, analyzer.blockEntity.getEnergyStorage(null).getEnergyStored());
        int held = analyzer.data.method_17390(0);
        assertEquals((progress + energy / 10) % 200, held);
        Play.tick(game, 100);
        assertEquals(held, analyzer.data.method_17390(0), "no energy, no progress");
        int crafted = (progress + energy / 10) / 200;
        assertEquals(crafted, slot(game, M + 2).method_7947());

        Play.place(game, ModBlocks.POWER_CELL.get(), cell);
        Play.use(game, machine);
        Play.tick(game, 200 - held + 3);
        assertEquals(crafted + 1, slot(game, M + 2).method_7947(), "the craft goes on from where it stopped");
    }
}
