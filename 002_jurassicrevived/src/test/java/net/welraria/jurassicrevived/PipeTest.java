/*
 * Writes a config with transfer rates before the class's first start, then runs each test on the
 * server side only, with blocks placed and used as the player. The first test runs three pipe
 * lines from a crate, a tank and a power cell into a fossil cleaner. It checks that items, water
 * and energy arrive at exactly the configured rate per second. The second test checks the
 * connection state that a pipe gives each face and how it follows changes in neighbouring blocks.
 * The third test checks that an item pipe moves nothing between two crates.
 */
package net.welraria.jurassicrevived;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Path;

import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.block.custom.PipeBlock.ConnectionType;
import net.welraria.jurassicrevived.item.ModItems;
import net.welraria.jurassicrevived.screen.custom.FossilCleanerMenu;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import net.welraria.jurassicrevived.util.PipeBlockPropertyUtil;
import standin.fabric.Launcher;

/** Item, fluid and power pipes placed by a player, carrying at the config's rates, from the mod's start. */
class PipeTest {
    @TempDir
    static Path gameDir;

    @BeforeAll
    static void rates() throws IOException {
        // The rates are 5 items, 300 mB and 600 FE per second; the first test multiplies each by
        // the seconds elapsed.
        Play.config(gameDir, "{\"itemsPerSecond\": 5, \"milliBucketsPerSecond\": 300, \"fePerSecond\": 600}");
    }

    @Test
    void pipesCarryItemsWaterAndPowerIntoTheFossilCleanerAtTheConfiguredRates() {
        Launcher.Game game = Play.start(gameDir);
        // The cleaner is at x 0, z 4. The crate at x -3 leaves a gap at x -2 and -1, and the tank
        // at z 7 leaves a gap at z 6 and 5. The pipe loop below fills each gap with two pipes.
        class_2338 cleaner = new class_2338(0, 64, 4), crate = new class_2338(-3, 64, 4), tank = new class_2338(0, 64, 7);
        // The cell at x 3 is reached by pipes at x 2 and 1. The generator at x 4 touches the cell
        // directly, with no pipe between them.
        class_2338 cell = new class_2338(3, 64, 4), generator = new class_2338(4, 64, 4);
        Play.place(game, ModBlocks.FOSSIL_CLEANER.get(), cleaner);
        Play.place(game, ModBlocks.WOOD_CRATE.get(), crate);
        Play.place(game, ModBlocks.TANK.get(), tank);
        Play.place(game, ModBlocks.POWER_CELL.get(), cell);
        Play.place(game, ModBlocks.GENERATOR.get(), generator);

        // Into the crate: test tubes, which no cleaner slot takes, then fossils.
        Play.give(game.player(), ModItems.TEST_TUBE.get(), 8);
        Play.give(game.player(), ModBlocks.STONE_FOSSIL.get(), 20);
        Play.use(game, crate);
        // Slots 54 and 55 hold the two stacks just given. Shift-clicking moves them into the
        // crate's slots 0 and 1, which the loop below checks.
        Play.shiftClick(game, 54);
        Play.shiftClick(game, 55);
        game.player().method_7346();
        // A bucket of water into the tank, coal into the generator, whose power the cell takes in.
        Play.give(game.player(), class_1802.field_8705, 1);
        Play.use(game, tank);
        // In the machine menus, slot 27 is the first hotbar slot, where the given stack sits.
        Play.shiftClick(game, 27);
        game.player().method_7346();
        Play.give(game.player(), class_1802.field_8713, 1);
        Play.use(game, generator);
        Play.shiftClick(game, 27);
        game.player().method_7346();
        // The generator runs and the cell fills before any pipe exists, so every amount measured
        // afterwards starts from zero at the cleaner.
        Play.tick(game, 100);

        for (int i = 1; i <= 2; i++) {
            Play.place(game, ModBlocks.ITEM_PIPE.get(), crate.method_10069(i, 0, 0));
            Play.place(game, ModBlocks.FLUID_PIPE.get(), tank.method_10069(0, 0, -i));
            Play.place(game, ModBlocks.POWER_PIPE.get(), cell.method_10069(-i, 0, 0));
        }
        // Each pass advances 20 ticks, one second, so after pass n the totals are the rate times
        // n: 5 then 10 fossils, 300 then 600 mB, and 600 then 1200 FE.
        for (int second = 1; second <= 2; second++) {
            Play.tick(game, 20);
            Play.use(game, cleaner);
            FossilCleanerMenu menu = (FossilCleanerMenu) Play.menu(game);
            // Slot 37 of the cleaner's menu holds the fossils that arrived.
            assertEquals(5 * second, Play.slot(game, 37).method_7947(), "fossils after " + second + " s");
            assertEquals(300 * second, menu.blockEntity.getFluid().getAmount());
            assertEquals(600 * second, menu.blockEntity.getEnergyStorage(null).getEnergyStored());
            Play.use(game, crate);
            // The test tubes stay in the crate's first slot, yet fossils behind them still leave
            // at the full rate: 15, then 10 remain.
            assertEquals(8, Play.slot(game, 0).method_7947());
            assertEquals(ModItems.TEST_TUBE.get(), Play.slot(game, 0).method_7909());
            assertEquals(20 - 5 * second, Play.slot(game, 1).method_7947());
            game.player().method_7346();
        }
    }

