/*
 * A directional machine block with a LIT flag and a DNAAnalyzerBlockEntity that ticks on the
 * server. Outline shapes for the four directions are worked out once, when the class loads, by
 * rotating SHAPE_NORTH in quarter turns about Y. Breaking and right-clicking work as they do for
 * the crate: breaking on the server drops an item carrying the entity's data unless it is empty,
 * and right-clicking opens the menu. While LIT is true, method_9496 makes particles at the side
 * facing away from FACING, plus item particles while slot 1 of itemHandler holds something.
 */
package net.welraria.jurassicrevived.block.custom;

import com.mojang.serialization.MapCodec;

import dev.architectury.registry.menu.MenuRegistry;

import net.welraria.jurassicrevived.block.entity.ModBlockEntities;
import net.welraria.jurassicrevived.block.entity.custom.DNAAnalyzerBlockEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2392;
import net.minecraft.class_2398;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;
import net.minecraft.class_7924;
import net.minecraft.class_9062;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

public class DNAAnalyzerBlock extends class_2237 {
    public static final class_2753 FACING = class_2741.field_12481;
    public static final class_2746 LIT = class_2741.field_12548;
    public static final MapCodec<DNAAnalyzerBlock> CODEC = method_54094(DNAAnalyzerBlock::new);
    /**
     * In unit coordinates: x 0.0625..0.9375, full height, z 0.1875..0.78125.
     */
    private static final class_265 SHAPE_NORTH = class_259.method_1081(0.0625, 0.0, 0.1875, 0.9375, 1.0, 0.78125);
    /**
     * Static fields initialize in order, so SHAPE_NORTH must stay above these three derived
     * shapes.
     */
    private static final class_265 SHAPE_SOUTH = rotateShapeY(SHAPE_NORTH, 180);
    private static final class_265 SHAPE_WEST = rotateShapeY(SHAPE_NORTH, 270);
    private static final class_265 SHAPE_EAST = rotateShapeY(SHAPE_NORTH, 90);

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }
    public DNAAnalyzerBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    /**
     * Brings degrees into 0..359, rounds to whole quarter turns and applies the (x, z) → (1 − z,
     * x) map that many times; 270 gives 3 turns, −90 also becomes 270 and 3 turns, and 360 gives 0
     * turns.
     */
    private static class_265 rotateShapeY(class_265 shape, int degrees) {
        double rad = Math.toRadians(degrees % 360 + (degrees % 360 < 0 ? 360 : 0));
        int turns = (int)Math.round(rad / (Math.PI / 2.0));
        turns %= 4;
        if (turns < 0) turns += 4;
        class_265 current = shape;
        for (int i = 0; i < turns; i++) {
            class_265[] buffer = new class_265[] {class_259.method_1073()};
            // One turn of SHAPE_NORTH gives x 1−0.78125=0.21875..1−0.1875=0.8125 and z
            // 0.0625..0.9375, which is SHAPE_EAST.
            current.method_1089((minX, minY, minZ, maxX, maxY, maxZ) -> {
                double nMinX = 1.0 - maxZ;
                double nMinZ = minX;
                double nMaxX = 1.0 - minZ;
                double nMaxZ = maxX;
                buffer[0] = class_259.method_1084(buffer[0],
                        class_259.method_1081(nMinX, minY, nMinZ, nMaxX, maxY, nMaxZ));
            });
            current = buffer[0];
        }

        return current;
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 context) {
        // method_10153 applied twice leaves context.method_8042() unchanged, so FACING is that
        // direction; LIT always starts false.
        return this.method_9564().method_11657(FACING, context.method_8042().method_10153().method_10153()).method_11657(LIT, Boolean.valueOf(false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(new class_2769[]{FACING, LIT});
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        class_2350 dir = state.method_11654(FACING);
        return switch (dir) {
            case field_11043 -> SHAPE_NORTH;
            case field_11035 -> SHAPE_SOUTH;
            case field_11039 -> SHAPE_WEST;
            case field_11034 -> SHAPE_EAST;
            // Any direction outside the four cases falls back to SHAPE_NORTH.
            default -> SHAPE_NORTH;
        };
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 blockPos, class_2680 blockState) {
        return new DNAAnalyzerBlockEntity(blockPos, blockState);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_2680 method_9576(class_1937 level, class_2338 pos, class_2680 blockState, class_1657 player) {
        // The server-side break handling matches CrateBlock: a field_7477 player gets no drop;
        // otherwise the item is dropped, with the entity's tag and "id" if it is not empty, before
        // the cell is cleared.
        if (!level.field_9236) {
            if (player.method_31549().field_7477) {
                level.method_8544(pos);
                level.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                return blockState;
            }
            class_2586 be = level.method_8321(pos);
            if (be instanceof DNAAnalyzerBlockEntity analyzer) {
                class_1799 stack = new class_1799(this.method_8389());
                if (!analyzer.isEmptyForDrop()) {
                    class_2487 tag = analyzer.method_38244(level.method_30349());
                    class_2960 beTypeKey = level.method_30349().method_30530(class_7924.field_41255).method_10221(analyzer.method_11017());
                    if (beTypeKey != null) {
                        tag.method_10582("id", beTypeKey.toString());
                    }
                    stack.method_57379(class_9334.field_49611, class_9279.method_57456(tag));
                }
                method_9577(level, pos, stack);
                level.method_8544(pos);
                level.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                return blockState;
            }
        }
        super.method_9576(level, pos, blockState, player);
        return blockState;
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos,
                                      class_1657 player, class_1268 hand, class_3965 hit) {
        if (!level.method_8608()) {
            class_2586 entity = level.method_8321(pos);
            if(entity instanceof DNAAnalyzerBlockEntity dnaAnalyzerBlockEntity) {
                MenuRegistry.openExtendedMenu((class_3222) player, dnaAnalyzerBlockEntity);
            }
        }

        return class_9062.method_55644(level.method_8608());
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> blockEntityType) {
        // A ticker is returned only for DNA_ANALYZER_BE and only off the client; every other case
        // gets null.
        if (blockEntityType != ModBlockEntities.DNA_ANALYZER_BE.get()) {
            return null;
        } else {
            if (level.field_9236) {
                return null;
            }
            return method_31618(blockEntityType, ModBlockEntities.DNA_ANALYZER_BE.get(),
                    (tickLevel, tickPos, tickState, blockEntity) -> blockEntity.tick(tickLevel, tickPos, tickState));
        }
    }

    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        // No particles at all while LIT is false.
        if (!state.method_11654(LIT)) {
            return;
        }

        // x and z sit at the block's center and y at its bottom, before the offsets are added.
        double x = (double)pos.method_10263() + (double)0.5F;
        double y = pos.method_10264();
        double z = (double)pos.method_10260() + (double)0.5F;
        // Particles come from the side opposite FACING.
        class_2350 direction = state.method_11654(FACING).method_10153();
        class_2350.class_2351 axis = direction.method_10166();
        double offset = random.method_43058() * 0.6 - 0.3;
        // On the side's own axis the coordinate moves 0.52 along that direction's step, just past
        // the face; on the other axis it gets offset in [−0.3, 0.3). yOffset lies in [0, 0.75).
        double xOffsets = axis == class_2350.class_2351.field_11048 ? (double)direction.method_10148() * 0.52 : offset;
        double yOffset = random.method_43058() * (double)6.0F / (double)8.0F;
        double zOffset = axis == class_2350.class_2351.field_11051 ? (double)direction.method_10165() * 0.52 : offset;
        level.method_8406(class_2398.field_11251, x + xOffsets, y + yOffset, z + zOffset, (double)0.0F, (double)0.0F, (double)0.0F);
        class_2586 be = level.method_8321(pos);
        if (be instanceof DNAAnalyzerBlockEntity dnaAnalyzerBlockEntity) {
            // Slot 1 of itemHandler is shown as an item particle at the same point only when it is
            // not empty.
            if (!dnaAnalyzerBlockEntity.itemHandler.method_5438(1).method_7960()) {
                level.method_8406(new class_2392(class_2398.field_11218, dnaAnalyzerBlockEntity.itemHandler.method_5438(1)), x + xOffsets, y + yOffset, z + zOffset,(double)0.0F, (double)0.0F, (double)0.0F);
            }
        }
    }
}
