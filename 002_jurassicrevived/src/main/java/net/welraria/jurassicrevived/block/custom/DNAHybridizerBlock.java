/*
 * A horizontally facing machine block whose logic is tied to a DNAHybridizerBlockEntity through
 * FACING and LIT. Placement sets FACING and clears LIT, and rotation and mirroring update FACING
 * only. method_9530 returns one of four outline shapes, each derived once from SHAPE_NORTH by
 * quarter turns. Server-side use opens the entity's extended menu, server-side ticks reach the
 * entity's tick, and a lit block emits particles on the side opposite FACING, one of them showing
 * the stack in slot 1. On a server-side break, the block drops as an item that carries the
 * entity's data unless the entity reports it is empty.
 */
package net.welraria.jurassicrevived.block.custom;

import com.mojang.serialization.MapCodec;

import dev.architectury.registry.menu.MenuRegistry;

import net.welraria.jurassicrevived.block.entity.ModBlockEntities;
import net.welraria.jurassicrevived.block.entity.custom.DNAHybridizerBlockEntity;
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

public class DNAHybridizerBlock extends class_2237 {
    public static final class_2753 FACING;
    public static final class_2746 LIT;
    /**
     * Created from the constructor reference; method_53969 returns it.
     */
    public static final MapCodec<DNAHybridizerBlock> CODEC = method_54094(DNAHybridizerBlock::new);
    /**
     * Full block width in X, Z from 0 to 0.84375, and height 1.
     */
    private static final class_265 SHAPE_NORTH = class_259.method_1081(0.0, 0.0, 0.0, 1.0, 1.0, 0.84375);
    /**
     * One pass gives X 0.15625..1 with Z 0..1. Two passes give Z 0.15625..1. Three passes give X
     * 0..0.84375.
     */
    private static final class_265 SHAPE_SOUTH = rotateShapeY(SHAPE_NORTH, 180);
    private static final class_265 SHAPE_WEST = rotateShapeY(SHAPE_NORTH, 270);
    private static final class_265 SHAPE_EAST = rotateShapeY(SHAPE_NORTH, 90);

    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    public DNAHybridizerBlock(class_4970.class_2251 properties) {
        super(properties);
    }
    private static class_265 rotateShapeY(class_265 shape, int degrees) {
        // Negative angles wrap into 0..359 first, e.g. -90 becomes 270, which is 3 passes. The
        // result is rounded to whole quarter turns.
        int times = (int) Math.round((degrees % 360 + 360) % 360 / 90.0);
        class_265 current = shape;
        // each pass turns the shape a quarter turn about the block's vertical centre
        for (int i = 0; i < times; i++) {
            // A holder array lets the lambda replace the accumulated union, which starts as
            // method_1073().
            class_265[] rotated = {class_259.method_1073()};

            current.method_1089((minX, minY, minZ, maxX, maxY, maxZ) -> {
                // Each box is rotated by (x, z) -> (1 - z, x) with y kept. For example, Z
                // 0..0.84375 becomes X 0.15625..1.
                double nMinX = 1 - maxZ;
                double nMinZ = minX;
                double nMaxX = 1 - minZ;
                double nMaxZ = maxX;
                rotated[0] = class_259.method_1084(rotated[0], class_259.method_1081(nMinX, minY, nMinZ, nMaxX, maxY, nMaxZ));
            });

            // Each pass works on the previous pass's result.
            current = rotated[0];
        }

        return current;
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Rotates FACING and leaves LIT untouched.
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // The mirror becomes a rotation of FACING applied via method_26186.
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    @Override
    public @Nullable class_2680 method_9605(class_1750 context) {
        // FACING takes the context direction after two method_10153 calls. LIT always starts
        // false.
        return this.method_9564().method_11657(FACING, context.method_8042().method_10153().method_10153()).method_11657(LIT, false);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, LIT);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        class_2350 dir = state.method_11654(FACING);

        // Any value other than the four listed cases falls back to SHAPE_NORTH.
        switch (dir) {
            case field_11043:
                return SHAPE_NORTH;
            case field_11035:
                return SHAPE_SOUTH;
            case field_11039:
                return SHAPE_WEST;
            case field_11034:
                return SHAPE_EAST;
            default:
                return SHAPE_NORTH;
        }
    }

