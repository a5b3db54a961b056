/*
 * Tests that the tank takes and returns fluid containers and sends its fluid to the player, that
 * crates keep items and give comparator readings, and that broken blocks carry their contents into
 * the placed block. A machine, power cell, tank or crate broken and placed again gets back its
 * progress, energy, fluid and slots, while a break in the game mode switched to at the end drops
 * nothing. The helpers are shared by all three tests: count sums matching stacks, tankSyncs reads
 * the packets recorded after a snapshot, comparator reads a block's signal, and placeDropped
 * replays the newest drop. Menu slots 0–35 are the player's, so machine and tank slots start at
 * 36, while crate menus put the crate's own slots first.
 */
package net.welraria.jurassicrevived;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3612;
import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.item.ModItems;
import net.welraria.jurassicrevived.networking.ModPackets;
import net.welraria.jurassicrevived.screen.custom.CrateMenu;
import net.welraria.jurassicrevived.screen.custom.FossilCleanerMenu;
import net.welraria.jurassicrevived.screen.custom.PowerCellMenu;
import net.welraria.jurassicrevived.screen.custom.TankMenu;
import net.welraria.jurassicrevived.util.ModTags;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.fabric.Launcher;

/** The tank, the crates, and taking a machine, tank, power cell or crate along by breaking and placing it again. */
class TankAndCratesTest {
    @TempDir
    static Path gameDir;

    /** How many of the item the menu slots [from, to) hold. */
    private static int count(Launcher.Game game, int from, int to, class_1935 item) {
        int n = 0;
        // A slot counts only if its stack is of the given item. For example, 26 full stacks of 64
        // in slots 0–26 give 1664, as the crate test expects.
        for (int i = from; i < to; i++) if (Play.slot(game, i).method_31574(item.method_8389())) n += Play.slot(game, i).method_7947();
        return n;
    }

    /** The fluid amounts of the tank packets the player got after the first {@code from} packets. */
    private static List<Long> tankSyncs(Launcher.Game game, int from) {
        // sent() holds the packets of the whole run, so skipping the first from entries and
        // keeping only this player's tank payloads leaves just what followed the snapshot, in the
        // order sent.
        return ServerPlayNetworking.sent().stream().skip(from).filter(s -> s.player() == game.player())
                .filter(s -> s.payload() instanceof ModPackets.TankSyncPayload).map(s -> ((ModPackets.TankSyncPayload) s.payload()).fluid().getAmount())
                .toList();
    }

    private static int comparator(Launcher.Game game, class_2338 pos) {
        // Asks the block state at pos for its reading, which the tests assert as the comparator
        // signal.
        return game.world().method_8320(pos).method_26176(game.world(), pos);
    }

    /** Picks up the last stack dropped in the world and places it at pos. */
    private static class_1799 placeDropped(Launcher.Game game, class_2338 pos) {
        // Only the newest drop is used, so this must be called right after the break whose item is
        // wanted.
        List<class_1937.DroppedStack> drops = game.world().droppedStacks();
        // The stack is copied twice: the copy put in the hand may be used up by placing, while the
        // returned copy keeps what was dropped for the caller to check.
        class_1799 stack = drops.get(drops.size() - 1).stack().method_7972();
        game.player().method_6122(class_1268.field_5808, stack.method_7972());
        // Uses a neighbour of pos on one of its faces, so that placing the held block lands at
        // pos, which the later uses of pos rely on.
        Play.use(game, pos.method_10093(class_2350.field_11033), class_2350.field_11036);
        return stack;
    }

