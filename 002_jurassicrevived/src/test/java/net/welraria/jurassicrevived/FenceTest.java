/*
 * Each test places fence blocks in a row along one axis. It then checks either each block's joined
 * sides, read through FencePoleBlock.propertyFor, or the player's position and speed while moving
 * against the row. The server tests drive the player with held movement input through walk and
 * compare coordinates against the block's geometry. The client test launches with true instead of
 * Play.start and drives the client player through its key bindings. Expected coordinates are the
 * block face's pixel depth minus 0.3, the player's half width.
 */
package net.welraria.jurassicrevived;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.block.custom.FencePoleBlock;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.fabric.Launcher;

/** Security fences placed and broken by a player, and a player climbing them (the server's and the client's part), from the mod's start. */
class FenceTest {
    /**
     * Static, so one directory is shared by every test in the class.
     */
    @TempDir
    static Path gameDir;

    /** The four sides of the fence block at pos that are joined, as "NESW" with '-' for an open side. */
    private static String sides(Launcher.Game game, class_2338 pos) {
        // For each side in turn it reads the property that FencePoleBlock.propertyFor maps that
        // side to. The letter is the upper-cased first character of the side's name, so a block
        // joined only on the second side reads "-E--".
        class_2680 state = game.world().method_8320(pos);
        StringBuilder out = new StringBuilder();
        for (class_2350 side : new class_2350[] {class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039}) {
            out.append(state.method_11654(FencePoleBlock.propertyFor(side)) ? Character.toUpperCase(side.toString().charAt(0)) : '-');
        }
        return out.toString();
    }

    @Test
    void polesAndWiresJoinInALineAndPartWhenAWireIsBroken() {
        Launcher.Game game = Play.start(gameDir);
        class_2248 pole = ModBlocks.LOW_SECURITY_FENCE_POLE.get();
        // Each of b, c and d lies one step further along the same side than the one before, so a
        // to d forms one straight line of four blocks.
        class_2338 a = new class_2338(2, 64, 3), b = a.method_10093(class_2350.field_11034), c = b.method_10093(class_2350.field_11034), d = c.method_10093(class_2350.field_11034);
        // A low pole, a low wire, a medium wire and a medium pole join end to end, so the two
        // levels connect to each other, and each end pole joins only toward the line.
        Play.place(game, pole, a);
        Play.place(game, ModBlocks.LOW_SECURITY_FENCE_WIRE.get(), b);
        Play.place(game, ModBlocks.MEDIUM_SECURITY_FENCE_WIRE.get(), c);
        Play.place(game, ModBlocks.MEDIUM_SECURITY_FENCE_POLE.get(), d);
        assertEquals("-E--", sides(game, a));
        assertEquals("-E-W", sides(game, b));
        assertEquals("-E-W", sides(game, c));
        assertEquals("---W", sides(game, d));

        // Breaking the wire b parts both of its neighbours: a is left with no joined side, and c
        // keeps only its side away from b.
        Play.breakBlock(game, b);
        assertTrue(game.world().method_8320(b).method_26215());
        assertEquals("----", sides(game, a));
        assertEquals("-E--", sides(game, c));

        // Two poles side by side with no wire between them stay unjoined.
        class_2338 e = new class_2338(2, 64, 6);
        Play.place(game, pole, e);
        Play.place(game, pole, e.method_10093(class_2350.field_11034));
        assertEquals("----", sides(game, e));
        assertEquals("----", sides(game, e.method_10093(class_2350.field_11034)));
    }

    /** The player holds the movement keys (sideways, forward), jump and sneak through the given server ticks. */
    private static void walk(Launcher.Game game, float sideways, float forward, boolean jump, boolean sneak, int ticks) {
        // The input is set once before the ticks run, and the next call replaces it.
        game.player().method_14218(sideways, forward, jump, sneak);
        Play.tick(game, ticks);
    }

