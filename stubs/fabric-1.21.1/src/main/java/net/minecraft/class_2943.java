// Stand-in for net.minecraft.entity.data.TrackedDataHandlerRegistry (Minecraft 1.21.1, intermediary class_2943), written for running this project here.
package net.minecraft;

/** TrackedDataHandlerRegistry: the value kinds of tracked data. */
public final class class_2943 {
    /** INTEGER */
    public static final class_2941<Integer> field_13327 = new class_2941<>() { };
    /** FLOAT */
    public static final class_2941<Float> field_13320 = new class_2941<>() { };
    /** BOOLEAN */
    public static final class_2941<Boolean> field_13323 = new class_2941<>() { };
    /** BYTE */
    public static final class_2941<Byte> field_13319 = new class_2941<>() { };

    private class_2943() {
    }
}
