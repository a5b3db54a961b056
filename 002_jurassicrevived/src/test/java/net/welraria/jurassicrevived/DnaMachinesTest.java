/*
 * Each test starts a game in the shared temporary directory and opens one machine through open. It
 * fills the machine's slots by shift-click or by putting a stack straight into a menu slot,
 * advances a set number of ticks, then checks the menu slots. Craft times are checked at their
 * edge: the output is asserted empty one tick before it is due and filled on the due tick, so any
 * change to a craft time fails here. Outputs are taken with take, whose returned count is
 * asserted, and taking them also frees the output for the next step.
 */
package net.welraria.jurassicrevived;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.item.ModItems;
import net.welraria.jurassicrevived.screen.custom.DNAHybridizerMenu;
import net.welraria.jurassicrevived.screen.custom.IncubatorMenu;
import net.welraria.jurassicrevived.util.ModTags;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.fabric.Launcher;

/**
 * The DNA and embryo machines, each placed from its item, opened and fed through its menu by a player from the
 * mod's start. Every machine menu shows the player's 36 slots first, so the machine's own slot n is menu slot 36 + n.
 */
class DnaMachinesTest {
    /**
     * The extractor and the analyzer use M for the test tube, M + 1 for the input and M + 2 for
     * the output, and the tests below rely on that layout.
     */
    private static final int M = 36;

    /**
     * Static, so one directory serves every test in the class, and each test starts its own game
     * in it.
     */
    @TempDir
    static Path gameDir;

    /** Places the machine from its item at pos and opens it. */
    private static class_1703 open(Launcher.Game game, class_2248 block, class_2338 pos) {
        Play.place(game, block, pos);
        Play.use(game, pos);
        return Play.menu(game);
    }

    @Test
    void theExtractorGivesWeightedDnaFromAmberAndTheSpeciesDnaFromTissue() {
        Launcher.Game game = Play.start(gameDir);
        game.world().field_9229.method_43052(2026L);
        open(game, ModBlocks.DNA_EXTRACTOR.get(), new class_2338(2, 64, 0));
        Play.give(game.player(), ModItems.TEST_TUBE.get(), 2);
        // Shift-clicking the tubes from the player's inventory puts both of them into slot M, as
        // the count of 2 below shows, and the amber then goes to M + 1.
        Play.shiftClick(game, Play.inventorySlot(game, ModItems.TEST_TUBE.get()));
        Play.give(game.player(), ModItems.MOSQUITO_IN_AMBER.get(), 1);
        Play.shiftClick(game, Play.inventorySlot(game, ModItems.MOSQUITO_IN_AMBER.get()));
        assertEquals(2, Play.slot(game, M).method_7947());
        assertTrue(Play.slot(game, M + 1).method_31574(ModItems.MOSQUITO_IN_AMBER.get()));

        // Ticking 599 and then 1 pins the finish to exactly tick 600, because the output is still
        // empty one tick earlier.
        Play.tick(game, 599);
        assertTrue(Play.slot(game, M + 2).method_7960(), "a craft takes 600 ticks");
        Play.tick(game, 1);
        class_1799 dna = Play.slot(game, M + 2);
        // The amber recipe weighs every DNA 1 except the three hybrids, which it weighs 0.
        assertTrue(dna.method_31573(ModTags.Items.DNA), dna + " is DNA");
        for (class_1935 hybrid : List.of(ModItems.INDOMINUS_REX_DNA.get(), ModItems.INDORAPTOR_DNA.get(), ModItems.DISTORTUS_REX_DNA.get())) {
            assertFalse(dna.method_31574(hybrid.method_8389()), "a hybrid never comes from amber");
        }
        // One craft uses one test tube and the whole amber, so 2 tubes become 1 and slot M + 1
        // empties.
        assertEquals(1, Play.slot(game, M).method_7947());
        assertTrue(Play.slot(game, M + 1).method_7960());
        assertEquals(1, Play.take(game, M + 2, dna.method_7909()));

        // The tube left over from the first craft feeds this one, which is why slot M ends empty
        // afterwards.
        Play.put(game, ModItems.VELOCIRAPTOR_TISSUE.get(), 1, M + 1);
        Play.tick(game, 600);
        assertEquals(1, Play.take(game, M + 2, ModItems.VELOCIRAPTOR_DNA.get()));
        assertTrue(Play.slot(game, M).method_7960(), "the second test tube is used");

        // A tissue swapped in mid-craft starts the craft again and gives its own species' DNA.
        Play.put(game, ModItems.TEST_TUBE.get(), 1, M);
        Play.put(game, ModItems.VELOCIRAPTOR_TISSUE.get(), 1, M + 1);
        // The tissue is swapped out at 300 of 600 ticks. If progress had kept those 300 ticks, the
        // output would appear 300 ticks later; instead it stays empty for 599 ticks and fills on
        // the 600th.
        Play.tick(game, 300);
        assertEquals(1, Play.take(game, M + 1, ModItems.VELOCIRAPTOR_TISSUE.get()));
        Play.put(game, ModItems.TYRANNOSAURUS_REX_TISSUE.get(), 1, M + 1);
        Play.tick(game, 599);
        assertTrue(Play.slot(game, M + 2).method_7960(), "the craft started again");
        Play.tick(game, 1);
        assertEquals(1, Play.take(game, M + 2, ModItems.TYRANNOSAURUS_REX_DNA.get()));
    }