    @Test
    void theTankTakesAndGivesBackBucketsOfOneFluidAndSendsItToThePlayer() {
        Launcher.Game game = Play.start(gameDir);
        class_2338 pos = new class_2338(2, 64, 0);
        Play.place(game, ModBlocks.TANK.get(), pos);
        // Snapshot of the packet count, so that tankSyncs sees only the packets sent from opening
        // the tank on.
        int before = ServerPlayNetworking.sent().size();
        Play.use(game, pos);
        TankMenu menu = (TankMenu) Play.menu(game);
        assertEquals(List.of(0L), tankSyncs(game, before), "opening sends the (empty) fluid");

        Play.put(game, ModItems.TEST_TUBE.get(), 1, 36);
        // Slot 36 is the tank's input slot, and it stays empty because the tube is refused.
        assertTrue(Play.slot(game, 36).method_7960(), "the tank takes fluid containers only");
        Play.click(game, 0, 0);
        Play.put(game, class_1802.field_8705, 1, 36);
        // Two ticks give the tank time to take the 1000 and put the emptied container into output
        // slot 37.
        Play.tick(game, 2);
        assertEquals(1000, menu.blockEntity.getFluid().getAmount());
        assertTrue(menu.blockEntity.getFluid().getFluid().method_15780(class_3612.field_15910));
        assertTrue(Play.slot(game, 37).method_31574(class_1802.field_8550), "the emptied bucket comes out");

        Play.put(game, class_1802.field_8187, 1, 36);
        Play.tick(game, 2);
        // A second kind of fluid is refused while the tank holds water, so the item stays in the
        // input and the amount stays at 1000.
        assertTrue(Play.slot(game, 36).method_31574(class_1802.field_8187), "lava does not go into water");
        assertEquals(1000, menu.blockEntity.getFluid().getAmount());
        // Moves the refused item out so that slot 36 is free for the next step.
        Play.shiftClick(game, 36);

        // Takes the emptied container from output slot 37 and puts it into input slot 36, where
        // the tank fills it from its 1000 and empties itself.
        Play.click(game, 37, 0);
        Play.click(game, 36, 0);
        Play.tick(game, 2);
        assertTrue(Play.slot(game, 37).method_31574(class_1802.field_8705), "the bucket is filled back");
        assertTrue(menu.blockEntity.getFluid().isEmpty());
        // Exactly three packets arrive: 0 on opening, 1000 after filling and 0 after emptying, so
        // neither refused item sent one.
        assertEquals(List.of(0L, 1000L, 0L), tankSyncs(game, before), "each change is sent once");
    }

    @Test
    void cratesKeepTheirItemsAndTheComparatorReadsHowFullTheyAre() {
        Launcher.Game game = Play.start(gameDir);
        class_2338 wood = new class_2338(2, 64, 0), iron = new class_2338(2, 64, 2);
        Play.place(game, ModBlocks.WOOD_CRATE.get(), wood);
        Play.place(game, ModBlocks.IRON_CRATE.get(), iron);
        assertEquals(0, comparator(game, wood));

        Play.use(game, wood);
        // The wood crate's 27 slots come before the player's 36.
        assertEquals(27 + 36, Play.menu(game).field_7761.size());
        Play.give(game.player(), ModItems.TEST_TUBE.get(), 27 * 64);
        // Each shift-click moves one 64-stack from wherever inventorySlot finds the tubes into the
        // crate, so 27 of them fill every crate slot.
        for (int i = 0; i < 27; i++) Play.shiftClick(game, Play.inventorySlot(game, ModItems.TEST_TUBE.get()));
        // A full crate reads 15, and with one stack fewer (26 of 27 slots full) it reads 14.
        assertEquals(15, comparator(game, wood));
        Play.shiftClick(game, 26);
        assertEquals(14, comparator(game, wood));

        Play.use(game, iron);
        CrateMenu menu = (CrateMenu) Play.menu(game);
        // The iron crate has 54 slots before the player's 36, so slot 53 is its last.
        assertEquals(54 + 36, menu.field_7761.size());
        Play.put(game, ModItems.TEST_TUBE.get(), 64, 53);
        Play.put(game, ModItems.FROG_DNA.get(), 5, 0);
        // A nearly empty iron crate, with two stacks in 54 slots, still reads 1, whereas the empty
        // wood crate read 0.
        assertEquals(1, comparator(game, iron));
        // Ends the iron crate session before both crates are reopened, so the checks below read
        // what the blocks themselves kept.
        game.player().method_7346();

        Play.use(game, wood);
        // 26 stacks remain, because slot 26 was shift-clicked out above.
        assertEquals(26 * 64, count(game, 0, 27, ModItems.TEST_TUBE.get()), "the wood crate kept its stacks");
        Play.use(game, iron);
        assertEquals(64, Play.slot(game, 53).method_7947());
        assertEquals(5, Play.slot(game, 0).method_7947());
        Play.shiftClick(game, 0);
        // The shift-click moves the five into the player's inventory, where inventorySlot finds
        // them as one stack of 5.
        assertEquals(5, Play.slot(game, Play.inventorySlot(game, ModItems.FROG_DNA.get())).method_7947());
    }

