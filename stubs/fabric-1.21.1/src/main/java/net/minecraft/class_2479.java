// Stand-in for net.minecraft.nbt.NbtByteArray (Minecraft 1.21.1, intermediary class_2479), written for running this project here.
package net.minecraft;

/** NbtByteArray: an array of bytes. */
public class class_2479 implements class_2520 {
    private final byte[] value;

    public class_2479(byte[] value) {
        this.value = value;
    }

    /** getByteArray */
    public byte[] method_10521() {
        return value;
    }

    @Override public byte method_10711() { return field_33257; }
    @Override public class_2520 method_10707() { return new class_2479(value.clone()); }
    @Override public String method_10714() { return java.util.Arrays.toString(value); }
    @Override public boolean equals(Object o) { return o instanceof class_2479 a && java.util.Arrays.equals(a.value, value); }
    @Override public int hashCode() { return java.util.Arrays.hashCode(value); }
    @Override public String toString() { return method_10714(); }
}