    @Test
    void theAnalyzerTurnsFrogMaterialIntoFrogDna() {
        Launcher.Game game = Play.start(gameDir);
        open(game, ModBlocks.DNA_ANALYZER.get(), new class_2338(2, 64, 0));
        Play.put(game, ModItems.TEST_TUBE.get(), 1, M);
        Play.put(game, ModItems.FROG_MATERIAL.get(), 1, M + 1);
        // 200 ticks are enough for the analyzer's craft, a third of the extractor's 600.
        Play.tick(game, 200);
        assertEquals(1, Play.take(game, M + 2, ModItems.FROG_DNA.get()));
        assertTrue(Play.slot(game, M).method_7960() && Play.slot(game, M + 1).method_7960());
    }

    @Test
    void theHybridizerNeedsFrogDnaAndMakesTheHybridOfTwoParents() {
        Launcher.Game game = Play.start(gameDir);
        // The parents go in slots 3 and 6, frog DNA goes in slot 8, and the output is slot 9. With
        // both parents present but no frog DNA, 300 ticks still leave the machine idle.
        DNAHybridizerMenu menu = (DNAHybridizerMenu) open(game, ModBlocks.DNA_HYBRIDIZER.get(), new class_2338(2, 64, 0));
        Play.put(game, ModItems.TYRANNOSAURUS_REX_DNA.get(), 1, M + 3);
        Play.put(game, ModItems.VELOCIRAPTOR_DNA.get(), 1, M + 6);
        Play.tick(game, 300);
        assertFalse(menu.isCrafting());
        assertTrue(Play.slot(game, M + 9).method_7960(), "nothing starts without frog DNA");

        Play.put(game, ModItems.FROG_DNA.get(), 1, M + 8);
        // Frog DNA starts the craft: it is running after 100 ticks and the hybrid is out after
        // 200, with both parents and the frog DNA used up.
        Play.tick(game, 100);
        assertTrue(menu.isCrafting());
        Play.tick(game, 100);
        assertEquals(1, Play.take(game, M + 9, ModItems.INDOMINUS_REX_DNA.get()));
        assertTrue(Play.slot(game, M + 3).method_7960() && Play.slot(game, M + 6).method_7960() && Play.slot(game, M + 8).method_7960());
    }

