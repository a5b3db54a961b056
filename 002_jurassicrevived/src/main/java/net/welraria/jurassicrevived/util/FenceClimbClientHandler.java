package net.welraria.jurassicrevived.util;

import dev.architectury.event.events.client.ClientTickEvent;

import net.welraria.jurassicrevived.block.custom.FencePoleBlock;
import net.welraria.jurassicrevived.block.custom.FenceWireBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Client-side fence climbing. It runs the same block scan as FenceClimbHandler so local movement
 * follows the server.
 */
public final class FenceClimbClientHandler {
    public static void register() {
        ClientTickEvent.CLIENT_POST.register((Minecraft mc) -> {
            LocalPlayer player = mc.f_91074_;
            if (player == null) return;

            Level level = player.m_9236_();
            if (!player.m_6084_()) return;

            // Grows the box by 0.05 on each side, so a player standing right next to a fence, not
            // inside it, still counts as touching.
            AABB bb = player.m_20191_().m_82377_(0.05, 0.05, 0.05);

            boolean touching = false;
            int minX = Mth.m_14107_(bb.f_82288_);
            int maxX = Mth.m_14107_(bb.f_82291_);
            int minY = Mth.m_14107_(bb.f_82289_);
            // Scans only blocks up to one block above the feet. E.g. box bottom 64.15 and top
            // 66.05 give maxY = floor(65.15) = 65, so rows 64 and 65.
            int maxY = Mth.m_14107_(Math.min(bb.f_82289_ + 1.0, bb.f_82292_));
            int minZ = Mth.m_14107_(bb.f_82290_);
            int maxZ = Mth.m_14107_(bb.f_82293_);

            search:
            for (int x = minX; x <= maxX; x++) {
                for (int y = minY; y <= maxY; y++) {
                    for (int z = minZ; z <= maxZ; z++) {
                        BlockPos pos = new BlockPos(x, y, z);
                        BlockState state = level.m_8055_(pos);

                        boolean isWire = state.m_60734_() instanceof FenceWireBlock;
                        boolean isPole = state.m_60734_() instanceof FencePoleBlock;
                        if (!(isWire || isPole)) continue;

                        VoxelShape shape = state.m_60742_(level, pos, CollisionContext.m_82750_(player));
                        // An empty collision shape cannot be touched, so it is skipped.
                        if (shape.m_83281_()) continue;

                        if (isPole) {
                            // Central post of the pole, 6/16 to 10/16 across and full height. A
                            // box equal to it is never climbable, so only the pole's other boxes
                            // can start a climb.
                            AABB postAabbWorld = new AABB(
                                    pos.m_123341_() + 6.0 / 16.0, pos.m_123342_() + 0.0, pos.m_123343_() + 6.0 / 16.0,
                                    pos.m_123341_() + 10.0 / 16.0, pos.m_123342_() + 1.0, pos.m_123343_() + 10.0 / 16.0
                            );
                            for (AABB aabb : shape.m_83299_()) {
                                AABB abw = aabb.m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
                                // Compares with a 1e-6 tolerance because the shape's boxes are
                                // doubles after the offset.
                                if (approximatelySame(abw, postAabbWorld)) {
                                    continue;
                                }
                                if (bb.m_82381_(abw) && notStandingOnTop(bb, abw)) {
                                    touching = true;
                                    // The first hit is enough, so all three loops end here.
                                    break search;
                                }
                            }
                        } else {
                            for (AABB aabb : shape.m_83299_()) {
                                AABB abw = aabb.m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
                                if (bb.m_82381_(abw) && notStandingOnTop(bb, abw)) {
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
            Vec3 v = player.m_20184_();
            boolean sneaking = player.m_6144_();
            // Caps each horizontal axis separately, so diagonal speed can reach about 0.21.
            double maxHoriz = 0.15;
            double vx = Mth.m_14008_(v.f_82479_, -maxHoriz, maxHoriz);
            double vz = Mth.m_14008_(v.f_82481_, -maxHoriz, maxHoriz);
            boolean forward = mc.f_91066_.f_92085_.m_90857_();

            double vy = v.f_82480_;
            if (sneaking) {
                // Don't move vertically at all
                vy = 0.0;
            } else {
                if (forward) {
                    // Holding forward gives a fixed climb of 0.20 per tick, whatever the current
                    // vertical speed.
                    vy = 0.20;
                } else {
                    // Without forward, the player may still sink, but by no more than 0.15 per
                    // tick.
                    vy = Math.max(vy, -0.15);
                }
            }

            // Reset fall distance while on the fence
            player.f_19789_ = 0.0F;

            player.m_20334_(vx, vy, vz);
            player.f_19812_ = true;
        });
    }

    /**
     * True only when all six bounds match within 1e-6.
     */
    private static boolean approximatelySame(AABB a, AABB b) {
        double eps = 1e-6;
        return Math.abs(a.f_82288_ - b.f_82288_) < eps &&
                Math.abs(a.f_82289_ - b.f_82289_) < eps &&
                Math.abs(a.f_82290_ - b.f_82290_) < eps &&
                Math.abs(a.f_82291_ - b.f_82291_) < eps &&
                Math.abs(a.f_82292_ - b.f_82292_) < eps &&
                Math.abs(a.f_82293_ - b.f_82293_) < eps;
    }

    /**
     * A player whose feet are within 0.05 of a box top is treated as standing on it, not climbing.
     * E.g. box top 65.0 and feet at 64.97 give false.
     */
    private static boolean notStandingOnTop(AABB player, AABB block) {
        double eps = 0.05;
        return !(player.f_82289_ >= block.f_82292_ - eps && player.f_82289_ <= block.f_82292_ + eps);
    }
}
