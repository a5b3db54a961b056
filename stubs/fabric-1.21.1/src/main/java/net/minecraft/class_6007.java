// Stand-in for net.minecraft.util.collection.Weight (Minecraft 1.21.1, intermediary class_6007), written for running this project here.
package net.minecraft;

/** Weight: how likely an entry is to be chosen among others; never negative. */
public final class class_6007 {
    private final int value;

    private class_6007(int value) {
        this.value = value;
    }

    /** of */
    public static class_6007 method_34977(int weight) {
        if (weight < 0) throw new IllegalArgumentException("Weight should be >= 0");
        return new class_6007(weight);
    }

    /** getValue */
    public int method_34976() {
        return this.value;
    }
}
