// Stand-in for net.minecraft.nbt.NbtByte (Minecraft 1.21.1, intermediary class_2481), written for running this project here.
package net.minecraft;

/** NbtByte: a byte NBT value. */
public class class_2481 extends class_2514 {
    private final byte value;

    private class_2481(byte value) {
        this.value = value;
    }

    /** of */
    public static class_2481 method_23233(byte value) {
        return new class_2481(value);
    }

    /** of(boolean) */
    public static class_2481 method_23234(boolean value) {
        return new class_2481((byte) (value ? 1 : 0));
    }

    @Override
    public Number method_10702() { return value; }

    @Override
    public byte method_10711() { return field_33251; }

    @Override
    public String method_10714() { return value + "b"; }
}