    /**
     * Reads the connection state that the pipe's block state keeps for the given side.
     */
    private static ConnectionType face(Launcher.Game game, class_2338 pipe, class_2350 side) {
        return game.world().method_8320(pipe).method_11654(PipeBlockPropertyUtil.getProp(side));
    }

    @Test
    void aPipeJoinsPipesOfItsKindAndBlocksHoldingItsLoadAndFollowsItsNeighbours() {
        Launcher.Game game = Play.start(gameDir);
        // The item pipe has four neighbours: the crate, the power cell, the fluid pipe and a
        // second item pipe.
        class_2338 item = new class_2338(1, 64, 3), fluid = item.method_10093(class_2350.field_11034);
        Play.place(game, ModBlocks.WOOD_CRATE.get(), item.method_10093(class_2350.field_11039));
        Play.place(game, ModBlocks.POWER_CELL.get(), item.method_10093(class_2350.field_11043));
        Play.place(game, ModBlocks.ITEM_PIPE.get(), item);
        Play.place(game, ModBlocks.FLUID_PIPE.get(), fluid);
        Play.place(game, ModBlocks.ITEM_PIPE.get(), item.method_10093(class_2350.field_11035));
        assertEquals(ConnectionType.BLOCK, face(game, item, class_2350.field_11039), "the crate");
        // A neighbour block connects only if it holds the pipe's kind of load; the power cell
        // holds no items.
        assertEquals(ConnectionType.NONE, face(game, item, class_2350.field_11043), "the power cell holds no items");
        assertEquals(ConnectionType.NONE, face(game, item, class_2350.field_11034), "a fluid pipe");
        assertEquals(ConnectionType.PIPE, face(game, item, class_2350.field_11035));
        // The fluid pipe also shows no connection toward the item pipe, so both faces agree.
        assertEquals(ConnectionType.NONE, face(game, fluid, class_2350.field_11039));

        Play.breakBlock(game, item.method_10093(class_2350.field_11039));
        // Breaking the crate resets that face to NONE, so the pipe updates when its neighbour
        // changes.
        assertEquals(ConnectionType.NONE, face(game, item, class_2350.field_11039));
        Play.place(game, ModBlocks.TANK.get(), fluid.method_10093(class_2350.field_11034));
        // A tank placed later next to the fluid pipe is joined at once as a BLOCK.
        assertEquals(ConnectionType.BLOCK, face(game, fluid, class_2350.field_11034));
    }

    @Test
    void nothingPassesBetweenTwoCrates() {
        Launcher.Game game = Play.start(gameDir);
        class_2338 first = new class_2338(-1, 64, 3), second = new class_2338(1, 64, 3);
        Play.place(game, ModBlocks.WOOD_CRATE.get(), first);
        Play.place(game, ModBlocks.IRON_CRATE.get(), second);
        Play.place(game, ModBlocks.ITEM_PIPE.get(), new class_2338(0, 64, 3));
        Play.give(game.player(), ModItems.TEST_TUBE.get(), 8);
        Play.use(game, first);
        Play.shiftClick(game, 54);
        game.player().method_7346();
        // 60 ticks is three seconds, enough at 5 items per second to move all 8 test tubes if
        // anything passed.
        Play.tick(game, 60);
        Play.use(game, first);
        assertEquals(8, Play.slot(game, 0).method_7947());
        Play.use(game, second);
        // Every slot of the second crate's open menu is empty, the player's own slots included.
        assertTrue(Play.menu(game).field_7761.stream().allMatch(s -> s.method_7677().method_7960()));
    }
}
