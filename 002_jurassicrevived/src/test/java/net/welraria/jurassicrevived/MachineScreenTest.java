package net.welraria.jurassicrevived;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.block.entity.custom.FossilGrinderBlockEntity;
import net.welraria.jurassicrevived.screen.custom.CrateScreen;
import net.welraria.jurassicrevived.screen.custom.DNAAnalyzerScreen;
import net.welraria.jurassicrevived.screen.custom.DNAExtractorScreen;
import net.welraria.jurassicrevived.screen.custom.DNAHybridizerScreen;
import net.welraria.jurassicrevived.screen.custom.EmbryoCalcificationMachineScreen;
import net.welraria.jurassicrevived.screen.custom.EmbryonicMachineScreen;
import net.welraria.jurassicrevived.screen.custom.FossilCleanerScreen;
import net.welraria.jurassicrevived.screen.custom.FossilGrinderScreen;
import net.welraria.jurassicrevived.screen.custom.GeneratorScreen;
import net.welraria.jurassicrevived.screen.custom.IncubatorScreen;
import net.welraria.jurassicrevived.screen.custom.PowerCellScreen;
import net.welraria.jurassicrevived.screen.custom.TankScreen;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.fabric.Launcher;

/**
 * The machines' screens on the client, from the client start with requirePower on: each machine a player uses opens
 * its screen, which draws what the server sent (menu data, block entity data, the tank's fluid packet).
 */
class MachineScreenTest {
    @TempDir
    static Path gameDir;

    /** The GUI corner of a 176 x 166 screen in the scaled window. */
    private static final int X = (class_310.SCALED_WIDTH - 176) / 2, Y = (class_310.SCALED_HEIGHT - 166) / 2;
    private static final int FIRST_HOTBAR_SLOT = 27;

    @BeforeAll
    static void requirePower() throws IOException {
        Play.config(gameDir, "{\"requirePower\": true}");
    }

    /** Places the block, lets the client get it, and uses it. */
    private static class_437 open(Launcher.Game game, class_2248 block, class_2338 pos) {
        Play.place(game, block, pos);
        Play.tick(game, 1);
        Play.use(game, pos);
        return class_310.method_1551().field_1755;
    }

    private static List<class_332.DrawCall> textures(class_332 g, String path) {
        return g.getRecordedCalls("drawTexture").stream().filter(c -> c.args().get(0).toString().endsWith(path)).toList();
    }

    private static List<String> tooltip(class_332 g) {
        List<class_332.DrawCall> calls = g.getRecordedCalls("drawTooltip");
        if (calls.isEmpty()) return List.of();
        assertEquals(1, calls.size());
        return ((List<?>) calls.get(0).args().get(0)).stream().map(t -> ((class_2561) t).getString()).toList();
    }

    @Test
    void everyMachineOpensItsScreenOnTheClient() {
        Launcher.Game game = Launcher.launch(true, gameDir);
        Map<Supplier<class_2248>, Class<?>> screens = Map.ofEntries(
                Map.entry(ModBlocks.GENERATOR, GeneratorScreen.class), Map.entry(ModBlocks.DNA_EXTRACTOR, DNAExtractorScreen.class),
                Map.entry(ModBlocks.DNA_ANALYZER, DNAAnalyzerScreen.class), Map.entry(ModBlocks.FOSSIL_GRINDER, FossilGrinderScreen.class),
                Map.entry(ModBlocks.FOSSIL_CLEANER, FossilCleanerScreen.class), Map.entry(ModBlocks.DNA_HYBRIDIZER, DNAHybridizerScreen.class),
                Map.entry(ModBlocks.EMBRYONIC_MACHINE, EmbryonicMachineScreen.class),
                Map.entry(ModBlocks.EMBRYO_CALCIFICATION_MACHINE, EmbryoCalcificationMachineScreen.class),
                Map.entry(ModBlocks.INCUBATOR, IncubatorScreen.class), Map.entry(ModBlocks.TANK, TankScreen.class),
                Map.entry(ModBlocks.POWER_CELL, PowerCellScreen.class), Map.entry(ModBlocks.WOOD_CRATE, CrateScreen.class),
                Map.entry(ModBlocks.IRON_CRATE, CrateScreen.class));
        int x = -6;
        for (Map.Entry<Supplier<class_2248>, Class<?>> e : screens.entrySet()) {
            class_437 screen = open(game, e.getKey().get(), new class_2338(x++, 64, 3));
            assertInstanceOf(e.getValue(), screen, e.getKey().get().toString());
            assertTrue(Launcher.drawScreen(X, Y).getRecordedCalls("drawTexture").size() > 0, "the background is drawn");
            game.player().method_7346();
        }
    }

