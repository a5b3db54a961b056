/*
 * A directional machine block that owns a fossil cleaner block entity and keeps a horizontal
 * facing and a lit flag in its state. It picks one of four precomputed outline shapes from the
 * facing. Placing it sets the facing and clears the lit flag, and while the flag is on the client
 * shows particles at one side. On the server, using the block either pours a water bucket into the
 * entity's tank or opens its menu. Breaking it in survival drops one block item, which carries the
 * entity's saved data whenever the entity reports it is not empty.
 */
package net.welraria.jurassicrevived.block.custom;

import com.mojang.serialization.MapCodec;

import dev.architectury.fluid.FluidStack;
import dev.architectury.registry.menu.MenuRegistry;

import net.welraria.jurassicrevived.block.entity.ModBlockEntities;
import net.welraria.jurassicrevived.block.entity.custom.FossilCleanerBlockEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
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
import net.minecraft.class_3612;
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

public class FossilCleanerBlock extends class_2237 {
    public static final class_2753 FACING = class_2741.field_12481;
    public static final class_2746 LIT = class_2741.field_12548;
    /**
     * Rebuilds the block from its settings through the single-argument constructor; the overriding
     * getter below returns it.
     */
    public static final MapCodec<FossilCleanerBlock> CODEC = method_54094(FossilCleanerBlock::new);

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    public FossilCleanerBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    // Helper to rotate a shape by multiples of 90 degrees around Y (default rotation: NORTH)
    private static class_265 rotateShapeY(class_265 shape, int degrees) {
        // normalize degrees to 0..3 steps (90° increments)
        double rad = Math.toRadians((degrees % 360 + 360) % 360);
        // The degrees are first wrapped into 0..359, so negative input works. For example, -90
        // becomes 270, which is 4.712 radians and rounds to 3 quarter turns. An angle between
        // quarters rounds to the nearest one, so 100 degrees gives one turn.
        int turns = (int) Math.round(rad / (Math.PI / 2.0));
        // Rounding can reach 4 only near 360; for example, 350 degrees rounds to 4, which this
        // wraps back to no turn.
        turns = (turns % 4 + 4) % 4;

        class_265 current = shape;
        for (int i = 0; i < turns; i++) {
            // A lambda cannot reassign a local, so a one-element array carries the shape built up
            // during this turn. It starts empty, so the first box joined into it is unchanged.
            class_265[] buffer = new class_265[]{ class_259.method_1073() };
            current.method_1089((minX, minY, minZ, maxX, maxY, maxZ) -> {
                // rotate 90° clockwise around Y: (x,z) -> (1 - z, x)
                double nMinX = 1.0 - maxZ;
                // Traced once for the north box, x 0.125..0.875 and z 0.125..0.9375 become x
                // 0.0625..0.875 and z 0.125..0.875, which is SHAPE_EAST. A second turn gives x
                // 0.125..0.875 and z 0.0625..0.875 for SHAPE_SOUTH. The y bounds pass through
                // untouched.
                double nMinZ = minX;
                double nMaxX = 1.0 - minZ;
                double nMaxZ = maxX;
                buffer[0] = class_259.method_1084(buffer[0], class_259.method_1081(nMinX, minY, nMinZ, nMaxX, maxY, nMaxZ));
            });
            // Each pass feeds the previous turn's result back in, so zero turns returns the input
            // shape itself.
            current = buffer[0];
        }
        return current;
    }

    // --------------- Shapes based on the north-facing variant -------------------
    private static final class_265 SHAPE_NORTH = class_259.method_1081(
            0.125,
            0.0,
            0.125,
            0.875,
            0.875,
            0.9375
    );


