// Stand-in for net.minecraft.registry.DynamicRegistryManager (Minecraft 1.21.1, intermediary class_5455), written for running this project here.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/** DynamicRegistryManager: every registry a world knows, found by registry key. */
public interface class_5455 extends class_7225.class_7874 {
    /** getOptional(registryKey) */
    <E> Optional<class_2378<E>> method_33310(class_5321<? extends class_2378<? extends E>> key);

    /** get(registryKey): throws when absent */
    default <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        return this.<E>method_33310(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
    }

    @Override
    default <T> Optional<class_7225.class_7226<T>> method_46759(class_5321<? extends class_2378<? extends T>> registryKey) {
        return this.<T>method_33310(registryKey).map(class_7225.class_7226::ofRegistry);
    }

    /** The built-in registries plus the given extra (data-driven) ones (stand-in). */
    static class_5455 standin(Map<class_5321<?>, class_2378<?>> extra) {
        Map<class_5321<?>, class_2378<?>> all = new LinkedHashMap<>(class_7923.all());
        all.putAll(extra);
        return new class_5455() {
            @Override
            @SuppressWarnings("unchecked")
            public <E> Optional<class_2378<E>> method_33310(class_5321<? extends class_2378<? extends E>> key) {
                return Optional.ofNullable((class_2378<E>) all.get(key));
            }
        };
    }
}
