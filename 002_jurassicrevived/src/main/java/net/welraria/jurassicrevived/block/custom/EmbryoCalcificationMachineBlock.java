/*
 * A machine block whose work is done by its block entity. The block faces the player's horizontal
 * direction, carries a LIT flag, and picks one of four precomputed outline shapes by facing. On
 * the server, right-clicking opens the block entity's menu, and a server-only ticker forwards
 * every game tick to the block entity. Breaking in survival drops the block as an item carrying
 * the block entity's saved data when the machine holds anything, while creative breaking removes
 * both with no drop. While LIT, the client shows particles on the side opposite FACING, plus item
 * particles of whatever sits in slot 1.
 */
package net.welraria.jurassicrevived.block.custom;

import com.mojang.serialization.MapCodec;

import dev.architectury.registry.menu.MenuRegistry;

import net.welraria.jurassicrevived.block.entity.ModBlockEntities;
import net.welraria.jurassicrevived.block.entity.custom.EmbryoCalcificationMachineBlockEntity;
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

public class EmbryoCalcificationMachineBlock extends class_2237 {
    public static final class_2753 FACING = class_2741.field_12481;
    public static final class_2746 LIT = class_2741.field_12548;

    /**
     * Built from the settings alone, matching the only constructor; the base class obtains it
     * through the override below.
     */
    public static final MapCodec<EmbryoCalcificationMachineBlock> CODEC = method_54094(EmbryoCalcificationMachineBlock::new);

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    public EmbryoCalcificationMachineBlock(class_4970.class_2251 properties) {
        super(properties);
    }






    // --- MODEL/ROTATION HELPERS ---

    // Define the voxel shapes for each cardinal direction using explicit
    // axis-aligned bounding‐boxes. These are expressed in the
    // model’s internal coordinate space (0 → 1 on each axis).
    private static final class_265 SHAPE_NORTH = class_259.method_1081(
            0.0625, 0.0, 0.25,
            0.9375, 1.0625, 0.8750
    );

    // SOUTH is simply the NORTH shape rotated 180° around Y.
    private static final class_265 SHAPE_SOUTH = rotateShapeY(SHAPE_NORTH, 180);

    // WEST is NORTH rotated 270° around Y.
    private static final class_265 SHAPE_WEST = rotateShapeY(SHAPE_NORTH, 270);

    // EAST is NORTH rotated 90° around Y.
    private static final class_265 SHAPE_EAST = rotateShapeY(SHAPE_NORTH, 90);

