/*
 * Starts the game in a temporary directory through Play and checks the mod's content from the
 * outside. The first test looks up five creative tabs by id, has each collect its entries, and
 * compares each tab's title, icon, entry count, first entry and last entry. The second test places
 * blocks and breaks them as the player, counting the dropped stacks with the drops helper. It does
 * this first in the starting game mode, then after switching to class_1934.field_9220, where
 * nothing may drop.
 */
package net.welraria.jurassicrevived;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.item.ModItems;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.fabric.Launcher;

/** The creative tabs and the blocks a player places and breaks, from the mod's start. */
class ContentTest {
    @TempDir
    static Path gameDir;

    @Test
    void theFiveTabsListTheirEntriesInTheFilesOrder() {
        Play.start(gameDir);
        // Each row holds the tab's id path, its icon, its entry count, its first entry and its
        // last entry. Blocks and items are compared through method_8389, so both can stand in one
        // row.
        Object[][] tabs = {
                {"item_tab", ModItems.MOSQUITO_IN_AMBER.get(), 16, ModItems.FROG_MATERIAL.get(), ModItems.BANANA_NUT_COOKIE.get()},
                {"block_tab", ModBlocks.GYPSUM_STONE_BRICKS.get(), 53, ModBlocks.CAT_PLUSHIE.get(), ModBlocks.DEEPSLATE_ICE_SHARD_ORE.get()},
                {"plant_tab", ModBlocks.ROYAL_FERN.get(), 4, ModBlocks.ROYAL_FERN.get(), ModBlocks.ONYCHIOPSIS.get()},
                {"dna_tab", ModItems.TYRANNOSAURUS_REX_DNA.get(), 465, ModItems.ACHILLOBATOR_SKULL_FOSSIL.get(), ModBlocks.ZHENYUANOPTERUS_EGG.get()},
                {"dino_tab", ModItems.TYRANNOSAURUS_REX_SPAWN_EGG.get(), 78, ModItems.ACHILLOBATOR_SPAWN_EGG.get(), ModItems.ZHENYUANOPTERUS_SPAWN_EGG.get()},
        };
        for (Object[] t : tabs) {
            class_1761 tab = class_7923.field_44687.method_10223(class_2960.method_60655(Constants.MOD_ID, (String) t[0]));
            // Opening the creative inventory has each tab collect its entries.
            tab.method_47306(new class_1761.class_8128());
            // The entries are copied once, so the size and both ends are read from one fixed list.
            List<class_1799> stacks = List.copyOf(tab.method_47313());
            // The title must read as the raw key, for example itemGroup.jurassicrevived.item_tab
            // for the first row.
            assertEquals("itemGroup.jurassicrevived." + t[0], tab.method_7737().getString());
            assertEquals(((class_1935) t[1]).method_8389(), tab.method_7747().method_7909());
            // The tab id is the failure message, so a wrong count names its tab.
            assertEquals(t[2], stacks.size(), (String) t[0]);
            assertEquals(((class_1935) t[3]).method_8389(), stacks.get(0).method_7909());
            assertEquals(((class_1935) t[4]).method_8389(), stacks.get(stacks.size() - 1).method_7909());
        }
        // The fresh spinosaurus skull and the parasaurolophus egg stand at their alphabetical places in the DNA tab.
        List<class_1792> items = class_7923.field_44687.method_10223(class_2960.method_60655(Constants.MOD_ID, "dna_tab"))
                .method_47313().stream().map(class_1799::method_7909).toList();
        // Each check needs the second item directly after the first. Because indexOf gives -1 for
        // an absent item, a missing first item would demand the second at index 0.
        assertEquals(items.indexOf(ModItems.FRESH_SHANTUNGOSAURUS_SKULL.get()) + 1, items.indexOf(ModItems.FRESH_SPINOSAURUS_SKULL.get()));
        assertEquals(items.indexOf(ModBlocks.PACHYCEPHALOSAURUS_EGG.get().method_8389()) + 1, items.indexOf(ModBlocks.PARASAUROLOPHUS_EGG.get().method_8389()));
    }

    @Test
    void blocksBrokenInSurvivalDropTheirLootAndInCreativeNothing() {
        Launcher.Game game = Play.start(gameDir);
        class_1937 world = game.world();
        class_2338 bricks = new class_2338(2, 64, 0), ore = new class_2338(3, 64, 0), pot = new class_2338(4, 64, 0);
        Play.place(game, ModBlocks.GYPSUM_STONE_BRICKS.get(), bricks);
        Play.place(game, ModBlocks.AMBER_ORE.get(), ore);
        // This pot is filled in the next steps, so breaking it later checks a potted plant's two
        // drops.
        Play.place(game, class_1802.field_8469, pot);
        Play.hold(game.player(), ModBlocks.ROYAL_FERN.get(), 1);
        Play.use(game, pot);
        assertTrue(world.method_8320(pot).method_27852(ModBlocks.POTTED_ROYAL_FERN.get()));
        // The player held a single fern, so the hand must be empty after the use.
        assertTrue(game.player().method_6047().method_7960(), "the fern went into the pot");

        // Drops are compared by registry id with summed counts, so any extra or missing stack
        // fails. The ore must give mosquito_in_amber rather than itself.
        assertEquals(Map.of("jurassicrevived:gypsum_stone_bricks", 1), drops(game, bricks));
        assertEquals(Map.of("jurassicrevived:mosquito_in_amber", 1), drops(game, ore));
        assertEquals(Map.of("minecraft:flower_pot", 1, "jurassicrevived:royal_fern", 1), drops(game, pot));

        // After the mode switch the same spot is filled again. Breaking it must drop nothing yet
        // still leave the spot cleared, which method_26215 checks.
        game.player().method_7336(class_1934.field_9220);
        Play.place(game, ModBlocks.GYPSUM_STONE_BRICKS.get(), bricks);
        assertEquals(Map.of(), drops(game, bricks));
        assertTrue(world.method_8320(bricks).method_26215());
    }

    /** Breaks the block as the player and counts the stacks it dropped, by item id. */
    private static Map<String, Integer> drops(Launcher.Game game, class_2338 pos) {
        // Only stacks added after this size are counted, so drops from earlier breaks in the same
        // test are left out.
        int before = game.world().droppedStacks().size();
        assertTrue(Play.breakBlock(game, pos));
        Map<String, Integer> out = new TreeMap<>();
        for (var drop : game.world().droppedStacks().subList(before, game.world().droppedStacks().size())) {
            class_1792 item = drop.stack().method_7909();
            // merge adds the counts of stacks that share an id. Map equality ignores order, so the
            // TreeMap only sorts ids for readable failures.
            out.merge(String.valueOf(class_7923.field_41178.method_10221(item)), drop.stack().method_7947(), Integer::sum);
        }
        return out;
    }
}
