// Stand-in for net.minecraft.util.Util (Minecraft 1.21.1, intermediary class_156), written for running this project here.
package net.minecraft;

import java.util.function.Consumer;

/**
 * General helpers.
 */
public final class class_156 {
    private class_156() {
    }

    /** make: runs the initializer on the object and returns the object */
    public static <T> T method_654(T object, Consumer<? super T> initializer) {
        initializer.accept(object);
        return object;
    }

    /** getRandom: a random element of the array */
    public static <T> T method_27173(T[] array, class_5819 random) {
        return array[random.method_43048(array.length)];
    }
}