    @Test
    void aPlayerAgainstAWireClimbsButNotAtALonePolesPost() {
        Launcher.Game game = Play.start(gameDir);
        class_3222 player = game.player();
        // A lone pole right ahead of the player, and beyond a gap a fence line pole, wires, pole.
        Play.place(game, ModBlocks.LOW_SECURITY_FENCE_POLE.get(), new class_2338(0, 64, 2));
        // Poles at x = 2 and x = 9 close the line, with wires from x = 3 to 8. The lone pole at x
        // = 0 has a gap at x = 1, so it joins nothing.
        for (int x = 2; x <= 9; x++) {
            class_2248 block = (x == 2 || x == 9 ? ModBlocks.LOW_SECURITY_FENCE_POLE : ModBlocks.LOW_SECURITY_FENCE_WIRE).get();
            Play.place(game, block, new class_2338(x, 64, 2));
        }

        Play.face(player, class_2350.field_11035);
        walk(game, 0, 1, false, false, 15);
        // 2 + 6/16 - 0.3 = 2.075: the post's face sits 6 pixels into the block at z = 2, and the
        // player's 0.3 half width keeps its centre that far back from it.
        assertEquals(2 + 6 / 16.0 - 0.3, player.method_23321(), 1e-6, "stopped by the post");
        assertTrue(player.method_24828());
        assertEquals(class_243.field_1353, player.method_18798());
        assertFalse(player.field_6037, "the post is not climbed");

        // Along the lone pole and the next pole's post, then into the wire.
        Play.face(player, class_2350.field_11034);
        // Walking 14 ticks and then standing 10 carries the player past the lone pole and the next
        // pole's post, to in front of a wire.
        walk(game, 0, 1, false, false, 14);
        walk(game, 0, 0, false, false, 10);
        Play.face(player, class_2350.field_11035);
        // The wire's face is one pixel deeper than the post's, at 7/16, so the player stops at 2 +
        // 7/16 - 0.3 = 2.1375.
        walk(game, 0, 1, false, false, 4);
        assertTrue(player.field_6037);
        assertEquals(2 + 7 / 16.0 - 0.3, player.method_23321(), 1e-6, "against the wire");
        // y is read only after the player reaches the wire, so the 4 ticks below measure just the
        // climb: 4 × 0.01 = 0.04.
        double y = player.method_23318();
        walk(game, 0, 1, false, false, 4);
        assertEquals(y + 0.04, player.method_23318(), 1e-9, "the climber drifts up 0.01 a tick");
        assertFalse(player.method_24828());

        // One tick of sneaking comes before y is read, so sneaking is already in force for the 4
        // measured ticks.
        walk(game, 0, 1, false, true, 1);
        y = player.method_23318();
        walk(game, 0, 1, false, true, 4);
        assertEquals(y, player.method_23318(), "a sneaking climber holds still");

        Play.face(player, class_2350.field_11034);
        // With sprint set and facing along the wire, 15 ticks let the speed reach its cap of 0.15
        // on the x axis.
        player.method_5728(true);
        walk(game, 0, 1, false, false, 15);
        assertEquals(0.15, player.method_18798().field_1352, 1e-9, "sprinting along the wire, capped");
    }

    @Test
    void onTheClientTheForwardKeyClimbsAWireAndSneakingHoldsStill() {
        Launcher.Game game = Launcher.launch(true, gameDir);
        // Poles stand at x = -2 and 3 with wires from -1 to 2, so the wire lies ahead of the
        // client player.
        for (int x = -2; x <= 3; x++) {
            class_2248 block = (x == -2 || x == 3 ? ModBlocks.LOW_SECURITY_FENCE_POLE : ModBlocks.LOW_SECURITY_FENCE_WIRE).get();
            Play.place(game, block, new class_2338(x, 64, 2));
        }
        Play.tick(game, 1);
        class_746 player = class_310.method_1551().field_1724;
        class_315 keys = class_310.method_1551().field_1690;
        player.method_36456(class_2350.field_11035.method_10144());

        // Holding forward, 10 ticks bring the player to the wire at 2.1375, and 2 more ticks climb
        // 2 × 0.2 = 0.4.
        keys.field_1894.method_23481(true);
        Play.tick(game, 10);
        assertEquals(2 + 7 / 16.0 - 0.3, player.method_23321(), 1e-6, "walked up to the wire");
        double y = player.method_23318();
        Play.tick(game, 2);
        assertEquals(y + 0.4, player.method_23318(), 1e-9, "holding forward climbs 0.2 a tick");

        // Forward is swapped for sneak, and one tick settles before y is read.
        keys.field_1894.method_23481(false);
        keys.field_1832.method_23481(true);
        Play.tick(game, 1);
        y = player.method_23318();
        Play.tick(game, 2);
        assertEquals(y, player.method_23318(), "sneaking holds still");
        keys.field_1832.method_23481(false);
        // y is updated on each of the 4 ticks, so the 0.15 bound holds per tick, not in total; the
        // end point must still fall below 64.5.
        for (int i = 0; i < 4; i++) {
            Play.tick(game, 1);
            assertTrue(player.method_23318() >= y - 0.15 - 1e-9, "sinks no more than 0.15 a tick");
            y = player.method_23318();
        }
        assertTrue(y < 64.5, "without a key the climber sinks, to " + y);
        assertEquals(0.0F, player.field_6017);
    }
}
