/*
 * Defines a machine block with a block entity that keeps FACING and LIT in every state. Placement
 * sets LIT to false, and rotation and mirroring transform FACING. On the server, using the block
 * opens the block entity's menu, and a ticker forwards each tick to the block entity. When the
 * player lacks field_7477, breaking the block drops an item that carries the block entity's saved
 * tag in the field_49611 component. While LIT is true, method_9496 spawns particles just outside
 * the face opposite FACING.
 */
package net.welraria.jurassicrevived.block.custom;

import com.mojang.serialization.MapCodec;

import dev.architectury.registry.menu.MenuRegistry;

import net.welraria.jurassicrevived.block.entity.ModBlockEntities;
import net.welraria.jurassicrevived.block.entity.custom.GeneratorBlockEntity;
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
import net.minecraft.class_2378;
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

public class GeneratorBlock extends class_2237 {

    /**
     * Built by method_54094 from the properties constructor and handed out by method_53969, so the
     * codec always rebuilds this class.
     */
    public static final MapCodec<GeneratorBlock> CODEC = method_54094(GeneratorBlock::new);

    public static final class_2753 FACING = class_2741.field_12481;
    /**
     * method_9515 registers both shared properties, so method_9605 can set them and the other
     * methods can read them from any state of this block.
     */
    public static final class_2746 LIT = class_2741.field_12548;

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    public GeneratorBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    // Rotates a voxel shape by 90-degree steps
    private static class_265 rotateShapeY(class_265 shape, int degrees) {
        // Folds degrees into 0..359 before rounding to whole quarter turns: -90 becomes 270 and
        // then 3 turns, and 45 rounds up to 1 turn because Math.round(0.5) is 1.
        double rad = Math.toRadians(((degrees % 360) + 360) % 360);
        int turns = (int) Math.round(rad / (Math.PI / 2));
        turns = ((turns % 4) + 4) % 4;

        class_265 current = shape;
        for (int i = 0; i < turns; i++) {
            // A one-element array lets the lambda build a result that it cannot assign to a local.
            // Each pass starts from method_1073 and unions in every rotated box of the current
            // shape.
            final class_265[] buffer = {class_259.method_1073()};
            current.method_1089((minX, minY, minZ, maxX, maxY, maxZ) -> {
                // One quarter turn about the block centre: the new x runs from 1-maxZ to 1-minZ
                // and the new z from minX to maxX, with y unchanged. For example, a box with x
                // 0..0.5 and z 0..0.25 becomes x 0.75..1 and z 0..0.5.
                double nMinX = 1 - maxZ;
                double nMinZ = minX;
                double nMaxX = 1 - minZ;
                double nMaxZ = maxX;
                buffer[0] = class_259.method_1084(buffer[0], class_259.method_1081(nMinX, minY, nMinZ, nMaxX, maxY, nMaxZ));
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
        // method_10153 is applied twice, so FACING ends up equal to the direction that method_8042
        // returns.
        return this.method_9564().method_11657(FACING, context.method_8042().method_10153().method_10153()).method_11657(LIT, false);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, LIT);
    }

    /**
     * Both x and z span 0.0625..0.9375 and the height is 1.28125. Each quarter turn therefore maps
     * this box onto itself, and all four facing shapes cover the same space.
     */
    private static final class_265 SHAPE_NORTH = class_259.method_1081(0.0625, 0.0, 0.0625, 0.9375, 1.28125, 0.9375);
    private static final class_265 SHAPE_SOUTH = rotateShapeY(SHAPE_NORTH, 180);
    private static final class_265 SHAPE_WEST = rotateShapeY(SHAPE_NORTH, 270);
    private static final class_265 SHAPE_EAST = rotateShapeY(SHAPE_NORTH, 90);

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        class_2350 dir = state.method_11654(FACING);
        return switch (dir) {
            case field_11043 -> SHAPE_NORTH;
            case field_11035 -> SHAPE_SOUTH;
            case field_11039 -> SHAPE_WEST;
            case field_11034 -> SHAPE_EAST;
            // Any direction besides the four horizontal ones falls back to SHAPE_NORTH.
            default          -> SHAPE_NORTH;
        };
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 blockPos, class_2680 blockState) {
        return new GeneratorBlockEntity(blockPos, blockState);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_2680 method_9576(class_1937 pLevel, class_2338 pPos, class_2680 pState, class_1657 pPlayer) {
        // On the side where field_9236 is true, only the superclass handling runs.
        if (pLevel.field_9236) {
            super.method_9576(pLevel, pPos, pState, pPlayer);
            return pState;
        }
        // If field_7477 is set, the block entity is removed and the block is replaced with
        // field_10124's default state using flag 3. No item drops and the superclass is not
        // called.
        if (pPlayer.method_31549().field_7477) {
            pLevel.method_8544(pPos);
            pLevel.method_8652(pPos, class_2246.field_10124.method_9564(), 3);
            return pState;
        }

        class_2586 be = pLevel.method_8321(pPos);
        if (be instanceof GeneratorBlockEntity genEntity) {
            // If isEmptyForDrop is true, the stack stays a plain item with no stored data.
            class_1799 stack = new class_1799(this.method_8389());
            if (!genEntity.isEmptyForDrop()) {
                class_2487 tag = genEntity.method_38244(pLevel.method_30349());
                class_2378<class_2591<?>> reg = pLevel.method_30349().method_30530(class_7924.field_41255);
                class_2960 beTypeKey = reg.method_10221(genEntity.method_11017());
                if (beTypeKey != null) {
                    // The tag records the registry key of the block entity type under "id". If the
                    // registry has no key for that type, the tag is stored without it.
                    tag.method_10582("id", beTypeKey.toString());
                }
                stack.method_57379(class_9334.field_49611, class_9279.method_57456(tag));
            }

            // The item drops before the block entity is removed and the block is cleared. The
            // superclass break handling runs only when no GeneratorBlockEntity is found.
            method_9577(pLevel, pPos, stack);
            pLevel.method_8544(pPos);
            pLevel.method_8652(pPos, class_2246.field_10124.method_9564(), 3);
            return pState;
        }

        super.method_9576(pLevel, pPos, pState, pPlayer);
        return pState;
    }

    @Override
    public void method_9536(class_2680 pState, class_1937 pLevel, class_2338 pPos, class_2680 pNewState, boolean pIsMoving) {
        super.method_9536(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    protected class_9062 method_55765(class_1799 pStack, class_2680 pState, class_1937 pLevel, class_2338 pPos, class_1657 pPlayer, class_1268 pHand, class_3965 pHitResult) {
        // The menu opens only where method_8608 is false, and the player is cast to class_3222
        // there. The result from method_55644 reflects which side handled the call.
        if (!pLevel.method_8608()) {
            class_2586 entity = pLevel.method_8321(pPos);
            if (entity instanceof GeneratorBlockEntity generatorBlockEntity) {
                MenuRegistry.openExtendedMenu((class_3222) pPlayer, generatorBlockEntity);
            }
        }
        return class_9062.method_55644(pLevel.method_8608());
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> blockEntityType) {
        // A ticker is returned only for GENERATOR_BE and only when field_9236 is false.
        // method_31618 then passes level, position and state to the entity's tick.
        if (blockEntityType != ModBlockEntities.GENERATOR_BE.get()) {
            return null;
        }
        if (level.field_9236) {
            return null;
        }
        return method_31618(blockEntityType, ModBlockEntities.GENERATOR_BE.get(), (tickLevel, tickPos, tickState, tickEntity) -> tickEntity.tick(tickLevel, tickPos, tickState));
    }

    @Override
    public void method_9496(class_2680 pState, class_1937 pLevel, class_2338 pPos, class_5819 pRandom) {
        // An unlit block spawns no particles.
        if (!pState.method_11654(LIT)) {
            return;
        }

        double xPos = (double)pPos.method_10263() + 0.5D;
        double yPos = (double)pPos.method_10264();
        double zPos = (double)pPos.method_10260() + 0.5D;
        class_2350 direction = pState.method_11654(FACING).method_10153();
        class_2350.class_2351 axis = direction.method_10166();
        // Example: FACING north gives a z-axis direction with step +1. The z offset is then 0.52,
        // just beyond the face 0.5 from the centre, while x takes a random offset in [-0.3, 0.3)
        // and y one in [0, 0.75).
        double defaultOffset = pRandom.method_43058() * 0.6D - 0.3D;
        double xOffset = axis == class_2350.class_2351.field_11048 ? (double)direction.method_10148() * 0.52D : defaultOffset;
        double yOffset = pRandom.method_43058() * 6.0D / 8.0D;
        double zOffset = axis == class_2350.class_2351.field_11051 ? (double)direction.method_10165() * 0.52D : defaultOffset;
        pLevel.method_8406(class_2398.field_11251, xPos + xOffset, yPos + yOffset, zPos + zOffset, 0.0D, 0.0D, 0.0D);
    }
}
