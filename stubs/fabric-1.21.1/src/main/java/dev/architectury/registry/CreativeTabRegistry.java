// Stand-in for dev.architectury.registry.CreativeTabRegistry (Architectury API 13), written for running this project here.
package dev.architectury.registry;

import net.minecraft.class_1761;

import java.util.function.Consumer;

/** Makes creative tabs with the platform's tab builder. */
public final class CreativeTabRegistry {
    private CreativeTabRegistry() {
    }

    /** A tab built by the callback from a fresh builder. */
    public static class_1761 create(Consumer<class_1761.class_7913> callback) {
        class_1761.class_7913 builder = new class_1761.class_7913();
        callback.accept(builder);
        return builder.method_47324();
    }
}
