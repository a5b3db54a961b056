/*
 * Each test places blocks at fixed spots, acts as the player through Play's helpers and the
 * player's own setters, and then reads entities, block states and shapes from the world. The bench
 * test follows one seat from a use, through riding and dismounting, to its own removal and the
 * breaking of its bench; seats supplies the live seat list each step checks. The facing test
 * places every block in every direction along a row and checks rotation and mirroring. outline and
 * assertBounds then compare the bench's shape bound by bound.
 */
package net.welraria.jurassicrevived;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1934;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2383;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.custom.SeatEntity;
import net.welraria.jurassicrevived.item.ModItems;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.fabric.Launcher;

/** The bench, the trash can and the blocks that face their placer, used by a player from the mod's start. */
class FurnitureTest {
    /**
     * Static, so one directory is shared by every test in the class.
     */
    @TempDir
    static Path gameDir;

    private static List<SeatEntity> seats(Launcher.Game game) {
        // Narrows the world's entities to seats, leaving out any that fail the second check, so
        // the bench test can count seats and read the first one.
        return game.world().standinEntities().stream().filter(e -> e instanceof SeatEntity && !e.method_31481())
                .map(e -> (SeatEntity) e).toList();
    }

    @Test
    void aPlayerSitsOnTheBenchUntilGettingOffAndTheSeatsGoWithTheBench() {
        Launcher.Game game = Play.start(gameDir);
        class_2338 bench = new class_2338(2, 64, 0);
        Play.place(game, ModBlocks.BENCH.get(), bench);

        // Two different result constants are expected: one for the sneaking use, which makes no
        // seat, and another for the sitting use below.
        game.player().method_5660(true);
        assertEquals(class_1269.field_5811, Play.use(game, bench), "a sneaking player does not sit");
        game.player().method_5660(false);
        assertTrue(seats(game).isEmpty());

        assertEquals(class_1269.field_21466, Play.use(game, bench));
        // Three ticks after the use, the seat exists and carries the player, whose y is 0.6 below
        // the seat's.
        Play.tick(game, 3);
        SeatEntity seat = seats(game).get(0);
        assertTrue(seat.method_5685().contains(game.player()));
        assertEquals(seat.method_23318() - 0.6, game.player().method_23318(), 1e-9);

        // A second use while already seated makes no new seat.
        Play.use(game, bench);
        Play.tick(game, 3);
        assertEquals(1, seats(game).size(), "no second seat");

        // Sneaking for one tick and then releasing takes the player off. They stand no lower than
        // the seat, 12 ticks later they rest on the floor at y 64, and the unused seat is gone.
        game.player().method_5660(true);
        Play.tick(game, 1);
        game.player().method_5660(false);
        assertFalse(game.player().method_5765());
        assertTrue(game.player().method_23318() >= seat.method_23318(), "got off at the seat, not inside the floor");
        Play.tick(game, 12);
        assertEquals(64.0, game.player().method_23318(), "stands on the floor");
        assertTrue(seats(game).isEmpty(), "an empty seat removes itself");

        // With a second bench one block over, breaking that bench leaves the player seated on the
        // first; only breaking the bench under the seat removes the seat and unseats the player.
        class_2338 beside = new class_2338(3, 64, 0);
        Play.place(game, ModBlocks.BENCH.get(), beside);
        Play.use(game, bench);
        Play.tick(game, 3);
        assertTrue(game.player().method_5765());
        Play.breakBlock(game, beside);
        assertTrue(game.player().method_5765(), "breaking the bench beside it keeps this seat");
        Play.breakBlock(game, bench);
        assertTrue(seats(game).isEmpty());
        assertFalse(game.player().method_5765());
    }

    @Test
    void theTrashCanEmptiesOnlyASurvivalPlayersMainHand() {
        Launcher.Game game = Play.start(gameDir);
        class_2338 trash = new class_2338(0, 64, 2);
        Play.place(game, ModBlocks.TRASH_CAN.get(), trash);

        // One use throws away all five test tubes in the main hand.
        Play.hold(game.player(), ModItems.TEST_TUBE.get(), 5);
        Play.use(game, trash);
        assertTrue(game.player().method_6047().method_7960());

        // The main hand is now empty and the 2 syringes sit in the other hand, and a use takes
        // nothing from that hand.
        game.player().method_6122(class_1268.field_5810, new net.minecraft.class_1799(ModItems.SYRINGE.get(), 2));
        Play.use(game, trash);
        assertEquals(2, game.player().method_6079().method_7947(), "an empty hand throws nothing away");

        // After the game mode change, the same use with 5 tubes leaves the stack whole.
        game.player().method_7336(class_1934.field_9220);
        Play.hold(game.player(), ModItems.TEST_TUBE.get(), 5);
        Play.use(game, trash);
        assertEquals(5, game.player().method_6047().method_7947(), "a creative player keeps the stack");
    }

