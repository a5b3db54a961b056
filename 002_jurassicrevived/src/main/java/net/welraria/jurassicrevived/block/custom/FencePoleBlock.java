package net.welraria.jurassicrevived.block.custom;

import java.util.function.Predicate;
import java.util.function.UnaryOperator;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

/**
 * Upright pole of a security fence. The central post is always there; on each horizontal side
 * with a fence wire next to it the pole has an arm out to the block edge, where the wire is
 * fastened. FenceClimbHandler and FenceClimbClientHandler never count the central post box as
 * climbable, only the arms, so a lone pole cannot be climbed.
 */
public class FencePoleBlock extends class_2248 {
    public static final class_2746 NORTH = class_2741.field_12489;
    public static final class_2746 EAST = class_2741.field_12487;
    public static final class_2746 SOUTH = class_2741.field_12540;
    public static final class_2746 WEST = class_2741.field_12527;

    /**
     * Pixel units: the central post, 4 x 4 across and full height. The climb handlers compare
     * boxes against exactly this one.
     */
    public static final class_265 POST = class_2248.method_9541(6, 0, 6, 10, 16, 10);

    // The arms are 2 pixels thick and full height, running from the post to the block side.
    private static final class_265 NORTH_ARM = class_2248.method_9541(7, 0, 0, 9, 16, 6);
    private static final class_265 SOUTH_ARM = class_2248.method_9541(7, 0, 10, 9, 16, 16);
    private static final class_265 WEST_ARM = class_2248.method_9541(0, 0, 7, 6, 16, 9);
    private static final class_265 EAST_ARM = class_2248.method_9541(10, 0, 7, 16, 16, 9);

    public FencePoleBlock(class_4970.class_2251 properties) {
        super(properties);
        // No arms until placement or a neighbour update finds a wire beside the pole.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(NORTH, false).method_11657(EAST, false)
                .method_11657(SOUTH, false).method_11657(WEST, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(NORTH, EAST, SOUTH, WEST);
    }

    /**
     * The connection property for a horizontal side, or null for up and down.
     */
    public static class_2746 propertyFor(class_2350 side) {
        return switch (side) {
            case field_11043 -> NORTH;
            case field_11034 -> EAST;
            case field_11035 -> SOUTH;
            case field_11039 -> WEST;
            default -> null;
        };
    }

    /**
     * A pole puts out an arm only toward a wire; two poles side by side stay apart.
     */
    protected boolean connectsTo(class_2680 neighbour) {
        return neighbour.method_26204() instanceof FenceWireBlock;
    }

    /**
     * Sets each horizontal side's connection from the block beside it (poles and wires alike).
     */
    static class_2680 connectSides(class_2680 state, class_1922 level, class_2338 pos, Predicate<class_2680> connectsTo) {
        for (class_2350 side : class_2350.class_2353.field_11062) {
            state = state.method_11657(propertyFor(side), connectsTo.test(level.method_8320(pos.method_10093(side))));
        }
        return state;
    }

    /**
     * Moves each side's connection to the side a rotation or mirror turns it to.
     */
    static class_2680 moveSides(class_2680 state, UnaryOperator<class_2350> turn) {
        class_2680 moved = state;
        for (class_2350 side : class_2350.class_2353.field_11062) {
            moved = moved.method_11657(propertyFor(turn.apply(side)), state.method_11654(propertyFor(side)));
        }
        return moved;
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        return connectSides(this.method_9564(), context.method_8045(), context.method_8037(), this::connectsTo);
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
                                     class_1936 level, class_2338 pos, class_2338 neighborPos) {
        // Only the four sides carry arms; a change above or below leaves the state alone.
        class_2746 property = propertyFor(direction);
        if (property == null) {
            return state;
        }
        return state.method_11657(property, connectsTo(neighborState));
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        // The post comes first and stays a box of its own, so the climb handlers can pick it out.
        class_265 shape = POST;
        if (state.method_11654(NORTH)) shape = class_259.method_1084(shape, NORTH_ARM);
        if (state.method_11654(EAST)) shape = class_259.method_1084(shape, EAST_ARM);
        if (state.method_11654(SOUTH)) shape = class_259.method_1084(shape, SOUTH_ARM);
        if (state.method_11654(WEST)) shape = class_259.method_1084(shape, WEST_ARM);
        return shape;
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Each arm moves to the side the rotation turns it to.
        return moveSides(state, rotation::method_10503);
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return moveSides(state, mirror::method_10343);
    }
}
