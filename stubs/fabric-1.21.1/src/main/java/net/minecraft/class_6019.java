// Stand-in for net.minecraft.util.math.intprovider.UniformIntProvider (Minecraft 1.21.1, intermediary class_6019), written for running this project here.
package net.minecraft;

/** UniformIntProvider: any int from min to max, inclusive, equally likely. */
public class class_6019 extends class_6017 {
    private class_6019(int min, int max) {
    }

    /** create(min, max) */
    public static class_6019 method_35017(int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Max must be at least min, min_inclusive: " + min + ", max_inclusive: " + max);
        }
        return new class_6019(min, max);
    }
}
