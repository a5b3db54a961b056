/*
 * Both tests place a machine, open it by using it, and drive it through menu slots counted from M,
 * checking outputs on the tick they are due. The cleaner also has a fluid tank, read through its
 * menu's blockEntity. The tank is filled by using a bucket on the block, each clean draws from it,
 * and the craft makes no progress while it is empty. The grinder test repeats the mid-craft swap
 * that shows progress restarting.
 */
package net.welraria.jurassicrevived;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_3612;
import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.item.ModItems;
import net.welraria.jurassicrevived.screen.custom.FossilCleanerMenu;
import net.welraria.jurassicrevived.util.ModTags;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.fabric.Launcher;

/** The fossil cleaner and grinder, placed, filled and fed through their menus by a player from the mod's start. */
class FossilMachinesTest {
    /** The machine's slot 0 in its menu, after the player's 36 slots. */
    private static final int M = 36;

    /**
     * Static, so one directory is shared by both tests.
     */
    @TempDir
    static Path gameDir;

    @Test
    void theCleanerWaitsForWaterThenCleansAFossilIntoASkullFossil() {
        Launcher.Game game = Play.start(gameDir);
        class_2338 pos = new class_2338(2, 64, 0);
        Play.place(game, ModBlocks.FOSSIL_CLEANER.get(), pos);
        Play.use(game, pos);
        FossilCleanerMenu menu = (FossilCleanerMenu) Play.menu(game);
        // The fossil goes in slot 1 and slot 2 is the output; with the tank empty, 300 ticks leave
        // the input untouched.
        Play.put(game, ModBlocks.STONE_FOSSIL.get(), 1, M + 1);
        Play.tick(game, 300);
        assertFalse(menu.isCrafting(), "no progress with an empty tank");
        assertEquals(1, Play.slot(game, M + 1).method_7947());

        // Using the block while holding the vanilla bucket item moves 1000 of its fluid into the
        // tank and leaves the other vanilla item in the hand.
        Play.hold(game.player(), class_1802.field_8705, 1);
        Play.use(game, pos);
        assertTrue(game.player().method_6047().method_31574(class_1802.field_8550), "the bucket is emptied");
        assertEquals(1000, menu.blockEntity.getFluid().getAmount());
        assertTrue(menu.blockEntity.getFluid().getFluid().method_15780(class_3612.field_15910));

        // Still running at tick 199 and done at 200, so a clean takes 200 ticks once water is in.
        Play.tick(game, 199);
        assertTrue(menu.isCrafting());
        Play.tick(game, 1);
        class_1799 fossil = Play.slot(game, M + 2);
        // The stone fossil recipe weighs no skull fossil, so each of the tag's 75 weighs 1.
        assertTrue(fossil.method_31573(ModTags.Items.FOSSILS), fossil + " is a skull fossil");
        // 1000 - 250 = 750, so a full tank serves four cleans.
        assertEquals(750, menu.blockEntity.getFluid().getAmount(), "a clean uses 250 water");
        assertTrue(Play.slot(game, M + 1).method_7960());
        assertEquals(1, Play.take(game, M + 2, fossil.method_7909()));
    }

    @Test
    void theGrinderGrindsASkullFossilIntoTheSpeciesTissue() {
        Launcher.Game game = Play.start(gameDir);
        class_2338 pos = new class_2338(2, 64, 0);
        Play.place(game, ModBlocks.FOSSIL_GRINDER.get(), pos);
        Play.use(game, pos);
        // Two skulls in 400 ticks give 2 tissue, 200 ticks a craft.
        Play.put(game, ModItems.VELOCIRAPTOR_SKULL_FOSSIL.get(), 2, M);
        Play.tick(game, 400);
        assertEquals(2, Play.take(game, M + 1, ModItems.VELOCIRAPTOR_TISSUE.get()));
        assertTrue(Play.slot(game, M).method_7960());

        // A skull swapped in mid-craft starts the craft again and gives its own species' tissue.
        Play.put(game, ModItems.VELOCIRAPTOR_SKULL_FOSSIL.get(), 1, M);
        // The skull is swapped after 100 of 200 ticks, and the new skull still needs the full 199
        // + 1 ticks rather than the 100 that were left.
        Play.tick(game, 100);
        assertEquals(1, Play.take(game, M, ModItems.VELOCIRAPTOR_SKULL_FOSSIL.get()));
        Play.put(game, ModItems.TYRANNOSAURUS_REX_SKULL_FOSSIL.get(), 1, M);
        Play.tick(game, 199);
        assertTrue(Play.slot(game, M + 1).method_7960(), "the craft started again");
        Play.tick(game, 1);
        assertEquals(1, Play.take(game, M + 1, ModItems.TYRANNOSAURUS_REX_TISSUE.get()));
    }
}
