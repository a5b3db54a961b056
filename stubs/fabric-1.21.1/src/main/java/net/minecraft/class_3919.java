// Stand-in for net.minecraft.screen.ArrayPropertyDelegate (Minecraft 1.21.1, intermediary class_3919), written for running this project here.
package net.minecraft;

/**
 * A PropertyDelegate backed by its own int array (the client side of a menu's values).
 */
public class class_3919 implements class_3913 {
    /** data */
    private final int[] field_17345;

    public class_3919(int size) {
        this.field_17345 = new int[size];
    }

    @Override
    public int method_17390(int index) {
        return this.field_17345[index];
    }

    @Override
    public void method_17391(int index, int value) {
        this.field_17345[index] = value;
    }

    @Override
    public int method_17389() {
        return this.field_17345.length;
    }
}