    @Override
    public @Nullable class_2586 method_10123(class_2338 blockPos, class_2680 blockState) {
        return new DNAHybridizerBlockEntity(blockPos, blockState);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_2680 method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        // Only the side where field_9236 is false drops or removes anything.
        if (!level.field_9236) {
            // With the player's field_7477 flag set, the entity and block are removed with no item
            // dropped, and super is not called.
            if (player.method_31549().field_7477) {
                level.method_8544(pos);
                level.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                return state;
            }

            var be = level.method_8321(pos);

            if (be instanceof DNAHybridizerBlockEntity hybridizer) {
                var stack = new class_1799(method_8389());

                // Data is attached only when the entity is not empty for dropping.
                if (!hybridizer.isEmptyForDrop()) {
                    class_2487 tag = hybridizer.method_38244(level.method_30349());
                    // The entity type's registry key is stored under "id" so the saved data
                    // identifies its type. A null key leaves "id" out.
                    class_2960 beTypeKey = level.method_30349()
                            .method_30530(class_7924.field_41255)
                            .method_10221(hybridizer.method_11017());
                    if (beTypeKey != null)
                        tag.method_10582("id", beTypeKey.toString());
                    stack.method_57379(class_9334.field_49611, class_9279.method_57456(tag));
                }
                // The data is copied before the drop, and the entity is removed only after the
                // stack is dropped.
                method_9577(level, pos, stack);
                level.method_8544(pos);
                level.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                return state;
            }
        }
        // Runs for client levels and when the entity at pos is not a hybridizer.
        super.method_9576(level, pos, state, player);
        return state;
    }

    @Override
    protected class_9062 method_55765(class_1799 pStack, class_2680 pState, class_1937 pLevel, class_2338 pPos, class_1657 pPlayer, class_1268 pHand, class_3965 pHitResult) {
        // The extended menu is opened only when method_8608 is false, and the player must then be
        // a class_3222.
        if(!pLevel.method_8608()) {
            class_2586 entity = pLevel.method_8321(pPos);
            if(entity instanceof DNAHybridizerBlockEntity  dnaHybridizerBlockEntity) {
                MenuRegistry.openExtendedMenu((class_3222) pPlayer, dnaHybridizerBlockEntity);
            }
        }

        // The same result is returned whether or not a hybridizer entity was found.
        return class_9062.method_55644(pLevel.method_8608());
    }

    @Nullable
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> blockEntityType) {
        // Only DNA_HYBRIDIZER_BE gets a ticker, and client levels get none, so tick only ever runs
        // server-side.
        if (blockEntityType != ModBlockEntities.DNA_HYBRIDIZER_BE.get()) {
            return null;
        }

        if (level.field_9236) {
            return null;
        }

        // The lambda passes the level, position and state straight to the entity's tick.
        return method_31618(blockEntityType, ModBlockEntities.DNA_HYBRIDIZER_BE.get(),
                (tickLevel, tickPos, tickState, tickEntity) -> tickEntity.tick(tickLevel, tickPos, tickState));
    }

    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        // Unlit blocks show no particles.
        if (!state.method_11654(DNAHybridizerBlock.LIT)) {
            return;
        }

        double xPos = (double) pos.method_10263() + 0.5;
        double yPos = pos.method_10264();
        double zPos = (double) pos.method_10260() + 0.5;

        // Works from the face opposite FACING. Along its axis the offset is direction offset ×
        // 0.52. The other axis is random in [-0.3, 0.3) and the height is random in [0, 0.75). For
        // example, a Z offset of -1 puts z at pos z - 0.02.
        class_2350 direction = state.method_11654(FACING).method_10153();
        class_2350.class_2351 axis = direction.method_10166();
        double defaultOffset = random.method_43058() * 0.6 - 0.3;
        double xOffsets = axis == class_2350.class_2351.field_11048 ? (double) direction.method_10148() * 0.52 : defaultOffset;
        double yOffset = random.method_43058() * 6.0 / 8.0;
        double zOffset = axis == class_2350.class_2351.field_11051 ? (double) direction.method_10165() * 0.52 : defaultOffset;

        level.method_8406(class_2398.field_11251, xPos + xOffsets, yPos + yOffset, zPos + zOffset, 0.0, 0.0, 0.0);
        var be = level.method_8321(pos);
        if (be instanceof DNAHybridizerBlockEntity dnaHybridizerBlockEntity) {
            // The item particle appears only when slot 1 of itemHandler is not empty, and it shows
            // that stack.
            if (!dnaHybridizerBlockEntity.itemHandler.method_5438(1).method_7960()) {
                level.method_8406(new class_2392(class_2398.field_11218, dnaHybridizerBlockEntity.itemHandler.method_5438(1)), xPos + xOffsets, yPos + yOffset, zPos + zOffset, 0.0, 0.0, 0.0);
            }
        }
    }

    static {
        // Assigned after the shape and codec initialisers, none of which use them.
        FACING = class_2741.field_12481;
        LIT = class_2741.field_12548;
    }
}
