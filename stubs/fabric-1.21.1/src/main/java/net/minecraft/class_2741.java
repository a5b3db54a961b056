// Stand-in for net.minecraft.state.property.Properties (Minecraft 1.21.1, intermediary class_2741), written for running this project here.
package net.minecraft;

/** Properties: the shared block state properties (boolean, integer and direction ones). */
public final class class_2741 {
    private class_2741() {
    }

    /** HORIZONTAL_FACING */
    public static final class_2753 field_12481 = class_2753.method_11844("facing", class_2350.class_2353.field_11062);
    /** EAST */
    public static final class_2746 field_12487 = class_2746.method_11825("east");
    /** NORTH */
    public static final class_2746 field_12489 = class_2746.method_11825("north");
    /** FACING */
    public static final class_2753 field_12525 = class_2753.method_35305("facing");
    /** WEST */
    public static final class_2746 field_12527 = class_2746.method_11825("west");
    /** SOUTH */
    public static final class_2746 field_12540 = class_2746.method_11825("south");
    /** LIT */
    public static final class_2746 field_12548 = class_2746.method_11825("lit");
}
