/*
 * Lets the local player climb fence wires and poles on the client. After each client tick it
 * searches the block cells near the bottom of the player's slightly grown box for wire or pole
 * shape parts that touch it. When one is found, it caps horizontal speed and sets vertical speed
 * from the sneak and forward key states. approximatelySame and notStandingOnTop decide which shape
 * parts count as touching.
 */
package net.welraria.jurassicrevived.util;

import dev.architectury.event.events.client.ClientTickEvent;

import net.welraria.jurassicrevived.block.custom.FencePoleBlock;
import net.welraria.jurassicrevived.block.custom.FenceWireBlock;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3726;
import net.minecraft.class_746;

public final class FenceClimbClientHandler {
    public static void register() {
        ClientTickEvent.CLIENT_POST.register((class_310 mc) -> {
            class_746 player = mc.field_1724;
            if (player == null) return;

            class_1937 level = player.method_37908();
            if (!player.method_5805()) return;

            // The box grows by 0.05 on every side, so parts lying up to 0.05 away can still count
            // as touching.
            class_238 bb = player.method_5829().method_1009(0.05, 0.05, 0.05);

            boolean touching = false;
            int minX = class_3532.method_15357(bb.field_1323);
            int maxX = class_3532.method_15357(bb.field_1320);
            int minY = class_3532.method_15357(bb.field_1322);
            // The upper Y bound is taken from the box bottom plus 1.0 when that is below the box
            // top, so only cells within about one block of the feet are scanned; for example, a
            // grown box from 63.95 to 65.85 takes its bound from 64.95.
            int maxY = class_3532.method_15357(Math.min(bb.field_1322 + 1.0, bb.field_1325));
            int minZ = class_3532.method_15357(bb.field_1321);
            int maxZ = class_3532.method_15357(bb.field_1324);

            search:
            for (int x = minX; x <= maxX; x++) {
                for (int y = minY; y <= maxY; y++) {
                    for (int z = minZ; z <= maxZ; z++) {
                        class_2338 pos = new class_2338(x, y, z);
                        class_2680 state = level.method_8320(pos);

                        boolean isWire = state.method_26204() instanceof FenceWireBlock;
                        boolean isPole = state.method_26204() instanceof FencePoleBlock;
                        if (!(isWire || isPole)) continue;

                        class_265 shape = state.method_26194(level, pos, class_3726.method_16195(player));
                        if (shape.method_1110()) continue;

                        // For a pole, the full-height central column from 6/16 to 10/16 is
                        // skipped, so only the pole's other shape parts can start a climb.
                        if (isPole) {
                            class_238 postAabbWorld = new class_238(
                                    pos.method_10263() + 6.0 / 16.0, pos.method_10264() + 0.0, pos.method_10260() + 6.0 / 16.0,
                                    pos.method_10263() + 10.0 / 16.0, pos.method_10264() + 1.0, pos.method_10260() + 10.0 / 16.0
                            );
                            for (class_238 aabb : shape.method_1090()) {
                                class_238 abw = aabb.method_989(pos.method_10263(), pos.method_10264(), pos.method_10260());
                                if (approximatelySame(abw, postAabbWorld)) {
                                    continue;
                                }
                                // The labelled break leaves all three loops at the first matching
                                // part, so no later cell is read.
                                if (bb.method_994(abw) && notStandingOnTop(bb, abw)) {
                                    touching = true;
                                    break search;
                                }
                            }
                        } else {
                            for (class_238 aabb : shape.method_1090()) {
                                class_238 abw = aabb.method_989(pos.method_10263(), pos.method_10264(), pos.method_10260());
                                if (bb.method_994(abw) && notStandingOnTop(bb, abw)) {
                                    touching = true;
                                    break search;
                                }
                            }
                        }
                    }
                }
            }

            if (!touching) return;

            // Hard cap horizontal speed and require W to climb
            class_243 v = player.method_18798();
            boolean sneaking = player.method_5715();
            double maxHoriz = 0.15;
            double vx = class_3532.method_15350(v.field_1352, -maxHoriz, maxHoriz);
            double vz = class_3532.method_15350(v.field_1350, -maxHoriz, maxHoriz);
            boolean forward = mc.field_1690.field_1894.method_1434();

            // Sneaking holds vertical speed at 0 and the forward key sets it to 0.20. Otherwise a
            // fall is slowed to no faster than -0.15: -0.4 becomes -0.15, while an upward 0.3 is
            // kept.
            double vy = v.field_1351;
            if (sneaking) {
                // Don't move vertically at all
                vy = 0.0;
            } else {
                if (forward) {
                    vy = 0.20;
                } else {
                    vy = Math.max(vy, -0.15);
                }
            }

            // Reset fall distance while on the fence
            player.field_6017 = 0.0F;

            player.method_18800(vx, vy, vz);
            player.field_6007 = true;
        });
    }

    /**
     * Returns true only when all six bounds differ by less than 1e-6, so small floating error from
     * the offset does not stop the central post from matching.
     */
    private static boolean approximatelySame(class_238 a, class_238 b) {
        double eps = 1e-6;
        return Math.abs(a.field_1323 - b.field_1323) < eps &&
                Math.abs(a.field_1322 - b.field_1322) < eps &&
                Math.abs(a.field_1321 - b.field_1321) < eps &&
                Math.abs(a.field_1320 - b.field_1320) < eps &&
                Math.abs(a.field_1325 - b.field_1325) < eps &&
                Math.abs(a.field_1324 - b.field_1324) < eps;
    }

    /**
     * Returns false when the box bottom lies within 0.05 of the part's top, for example a top of
     * 65.0 and a bottom of 64.97, so a player resting on a part does not count as climbing.
     */
    private static boolean notStandingOnTop(class_238 player, class_238 block) {
        double eps = 0.05;
        return !(player.field_1322 >= block.field_1325 - eps && player.field_1322 <= block.field_1325 + eps);
    }
}
