// Stand-in for net.minecraft.screen.ScreenHandlerContext (Minecraft 1.21.1, intermediary class_3914), written for running this project here.
package net.minecraft;

import java.util.Optional;
import java.util.function.BiFunction;

/**
 * The world and position a menu was opened at, or none.
 */
public interface class_3914 {
    /** create */
    static class_3914 method_17392(class_1937 world, class_2338 pos) {
        return new class_3914() {
            @Override
            public <T> Optional<T> method_17395(BiFunction<class_1937, class_2338, T> getter) {
                return Optional.ofNullable(getter.apply(world, pos));
            }
        };
    }

    /** get: applies the getter to the world and position, if there are any. */
    <T> Optional<T> method_17395(BiFunction<class_1937, class_2338, T> getter);

    /** get(getter, defaultValue) */
    default <T> T method_17396(BiFunction<class_1937, class_2338, T> getter, T defaultValue) {
        return this.method_17395(getter).orElse(defaultValue);
    }
}