    @Test
    void blocksFaceThePlacerAndTurnWithRotationAndMirroring() {
        Launcher.Game game = Play.start(gameDir);
        // x starts at -10 and rises once per placement: 5 blocks × 4 facings = 20 spots, x = -10
        // to 9.
        int x = -10;
        for (class_2248 block : List.of(ModBlocks.CAT_PLUSHIE.get(), ModBlocks.LIGHT_POST.get(), ModBlocks.FENCE_LIGHT.get(),
                ModBlocks.BENCH.get(), ModBlocks.TRASH_CAN.get())) {
            for (class_2350 facing : List.of(class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039)) {
                class_2338 pos = new class_2338(x++, 64, 3);
                // Each block ends up facing the opposite of the player's facing. The first
                // rotation maps that to its method_10170 neighbour.
                Play.face(game.player(), facing);
                Play.place(game, block, pos);
                class_2680 state = game.world().method_8320(pos);
                assertTrue(state.method_27852(block));
                assertEquals(facing.method_10153(), state.method_11654(class_2383.field_11177), block + " placed facing " + facing);
                assertEquals(facing.method_10153().method_10170(),
                        state.method_26186(class_2470.field_11463).method_11654(class_2383.field_11177));
                // A quarter turn back: the turn clockwise from the placer's own facing.
                assertEquals(facing.method_10170(),
                        state.method_26186(class_2470.field_11465).method_11654(class_2383.field_11177));
            }
        }
        // For a bench facing the first side, one mirror flips it to the opposite side and the
        // other leaves it as it was.
        class_2680 north = ModBlocks.BENCH.get().method_9564().method_11657(class_2383.field_11177, class_2350.field_11043);
        assertEquals(class_2350.field_11035, north.method_26185(class_2415.field_11300).method_11654(class_2383.field_11177));
        assertEquals(class_2350.field_11043, north.method_26185(class_2415.field_11301).method_11654(class_2383.field_11177));

        // The bench's outline reaches 3 pixels past its back, turned with its facing.
        double px = 3 / 16.0;
        // Each quarter turn moves the 3-pixel overhang to the next edge: max z, then min x, min z
        // and max x, as 1 + 3/16 = 1.1875 or -3/16 = -0.1875.
        assertBounds(new double[] {0, 0, 1, 1 + px}, outline(game, north));
        assertBounds(new double[] {-px, 0, 1, 1}, outline(game, north.method_26186(class_2470.field_11463)));
        assertBounds(new double[] {0, -px, 1, 1}, outline(game, north.method_26186(class_2470.field_11464)));
        assertBounds(new double[] {0, 0, 1 + px, 1}, outline(game, north.method_26186(class_2470.field_11465)));
    }

    /** minX, minZ, maxX, maxZ of the state's outline. */
    private static double[] outline(Launcher.Game game, class_2680 state) {
        // The bounds start at the extremes so the first box sets every one; a shape with no boxes
        // would return them unchanged.
        double[] b = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        // The outline is taken at a fixed block position and split into its boxes, and each box
        // can only widen the x and z bounds; y is not kept.
        for (class_238 box : state.method_26172(game.world(), class_2338.field_10980, class_3726.method_16195(game.player())).method_1090()) {
            b[0] = Math.min(b[0], box.field_1323);
            b[1] = Math.min(b[1], box.field_1321);
            b[2] = Math.max(b[2], box.field_1320);
            b[3] = Math.max(b[3], box.field_1324);
        }
        return b;
    }

    private static void assertBounds(double[] expected, double[] actual) {
        // Checks all four bounds to within 1e-9 and names the index that differs.
        for (int i = 0; i < 4; i++) assertEquals(expected[i], actual[i], 1e-9, "bound " + i);
    }
}
