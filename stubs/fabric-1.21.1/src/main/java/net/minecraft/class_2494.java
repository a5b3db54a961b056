// Stand-in for net.minecraft.nbt.NbtFloat (Minecraft 1.21.1, intermediary class_2494), written for running this project here.
package net.minecraft;

/** NbtFloat: a float NBT value. */
public class class_2494 extends class_2514 {
    private final float value;

    private class_2494(float value) {
        this.value = value;
    }

    /** of */
    public static class_2494 method_23244(float value) {
        return new class_2494(value);
    }

    @Override
    public Number method_10702() { return value; }

    @Override
    public byte method_10711() { return field_33255; }

    @Override
    public String method_10714() { return value + "f"; }
}
