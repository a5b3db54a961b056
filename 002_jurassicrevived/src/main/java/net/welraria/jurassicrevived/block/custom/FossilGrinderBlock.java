/*
 * A directional machine block for a fossil grinder entity that stores a horizontal facing and a
 * lit flag and chooses one of four outline shapes precomputed from the facing. On the server,
 * using it with any item opens the grinder's menu, and the entity's tick runs only on the server.
 * Breaking it in survival drops one block item, adding the entity's saved data and type id
 * whenever the entity is not empty. While the lit flag is on, the client shows particles that
 * include the stack in slot 1.
 */
package net.welraria.jurassicrevived.block.custom;

import com.mojang.serialization.MapCodec;

import dev.architectury.registry.menu.MenuRegistry;

import net.welraria.jurassicrevived.block.entity.ModBlockEntities;
import net.welraria.jurassicrevived.block.entity.custom.FossilGrinderBlockEntity;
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

public class FossilGrinderBlock extends class_2237 {
    public static final class_2753 FACING = class_2741.field_12481;
    public static final class_2746 LIT = class_2741.field_12548;
    /**
     * Rebuilt through the settings constructor; the overriding getter right below returns it.
     */
    public static final MapCodec<FossilGrinderBlock> CODEC = method_54094(FossilGrinderBlock::new);

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    public FossilGrinderBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    // Helper to rotate a shape by multiples of 90 degrees around Y (default rotation: NORTH)
    private static class_265 rotateShapeY(class_265 shape, int degrees) {
        // normalize degrees to 0..3 steps (90° increments)
        double rad = Math.toRadians((degrees % 360 + 360) % 360);
        // Negative and oversized angles are wrapped to 0..359 first. For example, 450 becomes 90,
        // which is 1.571 radians and exactly one quarter turn.
        int turns = (int) Math.round(rad / (Math.PI / 2.0));
        // Rounding can reach 4 only near 360, for example at 350 degrees; this wraps it back to no
        // turn.
        turns = (turns % 4 + 4) % 4;

        class_265 current = shape;
        for (int i = 0; i < turns; i++) {
            // The single-slot array lets the lambda grow this turn's union, starting from the
            // empty shape.
            class_265[] buffer = new class_265[]{ class_259.method_1073() };
            current.method_1089((minX, minY, minZ, maxX, maxY, maxZ) -> {
                // rotate 90° clockwise around Y: (x,z) -> (1 - z, x)
                double nMinX = 1.0 - maxZ;
                // The grinder's north box reaches z 1.03125, past the block edge. One turn maps x
                // 0.0625..1.0 and z 0.0625..1.03125 to x -0.03125..0.9375 and z 0.0625..1.0, so
                // SHAPE_EAST pokes past the west side by the same 0.03125.
                double nMinZ = minX;
                double nMaxX = 1.0 - minZ;
                double nMaxZ = maxX;
                buffer[0] = class_259.method_1084(buffer[0], class_259.method_1081(nMinX, minY, nMinZ, nMaxX, maxY, nMaxZ));
            });
            // The union from this pass becomes the input for the next; 270 degrees takes three
            // passes.
            current = buffer[0];
        }
        return current;
    }

    // --------------- Shapes based on the north-facing variant -------------------
    private static final class_265 SHAPE_NORTH = class_259.method_1081(
            0.0625,
            0.0,
            0.0625,
            1.0,
            0.9375,
            1.03125
    );