    /**
     * Rotates a shape by whole quarter turns about the vertical axis of the unit block. Degrees
     * are normalised first, so -90 becomes 270 and gives three steps. A value that is not a
     * multiple of 90 rounds to the nearest quarter turn, and 45 rounds up to one step. For
     * example, 90 becomes π/2 and gives one step.
     */
    private static class_265 rotateShapeY(class_265 shape, int rotationDegrees) {
        // Normalise to the range 0‑359° and convert to radians.
        double radians = Math.toRadians((rotationDegrees % 360 + 360) % 360);

        // Number of 90° steps, wrapped to [0,3].
        int steps = (int) Math.round(radians / (Math.PI / 2));
        // The extra modulo keeps steps in 0..3 even though a normalised angle below 315 already
        // rounds into that range.
        steps = (steps % 4 + 4) % 4;

        class_265 result = shape;
        for (int i = 0; i < steps; i++) {
            // A fresh empty shape is made on each pass; the one-element array lets the lambda
            // replace it, because a lambda cannot assign a local variable.
            class_265[] tmp = {class_259.method_1073()};
            // Each box maps (x, z) to (1 − z, x). The north box, X 0.0625–0.9375 and Z 0.25–0.875,
            // becomes X 0.125–0.75 and Z 0.0625–0.9375 after one turn, with its height unchanged.
            result.method_1089((minX, minY, minZ, maxX, maxY, maxZ) -> {
                // Rotate each box 90° about the vertical axis
                double newMinX = 1.0 - maxZ;
                double newMinZ = minX;
                double newMaxX = 1.0 - minZ;
                double newMaxZ = maxX;
                class_265 box = class_259.method_1081(newMinX, minY, newMinZ, newMaxX, maxY, newMaxZ);
                // Unioning every rotated box builds this step's shape, which then feeds the next
                // step.
                tmp[0] = class_259.method_1084(tmp[0], box);
            });
            result = tmp[0];
        }
        return result;
    }
    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Rotation and mirroring change only FACING; LIT is kept as it was.
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }
    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }
    @Nullable
    @Override
    public class_2680 method_9605(class_1750 context) {
        // Reversing the player's horizontal facing twice yields that same facing, so FACING is the
        // direction the player looked when placing; every machine starts unlit.
        return this.method_9564()
                .method_11657(FACING, context.method_8042().method_10153().method_10153())
                .method_11657(LIT, false);
    }
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Both properties must be registered here, otherwise setting them on a state throws.
        builder.method_11667(FACING, LIT);
    }
    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        class_2350 dir = state.method_11654(FACING);
        return switch (dir) {
            case field_11035 -> SHAPE_SOUTH;
            case field_11039 -> SHAPE_WEST;
            case field_11034 -> SHAPE_EAST;
            default -> SHAPE_NORTH;    // covers NORTH and the vertical directions
        };
    }
    @Nullable
    @Override
    public class_2586 method_10123(class_2338 blockPos, class_2680 blockState) {
        return new EmbryoCalcificationMachineBlockEntity(blockPos, blockState);
    }

    @Override
    public class_2464 method_9604(class_2680 pState) {
        // Makes the block render through its model.
        return class_2464.field_11458;
    }

    /**
     * On the server this takes over breaking when a matching block entity exists. Otherwise, and
     * on the client, it falls through to the base behaviour.
     */
    @Override
    public class_2680 method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        if (!level.field_9236) {
            // In creative the block entity is removed first, then air is placed with flags 3
            // (update neighbours and send to clients), and no item is dropped.
            if (player.method_31549().field_7477) {
                // In Creative, skip all drop logic
                level.method_8544(pos);
                level.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                return state;
            }

            // Manually handle dropping the item with its Calcified Embryo data

            class_2586 blockEntity = level.method_8321(pos);

            // Check if the Block Entity is present
            if (blockEntity instanceof EmbryoCalcificationMachineBlockEntity calcChamber) {

                // Create the ItemStack to drop
                class_1799 drop = new class_1799(this.method_8389());

                // Only attach block entity data when the machine holds something
                if (!calcChamber.isEmptyForDrop()) {
                    // Only a machine that holds something writes its saved data, using the level's
                    // registries. The block entity type's registry id is added under "id" so the
                    // tag names its type, and the tag is stored as block-entity data on the
                    // dropped item. An empty machine drops a plain item with no data.
                    class_2487 nbt = calcChamber.method_38244(level.method_30349());
                    class_2960 beTypeKey = level.method_30349()
                            .method_30530(class_7924.field_41255)
                            .method_10221(calcChamber.method_11017());
                    if (beTypeKey != null) {
                        nbt.method_10582("id", beTypeKey.toString());
                    }
                    drop.method_57379(class_9334.field_49611, class_9279.method_57456(nbt));
                }

                // Drop the item manually
                method_9577(level, pos, drop);

                // Remove the block entity and the block from the world
                level.method_8544(pos);
                // The block and its entity are removed here, and the method returns without
                // calling the base version.
                level.method_8652(pos, class_2246.field_10124.method_9564(), 3);

                return state;
            }
        }

        super.method_9576(level, pos, state, player);
        return state;
    }

    @Override
    protected class_9062 method_55765(class_1799 pStack, class_2680 pState, class_1937 pLevel, class_2338 pPos, class_1657 pPlayer, class_1268 pHand, class_3965 pHitResult) {
        // The menu opens only on the server, where the cast to the server player type is made. The
        // result is a success marked for whichever side is calling.
        if (!pLevel.method_8608()){
            class_2586 entity = pLevel.method_8321(pPos);
            if (entity instanceof EmbryoCalcificationMachineBlockEntity embryoCalcificationMachineBlockEntity) {
                MenuRegistry.openExtendedMenu((class_3222) pPlayer, embryoCalcificationMachineBlockEntity);
            }
        }
        return class_9062.method_55644(pLevel.method_8608());
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(
            class_1937 level,
            class_2680 state,
            class_2591<T> blockEntityType
    ) {
        // No ticker is returned for any other block entity type or on the client, so the block
        // entity's tick runs only on the server.
        if (blockEntityType != ModBlockEntities.EMBRYO_CALCIFICATION_MACHINE_BE.get()) return null;
        if (level.field_9236) return null;

        // The check pairs the given type with this machine's type; the lambda forwards world,
        // position and state to the block entity's tick.
        return method_31618(
                blockEntityType,
                ModBlockEntities.EMBRYO_CALCIFICATION_MACHINE_BE.get(),
                (world, pos, st, be) -> be.tick(world, pos, st)
        );
    }

    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        // Unlit machines show no particles.
        if (!(state.method_11654(LIT))){
            return;
        }

        // Centre of the block in X and Z, at its bottom Y.
        double x = (double)pos.method_10263() + 0.5D;
        double y = (double)pos.method_10264();
        double z = (double)pos.method_10260() + 0.5D;

        class_2350 direction = state.method_11654(FACING).method_10153();
        class_2350.class_2351 axis = direction.method_10166();

        // Particles sit on the side opposite FACING, 0.52 from the centre, just past the face. For
        // FACING north, zOffset is +0.52, xOffset is random in [-0.3, 0.3) and yOffset is random in [0, 0.75).
        double defaultOffset = random.method_43058() * 0.6D - 0.3D;
        // Only the axis the particle direction lies on gets the fixed 0.52 offset, and the other
        // horizontal axis takes the random one. For FACING east the direction is west, so xOffset
        // is −0.52 and zOffset is random.
        double xOffset = axis == class_2350.class_2351.field_11048 ? (double)direction.method_10148() * 0.52D : defaultOffset;
        double yOffset = random.method_43058() * (double)6.0F / 8.0D;
        double zOffset = axis == class_2350.class_2351.field_11051 ? (double)direction.method_10165() * 0.52D : defaultOffset;

        level.method_8406(class_2398.field_11251, x + xOffset, y + yOffset, z + zOffset, 0.0D, 0.0D, 0.0D);
        class_2586 be = level.method_8321(pos);
        // When slot 1 is not empty, its stack also emits an item particle at the same point, with
        // no velocity.
        if (be instanceof EmbryoCalcificationMachineBlockEntity embryoCalcificationMachineBlockEntity
        && !embryoCalcificationMachineBlockEntity.itemHandler.method_5438(1).method_7960()) {
            level.method_8406(new class_2392(class_2398.field_11218,
                            embryoCalcificationMachineBlockEntity.itemHandler.method_5438(1)),
                    x + xOffset, y + yOffset, z + zOffset,
                    0.0D, 0.0D, 0.0D);
        }
    }
}
