package net.welraria.jurassicrevived;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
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

    @TempDir
    static Path gameDir;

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

    /** Shift-clicks the menu slot and answers how many of the item the player then has. */
    private static int take(Launcher.Game game, int slot, class_1792 item) {
        Play.shiftClick(game, slot);
        int n = 0;
        for (class_1799 s : game.player().method_31548().field_7547) if (s.method_31574(item)) n += s.method_7947();
        return n;
    }

    @Test
    void theCleanerWaitsForWaterThenCleansAFossilIntoASkullFossil() {
        Launcher.Game game = Play.start(gameDir);
        class_2338 pos = new class_2338(2, 64, 0);
        Play.place(game, ModBlocks.FOSSIL_CLEANER.get(), pos);
        Play.use(game, pos);
        FossilCleanerMenu menu = (FossilCleanerMenu) Play.menu(game);
        put(game, ModBlocks.STONE_FOSSIL.get(), 1, M + 1);
        Play.tick(game, 300);
        assertFalse(menu.isCrafting(), "no progress with an empty tank");
        assertEquals(1, slot(game, M + 1).method_7947());

        Play.hold(game.player(), class_1802.field_8705, 1);
        Play.use(game, pos);
        assertTrue(game.player().method_6047().method_31574(class_1802.field_8550), "the bucket is emptied");
        assertEquals(1000, menu.blockEntity.getFluid().getAmount());
        assertTrue(menu.blockEntity.getFluid().getFluid().method_15780(class_3612.field_15910));

        Play.tick(game, 199);
        assertTrue(menu.isCrafting());
        Play.tick(game, 1);
        class_1799 fossil = slot(game, M + 2);
        // The stone fossil recipe weighs no skull fossil, so each of the tag's 75 weighs 1.
        assertTrue(fossil.method_31573(ModTags.Items.FOSSILS), fossil + " is a skull fossil");
        assertEquals(750, menu.blockEntity.getFluid().getAmount(), "a clean uses 250 water");
        assertTrue(slot(game, M + 1).method_7960());
        assertEquals(1, take(game, M + 2, fossil.method_7909()));
    }

    @Test
    void theGrinderGrindsASkullFossilIntoTheSpeciesTissue() {
        Launcher.Game game = Play.start(gameDir);
        class_2338 pos = new class_2338(2, 64, 0);
        Play.place(game, ModBlocks.FOSSIL_GRINDER.get(), pos);
        Play.use(game, pos);
        put(game, ModItems.VELOCIRAPTOR_SKULL_FOSSIL.get(), 2, M);
        Play.tick(game, 400);
        assertEquals(2, take(game, M + 1, ModItems.VELOCIRAPTOR_TISSUE.get()));
        assertTrue(slot(game, M).method_7960());
    }
}