    @Test
    void theEmbryonicMachineFillsASyringeWithTheSpeciesEmbryo() {
        Launcher.Game game = Play.start(gameDir);
        open(game, ModBlocks.EMBRYONIC_MACHINE.get(), new class_2338(2, 64, 0));
        // The filled syringe's species follows the DNA in slot 1, so velociraptor DNA gives the
        // velociraptor syringe in slot 3.
        Play.put(game, ModItems.SYRINGE.get(), 1, M);
        Play.put(game, ModItems.VELOCIRAPTOR_DNA.get(), 1, M + 1);
        Play.put(game, ModItems.FROG_DNA.get(), 1, M + 2);
        Play.tick(game, 200);
        assertEquals(1, Play.take(game, M + 3, ModItems.VELOCIRAPTOR_SYRINGE.get()));
    }

    @Test
    void theCalcificationMachinePutsTheEmbryoIntoAnEgg() {
        Launcher.Game game = Play.start(gameDir);
        open(game, ModBlocks.EMBRYO_CALCIFICATION_MACHINE.get(), new class_2338(2, 64, 0));
        // The embryonic machine's output, the velociraptor syringe, feeds this machine; with the
        // vanilla item in slot 1 it gives the velociraptor egg in slot 2.
        Play.put(game, ModItems.VELOCIRAPTOR_SYRINGE.get(), 1, M);
        Play.put(game, class_1802.field_8803, 1, M + 1);
        Play.tick(game, 200);
        assertEquals(1, Play.take(game, M + 2, ModBlocks.VELOCIRAPTOR_EGG.get()));
    }

    @Test
    void theIncubatorIncubatesAnEggAndWaitsWhileItsOutputIsFull() {
        Launcher.Game game = Play.start(gameDir);
        IncubatorMenu menu = (IncubatorMenu) open(game, ModBlocks.INCUBATOR.get(), new class_2338(2, 64, 0));
        // A stack of 64 eggs goes into slot M by one shift-click, and each egg takes 200 ticks.
        Play.give(game.player(), ModBlocks.VELOCIRAPTOR_EGG.get(), 64);
        Play.shiftClick(game, Play.inventorySlot(game, ModBlocks.VELOCIRAPTOR_EGG.get().method_8389()));
        Play.tick(game, 200);
        assertTrue(Play.slot(game, M + 1).method_31574(ModBlocks.INCUBATED_VELOCIRAPTOR_EGG.get().method_8389()));
        // After the first egg at tick 200, 63 more crafts of 200 ticks each bring the output to 64
        // and empty the input.
        Play.tick(game, 63 * 200);
        assertEquals(64, Play.slot(game, M + 1).method_7947());
        assertTrue(Play.slot(game, M).method_7960());

        // The output holds 64, which this test treats as full, so 400 ticks, two crafts' worth,
        // pass without progress.
        Play.put(game, ModBlocks.VELOCIRAPTOR_EGG.get(), 1, M);
        Play.tick(game, 400);
        assertFalse(menu.isCrafting(), "no progress while the output is full");
        assertEquals(1, Play.slot(game, M).method_7947(), "the egg stays");
        assertEquals(64, Play.take(game, M + 1, ModBlocks.INCUBATED_VELOCIRAPTOR_EGG.get()));
        // Once the output is taken, the waiting egg finishes in the usual 200 ticks.
        Play.tick(game, 200);
        assertEquals(1, Play.slot(game, M + 1).method_7947());
    }

