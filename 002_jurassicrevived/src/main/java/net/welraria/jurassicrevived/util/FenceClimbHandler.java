package net.welraria.jurassicrevived.util;

import dev.architectury.event.events.common.TickEvent;

import net.welraria.jurassicrevived.block.custom.FencePoleBlock;
import net.welraria.jurassicrevived.block.custom.FenceWireBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Server-side fence climbing for every living player in every level, after each server tick. The
 * block scan matches FenceClimbClientHandler.
 */
public final class FenceClimbHandler {
    public static void register() {
        TickEvent.SERVER_POST.register((MinecraftServer server) -> {
            for (ServerLevel level : server.m_129785_()) {
                for (ServerPlayer player : level.m_6907_()) {
                    if (!player.m_6084_()) continue;

                    boolean touching = false;
                    AABB bb = player.m_20191_().m_82377_(0.05, 0.05, 0.05);

                    int minX = Mth.m_14107_(bb.f_82288_);
                    int maxX = Mth.m_14107_(bb.f_82291_);
                    int minY = Mth.m_14107_(bb.f_82289_);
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
                                if (shape.m_83281_()) continue;

                                if (isPole) {
                                    // Same central post box as on the client, here built relative
                                    // to the block and then moved to world space.
                                    AABB postAabbRel = new AABB(6.0 / 16.0, 0.0, 6.0 / 16.0, 10.0 / 16.0, 1.0, 10.0 / 16.0);
                                    AABB postAabbWorld = postAabbRel.m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
                                    for (AABB aabb : shape.m_83299_()) {
                                        AABB abw = aabb.m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
                                        if (approximatelySame(abw, postAabbWorld)) continue;
                                        if (bb.m_82381_(abw) && notStandingOnTop(bb, abw)) {
                                            touching = true;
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

                    if (!touching) continue;

                    // Prevent fall damage accrual and cap horizontal speed while climbing
                    Vec3 v = player.m_20184_();
                    // Hard cap horizontal speed and reset fall distance
                    boolean sneaking = player.m_6144_();
                    double maxHoriz = 0.15;
                    double vx = Mth.m_14008_(v.f_82479_, -maxHoriz, maxHoriz);
                    double vz = Mth.m_14008_(v.f_82481_, -maxHoriz, maxHoriz);
                    double vy = v.f_82480_;
                    if (sneaking) {
                        // While holding shift on the wire, do not allow downward sinking.
                        vy = Math.max(vy, 0.0);
                    } else {
                        vy = Math.max(vy, -0.15);
                        // Vertical speed is at least 0.01, so a climbing player who is not
                        // sneaking never sinks and drifts slowly upward.
                        vy = Math.max(vy, 0.01);
                    }
                    player.m_6853_(false);
                    player.f_19789_ = 0.0F;
                    player.m_20334_(vx, vy, vz);
                    player.f_19812_ = true;
                }
            }
        });
    }

    private static boolean approximatelySame(AABB a, AABB b) {
        double eps = 1e-6;
        return Math.abs(a.f_82288_ - b.f_82288_) < eps &&
                Math.abs(a.f_82289_ - b.f_82289_) < eps &&
                Math.abs(a.f_82290_ - b.f_82290_) < eps &&
                Math.abs(a.f_82291_ - b.f_82291_) < eps &&
                Math.abs(a.f_82292_ - b.f_82292_) < eps &&
                Math.abs(a.f_82293_ - b.f_82293_) < eps;
    }

    private static boolean notStandingOnTop(AABB player, AABB block) {
        double eps = 0.05;
        return !(player.f_82289_ >= block.f_82292_ - eps && player.f_82289_ <= block.f_82292_ + eps);
    }
}
