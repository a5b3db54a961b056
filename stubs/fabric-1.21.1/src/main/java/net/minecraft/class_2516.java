// Stand-in for net.minecraft.nbt.NbtShort (Minecraft 1.21.1, intermediary class_2516), written for running this project here.
package net.minecraft;

/** NbtShort: a short NBT value. */
public class class_2516 extends class_2514 {
    private final short value;

    private class_2516(short value) {
        this.value = value;
    }

    /** of */
    public static class_2516 method_23254(short value) {
        return new class_2516(value);
    }

    @Override
    public Number method_10702() { return value; }

    @Override
    public byte method_10711() { return field_33252; }

    @Override
    public String method_10714() { return value + "s"; }
}
