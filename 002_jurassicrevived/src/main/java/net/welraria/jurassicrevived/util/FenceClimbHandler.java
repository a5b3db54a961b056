/*
 * Applies fence climbing on the server. After each server tick it goes through every player of
 * every level and runs the same touch search over wire and pole shapes near the feet. For a
 * touching player it caps horizontal speed at 0.15 per axis, raises vertical speed to a lower
 * bound and clears fall distance before writing the velocity back. Players who touch no wire or
 * pole part are left unchanged.
 */
package net.welraria.jurassicrevived.util;

import dev.architectury.event.events.common.TickEvent;

import net.welraria.jurassicrevived.block.custom.FencePoleBlock;
import net.welraria.jurassicrevived.block.custom.FenceWireBlock;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_3726;
import net.minecraft.server.MinecraftServer;

public final class FenceClimbHandler {
    public static void register() {
        TickEvent.SERVER_POST.register((MinecraftServer server) -> {
            for (class_3218 level : server.method_3738()) {
                for (class_3222 player : level.method_18456()) {
                    // Players failing method_5805 are skipped before any block is looked up.
                    if (!player.method_5805()) continue;

                    boolean touching = false;
                    class_238 bb = player.method_5829().method_1009(0.05, 0.05, 0.05);

                    int minX = class_3532.method_15357(bb.field_1323);
                    int maxX = class_3532.method_15357(bb.field_1320);
                    int minY = class_3532.method_15357(bb.field_1322);
                    // The Y range is limited to roughly one block above the grown box bottom: a
                    // bottom of 70.2 and a top of 72.1 take the bound from 71.2, not 72.1.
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

                                if (isPole) {
                                    // The post box is built in block-relative units and then
                                    // offset by pos, which gives the same world box the client
                                    // handler builds directly; any part equal to it within 1e-6 is
                                    // ignored.
                                    class_238 postAabbRel = new class_238(6.0 / 16.0, 0.0, 6.0 / 16.0, 10.0 / 16.0, 1.0, 10.0 / 16.0);
                                    class_238 postAabbWorld = postAabbRel.method_989(pos.method_10263(), pos.method_10264(), pos.method_10260());
                                    for (class_238 aabb : shape.method_1090()) {
                                        class_238 abw = aabb.method_989(pos.method_10263(), pos.method_10264(), pos.method_10260());
                                        if (approximatelySame(abw, postAabbWorld)) continue;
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

                    if (!touching) continue;

                    // Prevent fall damage accrual and cap horizontal speed while climbing
                    class_243 v = player.method_18798();
                    // Hard cap horizontal speed and reset fall distance
                    boolean sneaking = player.method_5715();
                    double maxHoriz = 0.15;
                    // Each horizontal component is clamped on its own to the range -0.15 to 0.15,
                    // so 0.4 becomes 0.15, and moving diagonally can still reach about 0.21.
                    double vx = class_3532.method_15350(v.field_1352, -maxHoriz, maxHoriz);
                    double vz = class_3532.method_15350(v.field_1350, -maxHoriz, maxHoriz);
                    double vy = v.field_1351;
                    if (sneaking) {
                        // While holding shift on the wire, do not allow downward sinking.
                        vy = Math.max(vy, 0.0);
                    } else {
                        // This second bound overrides the first. Without sneaking the result is at
                        // least 0.01: -0.3 goes to -0.15 and then to 0.01, so this step never
                        // leaves the player moving down.
                        vy = Math.max(vy, -0.15);
                        vy = Math.max(vy, 0.01);
                    }
                    player.method_24830(false);
                    player.field_6017 = 0.0F;
                    player.method_18800(vx, vy, vz);
                    player.field_6037 = true;
                }
            }
        });
    }

    /**
     * Returns true only when all six bounds of the two boxes differ by less than 1e-6, which lets
     * the offset post box match its shape part despite floating error.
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
     * Treats a box bottom within 0.05 of the part's top as standing on it, so a player on top of a
     * wire or pole part is not pushed into climbing.
     */
    private static boolean notStandingOnTop(class_238 player, class_238 block) {
        double eps = 0.05;
        return !(player.field_1322 >= block.field_1325 - eps && player.field_1322 <= block.field_1325 + eps);
    }
}