    // produce directional shapes by rotating SHAPE_NORTH
    private static final class_265 SHAPE_SOUTH = rotateShapeY(SHAPE_NORTH, 180);
    /**
     * These rotated fields rely on SHAPE_NORTH being declared above them. Static fields are set in
     * textual order, so moving them above it would hand a null shape to rotateShapeY.
     */
    private static final class_265 SHAPE_WEST  = rotateShapeY(SHAPE_NORTH, 270); // face west
    private static final class_265 SHAPE_EAST  = rotateShapeY(SHAPE_NORTH, 90);  // face east

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Only FACING is mapped through the rotation; LIT keeps its value.
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // The mirror is turned into the rotation it applies to the current facing, and the state
        // is then rotated by that.
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 context) {
        // Reversing the context's direction twice leaves it unchanged, so FACING is set to exactly
        // the direction the context reports. Every newly placed block starts unlit.
        return this.method_9564()
                .method_11657(FACING, context.method_8042().method_10153().method_10153())
                .method_11657(LIT, false);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Both properties must be registered here, or the FACING and LIT reads and writes
        // elsewhere in this class would fail for this block's states.
        builder.method_11667(FACING, LIT);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        class_2350 dir = state.method_11654(FACING);
        // Only the four horizontal facings have their own shape; any other direction value falls
        // back to the north shape.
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
        // Every placed state gets a fresh fossil cleaner entity at its position.
        return new FossilCleanerBlockEntity(blockPos, blockState);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        // Returns the same render type for every state, whatever the facing or lit value.
        return class_2464.field_11458;
    }

    /**
     * On the server, both break paths are handled here and return early. The superclass break call
     * runs only on the client or when the position holds some other block entity.
     */
    @Override
    public class_2680 method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        if (!level.field_9236) { // Server side logic
            if (player.method_31549().field_7477) {
                // Creative player: break without dropping any items
                level.method_8544(pos);
                // The block entity is removed first, then air is written with flag 3 so neighbours
                // and clients are told. No item is spawned.
                level.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                return state;
            }

            class_2586 be = level.method_8321(pos);
            if (be instanceof FossilCleanerBlockEntity fbe) {
                // Survival breaks always drop one item of this block. The stored data below is
                // added only for a non-empty entity, so an empty cleaner drops a plain item.
                class_1799 stack = new class_1799(this.method_8389());

                if (!fbe.isEmptyForDrop()) {
                    // Obtain the NBT tag from the BlockEntity.
                    class_2487 tag = fbe.method_38244(level.method_30349());

                    // Add the 'id' tag of the block entity type.
                    class_2960 beTypeKey = level.method_30349().method_30530(class_7924.field_41255).method_10221(fbe.method_11017());
                    // The registry lookup can yield no key for an unregistered type. In that case
                    // the id field is skipped rather than written.
                    if (beTypeKey != null) {
                        tag.method_10582("id", beTypeKey.toString());
                    }

                    // Set the item data component.
                    stack.method_57379(class_9334.field_49611, class_9279.method_57456(tag));
                }

                // Spawn the item with data and remove the block
                this.method_9577(level, pos, stack);
                // The entity is removed only after its data has been copied into the stack and the
                // stack has been dropped.
                level.method_8544(pos);
                level.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                return state;
            }
            // If it's not a FossilCleanerBlockEntity, fall through to the default behavior.
        }
        // Client side or no matching block entity: use the default behavior.
        super.method_9576(level, pos, state, player);
        // The original state is returned on every path.
        return state;
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hitResult) {
        class_2586 entity = level.method_8321(pos);
        // If any other block entity is at this position, the held item is left untouched and only
        // the side-based result below is returned.
        if (entity instanceof FossilCleanerBlockEntity fossilCleanerBlockEntity) {
            // Handle water bucket interaction for filling
            if (!level.method_8608()) { // Server side
                // Bucket handling and the menu both run only on the server, which is what makes
                // the cast to the server player type further down valid.
                if (stack.method_31574(class_1802.field_8705)) { // If player is holding a water bucket
                    // The check needs room for one full bucket. With only 999 units free the test
                    // fails, and the code falls through to the menu with the bucket still in hand.
                    long currentAmount = fossilCleanerBlockEntity.getFluid().getAmount();
                    // 16000 is the tank capacity
                    if (FossilCleanerBlockEntity.TANK_CAPACITY - currentAmount >= 1000) { // Check if at least 1000 more units can be added
                        // We know there's enough space, so let's fill the tank
                        if (!player.method_31549().field_7477) { // Consume only if not in creative
                            // The empty bucket replaces the held stack before the tank is filled;
                            // creative players keep their water bucket.
                            player.method_6122(hand, new class_1799(class_1802.field_8550)); // Give back an empty bucket
                        }
                        // Fill the tank with a full bucket (1000 units)
                        fossilCleanerBlockEntity.getFluidHandler(null).fill(FluidStack.create(class_3612.field_15910, 1000), false);

                        // Returning here skips the menu, so a successful pour never also opens the
                        // GUI.
                        return class_9062.field_47728; // Success, handled on server
                    }
                    // If not enough space, fall through to open the GUI
                }

                // Default behavior: open menu
                MenuRegistry.openExtendedMenu((class_3222) player, fossilCleanerBlockEntity);
            }
            // The result depends only on whether this is the client side, the same as for the
            // missing-entity case below.
            return class_9062.method_55644(level.method_8608());
        }
        return class_9062.method_55644(level.method_8608());
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> blockEntityType) {
        // No ticker is returned for any other entity type, so the typed lambda below is never
        // paired with a mismatched entity.
        if (blockEntityType != ModBlockEntities.FOSSIL_CLEANER_BE.get()) {
            return null;
        }
        // The client gets no ticker, so the entity's tick runs only on the server.
        if (level.field_9236) {
            return null;
        } else {
            // The helper checks the given type against the cleaner type again and supplies the
            // lambda only on a match. The lambda forwards each tick to the entity's own tick
            // method.
            return method_31618(blockEntityType, ModBlockEntities.FOSSIL_CLEANER_BE.get(),
                    (level1, blockPos, blockState, blockEntity) -> blockEntity.tick(level1, blockPos, blockState));
        }
    }

    /**
     * Runs on the client for display only; an unlit cleaner shows nothing.
     */
    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        if (!state.method_11654(LIT)) {
            return;
        } else {
            double xPos = (double)pos.method_10263() + (double)0.5F;
            double yPos = (double)pos.method_10264();
            double zPos = (double)pos.method_10260() + (double)0.5F;
            // Particles spawn on the side opposite FACING. For example, FACING north gives south
            // on the Z axis, so the z offset is +0.52, just outside the block's half-width of 0.5.
            // The x offset gets a random shift in -0.3..0.3, and y rises 0..0.75 above the block
            // base.
            class_2350 direction = state.method_11654(FACING).method_10153();
            class_2350.class_2351 axis = direction.method_10166();
            // One random value feeds whichever horizontal axis is not the facing axis, so only one
            // of the two ternaries below uses it.
            double defaultOffset = random.method_43058() * 0.6 - 0.3;
            double xOffsets = axis == class_2350.class_2351.field_11048 ? (double)direction.method_10148() * 0.52 : defaultOffset;
            double yOffset = random.method_43058() * 6.0 / 8.0;
            double zOffset = axis == class_2350.class_2351.field_11051 ? (double)direction.method_10165() * 0.52 : defaultOffset;
            level.method_8406(class_2398.field_11251, xPos + xOffsets, yPos + yOffset, zPos + zOffset, (double)0.0F, (double)0.0F, (double)0.0F);

            // Whenever slot 1 is non-empty, a second particle built from that stack appears at the
            // same point as the first.
            class_2586 be = level.method_8321(pos);
            if(be instanceof FossilCleanerBlockEntity fossilCleanerBlockEntity) {
                if(!fossilCleanerBlockEntity.itemHandler.method_5438(1).method_7960())
                    level.method_8406(new class_2392(class_2398.field_11218, fossilCleanerBlockEntity.itemHandler.method_5438(1)), xPos + xOffsets, yPos + yOffset, zPos + zOffset, (double)0.0F, (double)0.0F, (double)0.0F);
            }
        }
    }
}
