// Stand-in for net.minecraft.nbt.NbtLongArray (Minecraft 1.21.1, intermediary class_2501), written for running this project here.
package net.minecraft;

/** NbtLongArray: an array of longs. */
public class class_2501 implements class_2520 {
    private final long[] value;

    public class_2501(long[] value) {
        this.value = value;
    }

    /** getLongArray */
    public long[] method_10615() {
        return value;
    }

    @Override public byte method_10711() { return field_33262; }
    @Override public class_2520 method_10707() { return new class_2501(value.clone()); }
    @Override public String method_10714() { return java.util.Arrays.toString(value); }
    @Override public boolean equals(Object o) { return o instanceof class_2501 a && java.util.Arrays.equals(a.value, value); }
    @Override public int hashCode() { return java.util.Arrays.hashCode(value); }
    @Override public String toString() { return method_10714(); }
}
