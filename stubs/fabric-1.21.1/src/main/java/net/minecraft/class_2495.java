// Stand-in for net.minecraft.nbt.NbtIntArray (Minecraft 1.21.1, intermediary class_2495), written for running this project here.
package net.minecraft;

/** NbtIntArray: an array of ints. */
public class class_2495 implements class_2520 {
    private final int[] value;

    public class_2495(int[] value) {
        this.value = value;
    }

    /** getIntArray */
    public int[] method_10588() {
        return value;
    }

    @Override public byte method_10711() { return field_33261; }
    @Override public class_2520 method_10707() { return new class_2495(value.clone()); }
    @Override public String method_10714() { return java.util.Arrays.toString(value); }
    @Override public boolean equals(Object o) { return o instanceof class_2495 a && java.util.Arrays.equals(a.value, value); }
    @Override public int hashCode() { return java.util.Arrays.hashCode(value); }
    @Override public String toString() { return method_10714(); }
}