    @Test
    void brokenBlocksCarryTheirContentsIntoThePlacedBlockAndACreativeBreakDropsNothing() {
        Launcher.Game game = Play.start(gameDir);
        class_2338 cleaner = new class_2338(2, 64, 2), generator = new class_2338(3, 64, 2), cell = new class_2338(4, 64, 2);
        class_2338 tank = new class_2338(2, 64, -2), crate = new class_2338(-2, 64, 0);
        // The generator and the cleaner are one block apart, so the cleaner runs on the
        // generator's energy with no cell between them.
        Play.place(game, ModBlocks.GENERATOR.get(), generator);
        Play.use(game, generator);
        Play.put(game, class_1802.field_8713, 1, 36);
        Play.place(game, ModBlocks.FOSSIL_CLEANER.get(), cleaner);
        Play.hold(game.player(), class_1802.field_8705, 1);
        // The cleaner is used twice while the bucket item is held; afterwards it holds the 1000
        // fluid checked after the move, and its menu is open for the put into slot 37.
        Play.use(game, cleaner);
        Play.use(game, cleaner);
        Play.put(game, ModBlocks.DEEPSLATE_FOSSIL.get(), 2, 37);
        Play.tick(game, 50);

        FossilCleanerMenu machine = (FossilCleanerMenu) Play.menu(game);
        int progress = machine.data.method_17390(0);
        int energy = machine.blockEntity.getEnergyStorage(null).getEnergyStored();
        assertTrue(progress > 0 && energy > 0);
        assertTrue(Play.breakBlock(game, cleaner));
        assertTrue(game.world().method_8320(cleaner).method_26215());
        class_2338 elsewhere = new class_2338(-2, 64, 2);
        // The cleaner's item is the newest drop, so placeDropped takes it and places it at a
        // different position.
        class_1799 item = placeDropped(game, elsewhere);
        assertTrue(item.method_31574(ModBlocks.FOSSIL_CLEANER.get().method_8389()));
        Play.use(game, elsewhere);
        machine = (FossilCleanerMenu) Play.menu(game);
        // Progress, energy, fluid and input slot all come back as they were at the break, with no
        // tick in between.
        assertEquals(progress, machine.data.method_17390(0));
        assertEquals(energy, machine.blockEntity.getEnergyStorage(null).getEnergyStored());
        assertEquals(1000, machine.blockEntity.getFluid().getAmount());
        assertEquals(2, Play.slot(game, 37).method_7947());
        // 200 - progress ticks finish the clean that was under way at the break, and its output
        // lands in slot 38.
        Play.tick(game, 200 - progress);
        assertTrue(Play.slot(game, 38).method_31573(ModTags.Items.FOSSILS), "the clean goes on");

        class_2338 extractor = new class_2338(0, 64, -3);
        Play.place(game, ModBlocks.DNA_EXTRACTOR.get(), extractor);
        Play.use(game, extractor);
        Play.put(game, ModItems.TEST_TUBE.get(), 1, 36);
        Play.put(game, ModItems.VELOCIRAPTOR_TISSUE.get(), 1, 37);
        Play.tick(game, 100);
        // Broken after 100 ticks of extraction and placed back at the same position, the extractor
        // still finishes within 500 more ticks.
        Play.breakBlock(game, extractor);
        placeDropped(game, extractor);
        Play.use(game, extractor);
        Play.tick(game, 500);
        assertTrue(Play.slot(game, 38).method_31574(ModItems.VELOCIRAPTOR_DNA.get()), "the extraction goes on");

        Play.place(game, ModBlocks.POWER_CELL.get(), cell);
        // Five ticks next to the generator give the cell some energy to carry.
        Play.tick(game, 5);
        Play.use(game, cell);
        int stored = ((PowerCellMenu) Play.menu(game)).getEnergy();
        assertTrue(stored > 0);
        Play.breakBlock(game, cell);
        // Placed at a new position, to show that the energy travels with the item rather than
        // staying with the position.
        placeDropped(game, new class_2338(-3, 64, 3));
        Play.use(game, new class_2338(-3, 64, 3));
        assertEquals(stored, ((PowerCellMenu) Play.menu(game)).getEnergy());

        Play.place(game, ModBlocks.TANK.get(), tank);
        Play.use(game, tank);
        Play.put(game, class_1802.field_8705, 1, 36);
        Play.tick(game, 2);
        Play.breakBlock(game, tank);
        placeDropped(game, tank);
        Play.use(game, tank);
        assertEquals(1000, ((TankMenu) Play.menu(game)).getFluid().getAmount());
        // The emptied container in output slot 37 comes back with the tank as well.
        assertTrue(Play.slot(game, 37).method_31574(class_1802.field_8550));

        Play.place(game, ModBlocks.WOOD_CRATE.get(), crate);
        Play.use(game, crate);
        Play.put(game, ModItems.TEST_TUBE.get(), 7, 4);
        Play.breakBlock(game, crate);
        placeDropped(game, crate);
        Play.use(game, crate);
        assertEquals(7, Play.slot(game, 4).method_7947());

        // The drop count before the final breaks, which none of them may add to.
        int drops = game.world().droppedStacks().size();
        game.player().method_7336(class_1934.field_9220);
        for (class_2338 pos : List.of(elsewhere, tank, crate)) {
            // The block is read before breaking, for use in the failure message.
            class_2248 block = game.world().method_8320(pos).method_26204();
            Play.breakBlock(game, pos);
            assertTrue(game.world().method_8320(pos).method_26215(), block + " is gone");
        }
        assertEquals(drops, game.world().droppedStacks().size(), "a creative break drops nothing");
    }
}