    /** The generator's flame shrinks with the burn time the menu syncs, and is gone before and after burning. */
    @Test
    void theGeneratorScreenDrawsTheFlameFromTheSyncedBurnTime() {
        Launcher.Game game = Launcher.launch(true, gameDir);
        open(game, ModBlocks.GENERATOR.get(), new class_2338(2, 64, 0));
        assertTrue(textures(Launcher.drawScreen(0, 0), "flame.png").isEmpty());

        Play.give(game.player(), class_1802.field_8713, 1);
        Play.shiftClick(game, FIRST_HOTBAR_SLOT);
        // One coal burns 1600 ticks; the flame is 14 px high at full burn time. The coal is lit on the first tick and
        // the client's menu has the burn time the server sent on the last one: 1200 left after 401 ticks.
        Play.tick(game, 401);
        List<class_332.DrawCall> flame = textures(Launcher.drawScreen(0, 0), "flame.png");
        assertEquals(1, flame.size());
        assertEquals(1200 * 14 / 1600, flame.get(0).intArg(6));
        assertEquals(Y + 36 + 14 - 10, flame.get(0).intArg(2), "drawn from the bottom of the flame");
        Play.tick(game, 800);
        assertEquals(400 * 14 / 1600, textures(Launcher.drawScreen(0, 0), "flame.png").get(0).intArg(6));
        Play.tick(game, 401);
        assertTrue(textures(Launcher.drawScreen(0, 0), "flame.png").isEmpty(), "burnt out");
    }

    /** A machine's energy bar fills in proportion to what its block entity holds on the client, with a tooltip. */
    @Test
    void theEnergyBarShowsTheMachinesEnergyWhenPowerIsRequired() {
        Launcher.Game game = Launcher.launch(true, gameDir);
        class_2338 generator = new class_2338(2, 64, 2);
        class_2338 grinder = new class_2338(3, 64, 2);
        open(game, ModBlocks.GENERATOR.get(), generator);
        Play.give(game.player(), class_1802.field_8713, 1);
        Play.shiftClick(game, FIRST_HOTBAR_SLOT);
        game.player().method_7346();
        Play.place(game, ModBlocks.FOSSIL_GRINDER.get(), grinder);
        Play.tick(game, 300);
        Play.breakBlock(game, generator);
        Play.tick(game, 2);
        Play.use(game, grinder);

        int stored = ((FossilGrinderBlockEntity) game.world().method_8321(grinder)).getEnergyStorage(null).getEnergyStored();
        assertTrue(stored > 10000, "the grinder pulled the generator's energy: " + stored);
        class_332 g = Launcher.drawScreen(X + 164, Y + 40);
        assertEquals(1, textures(g, "power_bar.png").size());
        List<Object> fill = g.getRecordedCalls("fillGradient").stream().filter(c -> c.intArg(0) == X + 160).findFirst().orElseThrow().args();
        assertEquals(List.of(X + 160, Y + 11 + 64 - 64 * stored / 64000, X + 168, Y + 75), fill.subList(0, 4));
        assertEquals(List.of(stored + "/64000 FE"), tooltip(g));
        assertEquals(List.of(), tooltip(Launcher.drawScreen(X + 150, Y + 40)), "no tooltip beside the bar");
    }

