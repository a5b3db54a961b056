// Stand-in for net.minecraft.nbt.NbtInt (Minecraft 1.21.1, intermediary class_2497), written for running this project here.
package net.minecraft;

/** NbtInt: a int NBT value. */
public class class_2497 extends class_2514 {
    private final int value;

    private class_2497(int value) {
        this.value = value;
    }

    /** of */
    public static class_2497 method_23247(int value) {
        return new class_2497(value);
    }

    @Override
    public Number method_10702() { return value; }

    @Override
    public byte method_10711() { return field_33253; }

    @Override
    public String method_10714() { return value + ""; }
}
