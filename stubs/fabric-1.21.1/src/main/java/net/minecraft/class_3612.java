// Stand-in for net.minecraft.fluid.Fluids (Minecraft 1.21.1, intermediary class_3612), written for running this project here.
package net.minecraft;

/**
 * The vanilla fluids, registered in the fluid registry under minecraft ids.
 */
public class class_3612 {
    /** EMPTY */
    public static final class_3611 field_15906 = method_15796("empty", true);
    /** FLOWING_WATER */
    public static final class_3611 field_15909 = method_15796("flowing_water", false);
    /** WATER */
    public static final class_3611 field_15910 = method_15796("water", false);
    /** LAVA */
    public static final class_3611 field_15908 = method_15796("lava", false);

    private class_3612() {
    }

    /** register */
    private static class_3611 method_15796(String id, boolean empty) {
        return class_2378.method_10226(class_7923.field_41173, id, new class_3611(id, empty) {
        });
    }
}