    /** The fossil cleaner's tank shows the water its block entity holds on the client, tinted, with its tooltip. */
    @Test
    void theFossilCleanerScreenDrawsItsWaterTank() {
        Launcher.Game game = Launcher.launch(true, gameDir);
        open(game, ModBlocks.FOSSIL_CLEANER.get(), new class_2338(2, 64, 4));
        assertEquals(List.of("Empty", "0 / 16000 mB"), tooltip(Launcher.drawScreen(X + 10, Y + 20)));

        Play.give(game.player(), class_1802.field_8705, 1);
        Play.shiftClick(game, FIRST_HOTBAR_SLOT);
        Play.tick(game, 2);
        class_332 g = Launcher.drawScreen(X + 10, Y + 20);
        List<class_332.DrawCall> water = textures(g, "minecraft:textures/block/water_still.png");
        assertEquals(1, water.size());
        int filled = 1000 * 50 / 16000;
        assertEquals(List.of(X + 7, Y + 8 + 50 - filled), water.get(0).args().subList(1, 3));
        assertEquals(filled, water.get(0).intArg(6));
        assertEquals(List.of("block.minecraft.water", "1000 / 16000 mB"), tooltip(g));
        assertEquals(List.of(), tooltip(Launcher.drawScreen(X + 30, Y + 20)), "no tooltip beside the tank");
    }

    /** The tank screen shows the fluid of the server's sync packets: on opening and after each bucket. */
    @Test
    void theTankScreenShowsTheFluidTheServerSends() {
        Launcher.Game game = Launcher.launch(true, gameDir);
        open(game, ModBlocks.TANK.get(), new class_2338(2, 64, 6));
        assertEquals(List.of("Empty", "0 / 64000 mB"), tooltip(Launcher.drawScreen(X + 85, Y + 30)));
        Play.give(game.player(), class_1802.field_8705, 1);
        Play.give(game.player(), class_1802.field_8705, 1);

        Play.shiftClick(game, FIRST_HOTBAR_SLOT);
        Play.tick(game, 2);
        assertEquals(List.of("block.minecraft.water", "1000 / 64000 mB"), tooltip(Launcher.drawScreen(X + 85, Y + 30)));
        Play.shiftClick(game, FIRST_HOTBAR_SLOT + 1);
        Play.tick(game, 2);
        class_332 g = Launcher.drawScreen(X + 85, Y + 30);
        assertEquals(List.of("block.minecraft.water", "2000 / 64000 mB"), tooltip(g));
        assertEquals(2000 * 50 / 64000, textures(g, "water_still.png").get(0).intArg(6));
    }

    /** The iron crate's screen is taller than the wood one's by its extra rows; a stored stack is drawn and named. */
    @Test
    void theCrateScreensGrowWithTheCrateAndShowItsStacks() {
        Launcher.Game game = Launcher.launch(true, gameDir);
        int[] heights = new int[2];
        int i = 0;
        for (class_2248 crate : List.of(ModBlocks.WOOD_CRATE.get(), ModBlocks.IRON_CRATE.get())) {
            open(game, crate, new class_2338(2 + i, 64, 8));
            Play.give(game.player(), class_1802.field_8713, 5);
            // The hotbar comes last in the crate's menu.
            Play.shiftClick(game, Play.menu(game).field_7761.size() - 9);
            Play.tick(game, 1);
            // The crate's first slot is at (8, 18) from the GUI corner, which is centred on the screen's height.
            class_332 g = Launcher.drawScreen(0, 0);
            int top = textures(g, "generic_54.png").get(0).intArg(2);
            heights[i] = class_310.SCALED_HEIGHT - 2 * top;
            int slotX = X + 8, slotY = top + 18;
            assertTrue(g.getRecordedCalls("drawItem").stream().anyMatch(c -> c.intArg(1) == slotX && c.intArg(2) == slotY),
                    "the coal in the crate's first slot");
            assertEquals(1, Launcher.drawScreen(slotX + 4, slotY + 4).getRecordedCalls("drawItemTooltip").size());
            assertEquals(0, Launcher.drawScreen(slotX - 6, slotY + 4).getRecordedCalls("drawItemTooltip").size());
            game.player().method_7346();
            i++;
        }
        assertTrue(heights[1] > heights[0], "iron " + heights[1] + " vs wood " + heights[0]);
    }
}