    @Test
    void slotsRefuseWhatTheyDoNotTakeAndGiveInputsBack() {
        Launcher.Game game = Play.start(gameDir);
        class_1703 menu = open(game, ModBlocks.DNA_EXTRACTOR.get(), new class_2338(2, 64, 0));
        // Frog material is the analyzer's input and this is the extractor, so put leaves the tube
        // and input slots empty and the 2 items on the cursor.
        Play.put(game, ModItems.FROG_MATERIAL.get(), 2, M);
        // Clicking the input slot with that stack on the cursor is refused as well.
        Play.click(game, M + 1, 0);
        assertTrue(Play.slot(game, M).method_7960() && Play.slot(game, M + 1).method_7960());
        assertEquals(2, menu.method_34255().method_7947(), "the refused stack stays on the cursor");
        // Clicking menu slot 0, one of the player's slots, sets the cursor stack down there so the
        // next steps start with an empty cursor.
        Play.click(game, 0, 0);

        Play.put(game, ModItems.MOSQUITO_IN_AMBER.get(), 1, M + 1);
        // The click picks the amber back up onto the cursor, and the next click tries to drop it
        // into the output.
        Play.click(game, M + 1, 0);
        assertTrue(Play.slot(game, M + 1).method_7960(), "a click takes an input back out");
        Play.click(game, M + 2, 0);
        assertTrue(Play.slot(game, M + 2).method_7960(), "nothing goes into an output");
        assertTrue(menu.method_34255().method_31574(ModItems.MOSQUITO_IN_AMBER.get()));

        // A second machine at another position is opened. Its shift-click skips slots 0 and 1,
        // which take the syringe and the species DNA in the embryonic machine.
        open(game, ModBlocks.EMBRYONIC_MACHINE.get(), new class_2338(-2, 64, 0));
        Play.give(game.player(), ModItems.FROG_DNA.get(), 1);
        Play.shiftClick(game, Play.inventorySlot(game, ModItems.FROG_DNA.get()));
        assertTrue(Play.slot(game, M).method_7960() && Play.slot(game, M + 1).method_7960(), "frog DNA only goes third");
        assertTrue(Play.slot(game, M + 2).method_31574(ModItems.FROG_DNA.get()));
    }

    @Test
    void theHybridizerTakesTheParentsInAnyOrderButNoExtraDna() {
        Launcher.Game game = Play.start(gameDir);
        open(game, ModBlocks.DNA_HYBRIDIZER.get(), new class_2338(2, 64, 0));
        // Spinosaurus, T. rex and velociraptor DNA sit in slots 0, 7 and 4, none of them the 3 and
        // 6 used earlier, with frog DNA in 8.
        Play.put(game, ModItems.SPINOSAURUS_DNA.get(), 1, M);
        Play.put(game, ModItems.TYRANNOSAURUS_REX_DNA.get(), 1, M + 7);
        Play.put(game, ModItems.VELOCIRAPTOR_DNA.get(), 1, M + 4);
        Play.put(game, ModItems.FROG_DNA.get(), 1, M + 8);
        Play.tick(game, 200);
        assertTrue(Play.slot(game, M + 9).method_7960(), "three DNA match no recipe");
        // Shift-clicking M + 4 takes the velociraptor DNA out. That leaves spinosaurus and T. rex
        // in slots 0 and 7, which make distortus rex DNA within 200 ticks.
        Play.shiftClick(game, M + 4);
        Play.tick(game, 200);
        assertEquals(1, Play.take(game, M + 9, ModItems.DISTORTUS_REX_DNA.get()));
    }

    @Test
    void anOutputOfAnotherItemHoldsTheNextCraft() {
        Launcher.Game game = Play.start(gameDir);
        IncubatorMenu menu = (IncubatorMenu) open(game, ModBlocks.INCUBATOR.get(), new class_2338(2, 64, 0));
        // A velociraptor egg is incubated in 200 ticks, and then a T. rex egg goes in while that
        // incubated egg still sits in the output.
        Play.put(game, ModBlocks.VELOCIRAPTOR_EGG.get(), 1, M);
        Play.tick(game, 200);
        Play.put(game, ModBlocks.TYRANNOSAURUS_REX_EGG.get(), 1, M);
        Play.tick(game, 300);
        // Nothing runs for 300 ticks because the output holds a different item, even though its
        // stack of 1 has room.
        assertFalse(menu.isCrafting());
        assertEquals(1, Play.slot(game, M + 1).method_7947());
        assertEquals(1, Play.take(game, M + 1, ModBlocks.INCUBATED_VELOCIRAPTOR_EGG.get()));
        // With the output emptied, the T. rex egg finishes after 200 ticks.
        Play.tick(game, 200);
        assertTrue(Play.slot(game, M + 1).method_31574(ModBlocks.INCUBATED_TYRANNOSAURUS_REX_EGG.get().method_8389()));
    }
}