    // produce directional shapes by rotating SHAPE_NORTH
    private static final class_265 SHAPE_SOUTH = rotateShapeY(SHAPE_NORTH, 180);
    /**
     * Static fields initialise top to bottom, so SHAPE_NORTH must stay above these. Two turns give
     * SHAPE_SOUTH x 0..0.9375 and z -0.03125..0.9375, so it overhangs the north edge.
     */
    private static final class_265 SHAPE_WEST  = rotateShapeY(SHAPE_NORTH, 270); // face west
    private static final class_265 SHAPE_EAST  = rotateShapeY(SHAPE_NORTH, 90);  // face east

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Only FACING is rotated; LIT keeps its value.
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // The mirror becomes a rotation of the current facing, and the state is then rotated by
        // it.
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 context) {
        // The two reversals cancel, leaving FACING equal to the context's direction. A newly
        // placed grinder always starts unlit.
        return this.method_9564()
                .method_11657(FACING, context.method_8042().method_10153().method_10153())
                .method_11657(LIT, false);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Registers both properties so every state of this block carries them.
        builder.method_11667(FACING, LIT);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        class_2350 dir = state.method_11654(FACING);
        // Any direction other than the four listed takes the north shape.
        return switch (dir) {
            case field_11043 -> SHAPE_NORTH;
            case field_11035 -> SHAPE_SOUTH;
            case field_11039 -> SHAPE_WEST;
            case field_11034 -> SHAPE_EAST;
            default -> SHAPE_NORTH;
        };
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 blockPos, class_2680 blockState) {
        // Creates a grinder entity for each placed state.
        return new FossilGrinderBlockEntity(blockPos, blockState);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        // Uses one fixed render type for all states.
        return class_2464.field_11458;
    }

    @Override
    public class_2680 method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        // The server handles creative and survival breaks here with an early return. The
        // superclass call runs only on the client or when another entity type sits at this
        // position.
        if (!level.field_9236) { // Server side logic
            if (player.method_31549().field_7477) {
                // Creative player: break without dropping any items
                level.method_8544(pos);
                // The entity is dropped from the world before air replaces the block with flag 3,
                // which updates neighbours and clients. Creative breaks spawn no item.
                level.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                return state;
            }

            class_2586 be = level.method_8321(pos);
            if (be instanceof FossilGrinderBlockEntity fbe) {
                // One grinder item is always dropped in survival, but an empty grinder's item
                // carries no data.
                class_1799 stack = new class_1799(this.method_8389());

                if (!fbe.isEmptyForDrop()) {
                    // Obtain the NBT tag from the BlockEntity.
                    class_2487 tag = fbe.method_38244(level.method_30349());

                    // Add the 'id' tag of the block entity type.
                    class_2960 beTypeKey = level.method_30349().method_30530(class_7924.field_41255).method_10221(fbe.method_11017());
                    // An unregistered type yields no key, and the id field is then skipped.
                    if (beTypeKey != null) {
                        tag.method_10582("id", beTypeKey.toString());
                    }

                    // Set the item data component.
                    stack.method_57379(class_9334.field_49611, class_9279.method_57456(tag));
                }

                // Spawn the item with data and remove the block
                this.method_9577(level, pos, stack);
                // Removal happens only after the data has been copied and the item spawned.
                level.method_8544(pos);
                level.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                return state;
            }
            // If it's not a FossilGrinderBlockEntity, fall through to the default behavior.
        }
        // Client side or no matching block entity: use the default behavior.
        super.method_9576(level, pos, state, player);
        return state;
    }

    /**
     * Delegates straight to the superclass and adds nothing when the state is replaced.
     */
    @Override
    public void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean isMoving) {
        super.method_9536(state, level, pos, newState, isMoving);
    }
    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hitResult) {
        // Any held item opens the menu and nothing is consumed. The cast to the server player is
        // reached only on the server.
        if (!level.method_8608()) { // Server side
            class_2586 entity = level.method_8321(pos);
            if (entity instanceof FossilGrinderBlockEntity fossilGrinderBlockEntity) {
                MenuRegistry.openExtendedMenu((class_3222) player, fossilGrinderBlockEntity);
            }
        }
        // The result depends only on the side flag, whether or not a menu was opened.
        return class_9062.method_55644(level.method_8608());
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> blockEntityType) {
        // Other entity types get no ticker.
        if (blockEntityType != ModBlockEntities.FOSSIL_GRINDER_BE.get()) {
            return null;
        }
        // No client ticker is given, so the entity's tick runs only on the server.
        if (level.field_9236) {
            return null;
        } else {
            // The helper re-checks the type match and wraps the entity's own tick method.
            return method_31618(blockEntityType, ModBlockEntities.FOSSIL_GRINDER_BE.get(),
                    (level1, blockPos, blockState, blockEntity) -> blockEntity.tick(level1, blockPos, blockState));
        }
    }

    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        // Client display work only; nothing is shown while the grinder is unlit.
        if (!state.method_11654(LIT)) {
            return;
        } else {
            double xPos = (double)pos.method_10263() + (double)0.5F;
            double yPos = (double)pos.method_10264();
            double zPos = (double)pos.method_10260() + (double)0.5F;
            // The emission point is on the side opposite FACING. For example, FACING east gives
            // west on the X axis, so the x offset is -0.52 and z takes the random -0.3..0.3 shift.
            class_2350 direction = state.method_11654(FACING).method_10153();
            class_2350.class_2351 axis = direction.method_10166();
            double defaultOffset = random.method_43058() * 0.6 - 0.3;
            double xOffsets = axis == class_2350.class_2351.field_11048 ? (double)direction.method_10148() * 0.52 : defaultOffset;
            // Height is random in 0..0.75 above the block's base.
            double yOffset = random.method_43058() * 6.0 / 8.0;
            double zOffset = axis == class_2350.class_2351.field_11051 ? (double)direction.method_10165() * 0.52 : defaultOffset;
            level.method_8406(class_2398.field_11251, xPos + xOffsets, yPos + yOffset, zPos + zOffset, (double)0.0F, (double)0.0F, (double)0.0F);

            // When slot 1 holds a stack, an item particle of that stack is added at the same point
            // as the first particle.
            class_2586 be = level.method_8321(pos);
            if(be instanceof FossilGrinderBlockEntity fossilGrinderBlockEntity) {
                if(!fossilGrinderBlockEntity.itemHandler.method_5438(1).method_7960())
                    level.method_8406(new class_2392(class_2398.field_11218, fossilGrinderBlockEntity.itemHandler.method_5438(1)), xPos + xOffsets, yPos + yOffset, zPos + zOffset, (double)0.0F, (double)0.0F, (double)0.0F);
            }
        }
    }
}
