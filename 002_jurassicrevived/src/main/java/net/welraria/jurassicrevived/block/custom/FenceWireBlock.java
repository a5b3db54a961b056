package net.welraria.jurassicrevived.block.custom;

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
 * Wire panel of a security fence, strung between poles. It joins every fence block beside it (wire
 * or pole) and its shape is a thin full-height panel reaching toward each joined side. Every box of
 * the shape can be climbed (FenceClimbHandler), except by a player standing on its top.
 */
public class FenceWireBlock extends class_2248 {
    public static final class_2746 NORTH = class_2741.field_12489;
    public static final class_2746 EAST = class_2741.field_12487;
    public static final class_2746 SOUTH = class_2741.field_12540;
    public static final class_2746 WEST = class_2741.field_12527;

    /**
     * Pixel units: a 2 x 2 strand in the middle, full height, kept even without neighbours.
     */
    public static final class_265 CENTER = class_2248.method_9541(7, 0, 7, 9, 16, 9);

    // Half panels, 2 pixels thick, from the middle strand to each side.
    private static final class_265 NORTH_PANEL = class_2248.method_9541(7, 0, 0, 9, 16, 7);
    private static final class_265 SOUTH_PANEL = class_2248.method_9541(7, 0, 9, 9, 16, 16);
    private static final class_265 WEST_PANEL = class_2248.method_9541(0, 0, 7, 7, 16, 9);
    private static final class_265 EAST_PANEL = class_2248.method_9541(9, 0, 7, 16, 16, 9);

    public FenceWireBlock(class_4970.class_2251 properties) {
        super(properties);
        // Unjoined until placement or a neighbour update finds fence blocks beside it.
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
        return FencePoleBlock.propertyFor(side);
    }

    /**
     * A wire joins other wires and poles, whatever their security level.
     */
    protected boolean connectsTo(class_2680 neighbour) {
        return neighbour.method_26204() instanceof FenceWireBlock || neighbour.method_26204() instanceof FencePoleBlock;
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        return FencePoleBlock.connectSides(this.method_9564(), context.method_8045(), context.method_8037(), this::connectsTo);
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
                                     class_1936 level, class_2338 pos, class_2338 neighborPos) {
        class_2746 property = propertyFor(direction);
        if (property == null) {
            return state;
        }
        return state.method_11657(property, connectsTo(neighborState));
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        class_265 shape = CENTER;
        if (state.method_11654(NORTH)) shape = class_259.method_1084(shape, NORTH_PANEL);
        if (state.method_11654(EAST)) shape = class_259.method_1084(shape, EAST_PANEL);
        if (state.method_11654(SOUTH)) shape = class_259.method_1084(shape, SOUTH_PANEL);
        if (state.method_11654(WEST)) shape = class_259.method_1084(shape, WEST_PANEL);
        return shape;
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return FencePoleBlock.moveSides(state, rotation::method_10503);
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return FencePoleBlock.moveSides(state, mirror::method_10343);
    }
}
