// Stand-in for net.minecraft.util.math.intprovider.UniformIntProvider (Minecraft 1.21.1, intermediary class_6019), written for running this project here.
package net.minecraft;

/** UniformIntProvider: any int from min to max, inclusive, equally likely. */
public class class_6019 extends class_6017 {
    /** min */
    private final int field_29950;
    /** max */
    private final int field_29951;

    private class_6019(int min, int max) {
        this.field_29950 = min;
        this.field_29951 = max;
    }

    /** create(min, max) */
    public static class_6019 method_35017(int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Max must be at least min, min_inclusive: " + min + ", max_inclusive: " + max);
        }
        return new class_6019(min, max);
    }

    /** get */
    @Override
    public int method_35008(class_5819 random) {
        return field_29950 + random.method_43048(field_29951 - field_29950 + 1);
    }
}
