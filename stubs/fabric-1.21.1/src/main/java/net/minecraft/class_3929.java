// Stand-in for net.minecraft.client.gui.screen.ingame.HandledScreens (Minecraft 1.21.1, intermediary class_3929), written for running this project here.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.fabric.Mixins;

/**
 * Which screen the client shows for each menu type. The game registers its own screens when this
 * class initialises; mods add theirs then (an injection at the end of the static initialiser).
 */
public class class_3929 {
    /** PROVIDERS */
    private static final Map<class_3917<?>, class_3930<?, ?>> field_17409 = new LinkedHashMap<>();

    static {
        // The game registers no screens of its own here; mods inject at the end of this initialiser.
        Mixins.inject(class_3929.class, "<clinit>", "RETURN", null, new CallbackInfo("<clinit>", false));
    }

    /** getProvider */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends class_1703> class_3930<T, ?> method_17540(class_3917<T> type) {
        return (class_3930<T, ?>) field_17409.get(type);
    }

    /** register: the provider makes the screen for menus of this type; a type is registered once. */
    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        if (field_17409.containsKey(type)) {
            throw new IllegalStateException("Duplicate registration for " + type);
        }
        field_17409.put(type, provider);
    }

    /** Every registered menu type with its provider (stand-in record). */
    public static Map<class_3917<?>, class_3930<?, ?>> getRegisteredProviders() {
        return Collections.unmodifiableMap(field_17409);
    }

    /** Provider: makes the screen for a menu. */
    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_437> {
        U create(T handler, class_1661 playerInventory, class_2561 title);
    }
}
