/*
 * A horizontal block that turns its outline box to match its stored direction and seats a player
 * by placing a SeatEntity just above it. On the server, method_55766 looks for a SeatEntity in the
 * block's cell grown by 0.2. It reuses an unoccupied one or spawns a new one, moves it 0.2 along
 * an axis chosen by the direction, and calls scheduleMount with the player's method_5667 value.
 * method_9536 removes every seat in that same box when the block changes to a different block, so
 * the shared box is the only link between a bench and its seats.
 */
package net.welraria.jurassicrevived.block.custom;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.custom.SeatEntity;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2383;
import net.minecraft.class_2415;
import net.minecraft.class_243;
import net.minecraft.class_2470;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2769;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class BenchBlock extends class_2383 {

    /**
     * The size is given on a 0–16 scale, so height 19 and depth 19 extend the outline 3 units past
     * one block upward and along Z.
     */
    public static final class_265 SHAPE = class_2248.method_9541(0,0,0,16,19,19);

    public BenchBlock(class_4970.class_2251 properties) {
        super(properties);
        // The default state carries field_11035 as its direction, so that is the value the block
        // holds until method_9605 sets one at placement.
        this.method_9590(this.field_10647.method_11664().method_11657(field_11177, class_2350.field_11035));
    }

    @Override
    protected MapCodec<? extends class_2383> method_53969() {
        return null;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // field_11177 is the only registered property, and every other method here reads or writes
        // it.
        builder.method_11667(new class_2769[]{field_11177});
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(field_11177)));
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(field_11177, rotation.method_10503(state.method_11654(field_11177)));
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // Stores the reverse (method_10153) of the direction given by context.method_8042().
        return this.method_9564().method_11657(field_11177, context.method_8042().method_10153());
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos,
                               class_3726 context) {
        class_2350 facing = state.method_11654(field_11177);

        // SHAPE is the field_11043 base; field_11034 takes one quarter turn, field_11035 two and
        // field_11039 three, all rebuilt on each call; any other value keeps SHAPE unrotated.
        return switch (facing) {
            case field_11043 -> SHAPE;
            case field_11034 -> rotateShape90Y(SHAPE);
            case field_11035 -> rotateShape90Y(rotateShape90Y(SHAPE));
            case field_11039 -> rotateShape90Y(rotateShape90Y(rotateShape90Y(SHAPE)));
            default -> SHAPE;
        };
    }

    /**
     * Maps each box's unit coordinates (x, z) to (1 − z, x) and unions the results; for example, x
     * 0..0.25, z 0..1 becomes x 0..1, z 0..0.25, with Y untouched.
     */
    private static class_265 rotateShape90Y(class_265 shape) {
        // The array lets the lambda replace the accumulator; buffer[1] starts from method_1073 and
        // grows with each rotated box.
        class_265[] buffer = new class_265[]{shape, class_259.method_1073()};

        shape.method_1089((minX, minY, minZ, maxX, maxY, maxZ) -> {
            // rotate horizontal coords 90° around Y for unit box, mapped to 0-16 scale
            double rMinX = 1.0f - maxZ;
            double rMinY = minY;
            double rMinZ = minX;
            double rMaxX = 1.0f - minZ;
            double rMaxY = maxY;
            double rMaxZ = maxX;
            class_265 rotated = class_2248.method_9541(rMinX * 16, rMinY * 16, rMinZ * 16, rMaxX * 16, rMaxY * 16, rMaxZ * 16);
            buffer[1] = class_259.method_1084(buffer[1], rotated);
        });

        return buffer[1].method_1097();
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        // When player.method_5715() is true, the method returns field_5811 before any seat lookup.
        if (player.method_5715()) {
            return class_1269.field_5811;
        }
        // The client only returns field_5812, so seats are found, created and mounted on the
        // server only.
        if (level.field_9236) {
            return class_1269.field_5812;
        } else {
            // The same 0.2 margin is used in method_9536, so every seat found here is also removed
            // when the bench is replaced.
            class_238 check = new class_238(pos).method_1014(0.2);

            List<SeatEntity> seats = level.method_18467(SeatEntity.class, check);

            // Reuse a seat that already sits on this bench
            if (!seats.isEmpty()) {
                // Only the first seat in the list is considered; any others in the box are left as
                // they are.
                SeatEntity seat = seats.iterator().next();
                // An occupied seat is neither moved nor mounted, but the method still returns
                // field_21466.
                if (seat.method_5685().isEmpty()) {
                    class_2350 facing = state.method_11654(field_11177);
                    class_243 base = class_243.method_24955(pos).method_1031(0, 0.45, 0);

                    // Offset worked through the switch: field_11043 gives z −0.2, field_11035
                    // gives z +0.2, field_11034 gives x +0.2 and field_11039 gives x −0.2; any
                    // other direction gets the zero vector field_1353.
                    double forward = -0.2;


                    class_243 offset = switch(facing) {
                        case field_11043 -> new class_243(0, 0, forward);
                        case field_11034 -> new class_243(-forward, 0, 0);
                        case field_11035 -> new class_243(0, 0, -forward);
                        case field_11039 -> new class_243(forward, 0, 0);
                        default -> class_243.field_1353;
                    };

                    class_243 seatPos = base.method_1019(offset);


                    // The yaw comes from facing.method_10144() and the pitch is 0, so the seat is
                    // turned to match the bench.
                    seat.method_5808(seatPos.field_1352, seatPos.field_1351, seatPos.field_1350, facing.method_10144(), 0.0F);

                    // Re-sends the unchanged state with flag 3.
                    level.method_8413(pos, state, state, 3);

                    // Mounting is scheduled with the player's method_5667 value rather than done
                    // directly here.
                    seat.scheduleMount(player.method_5667());

                    return class_1269.field_21466;
                }

                return class_1269.field_21466;
            }

            // This path runs only when no SeatEntity is in the box; its position math repeats the
            // reuse branch and must stay in step with it.
            class_2350 facing = state.method_11654(field_11177);
            class_243 base = class_243.method_24955(pos).method_1031(0, 0.45, 0);

            double forward = -0.2;


            class_243 offset = switch(facing) {
                case field_11043 -> new class_243(0, 0, forward);
                case field_11034 -> new class_243(-forward, 0, 0);
                case field_11035 -> new class_243(0, 0, -forward);
                case field_11039 -> new class_243(forward, 0, 0);
                default -> class_243.field_1353;
            };

            class_243 seatPos = base.method_1019(offset);

            SeatEntity newSeat = ModEntities.SEAT.get().method_5883(level);

            // If ModEntities.SEAT cannot create an entity, nothing is spawned and the method
            // returns field_5811.
            if (newSeat == null) {
                return class_1269.field_5811;
            }

            newSeat.method_5808(seatPos.field_1352, seatPos.field_1351, seatPos.field_1350, facing.method_10144(), 0.0F);

            level.method_8649(newSeat);

            // The position is set both before and after method_8649 adds the seat to the level,
            // with the same values each time.
            newSeat.method_5808(seatPos.field_1352, seatPos.field_1351, seatPos.field_1350, facing.method_10144(), 0.0F);

            level.method_8413(pos, state, state, 3);

            newSeat.scheduleMount(player.method_5667());

            return class_1269.field_21466;
        }
    }

    @Override
    public void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean movedByPiston) {
        // Seats are cleared only when the block type changes; a state change on the same block,
        // such as a new direction, keeps them.
        if (!state.method_27852(newState.method_26204())) {

            // The 0.2 margin matches the lookup in method_55766, so any seat reused there is
            // also removed here.
            List<SeatEntity> seats = level.method_18467(
                    SeatEntity.class,
                    new class_238(pos).method_1014(0.2)
            );

            for (SeatEntity seat : seats) {
                // Every seat in the box gets method_31472, including seats that have passengers.
                seat.method_31472();
            }
        }

        // super runs after the seats are handled.
        super.method_9536(state, level, pos, newState, movedByPiston);
    }
}
