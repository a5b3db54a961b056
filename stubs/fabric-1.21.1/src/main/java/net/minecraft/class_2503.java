// Stand-in for net.minecraft.nbt.NbtLong (Minecraft 1.21.1, intermediary class_2503), written for running this project here.
package net.minecraft;

/** NbtLong: a long NBT value. */
public class class_2503 extends class_2514 {
    private final long value;

    private class_2503(long value) {
        this.value = value;
    }

    /** of */
    public static class_2503 method_23251(long value) {
        return new class_2503(value);
    }

    @Override
    public Number method_10702() { return value; }

    @Override
    public byte method_10711() { return field_33254; }

    @Override
    public String method_10714() { return value + "L"; }
}
