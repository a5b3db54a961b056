// Stand-in for net.minecraft.nbt.NbtDouble (Minecraft 1.21.1, intermediary class_2489), written for running this project here.
package net.minecraft;

/** NbtDouble: a double NBT value. */
public class class_2489 extends class_2514 {
    private final double value;

    private class_2489(double value) {
        this.value = value;
    }

    /** of */
    public static class_2489 method_23241(double value) {
        return new class_2489(value);
    }

    @Override
    public Number method_10702() { return value; }

    @Override
    public byte method_10711() { return field_33256; }

    @Override
    public String method_10714() { return value + "d"; }
}
