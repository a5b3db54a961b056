// Stand-in for net.minecraft.registry.RegistryWrapper (Minecraft 1.21.1, intermediary class_7225), written for running this project here.
package net.minecraft;

import java.util.Optional;

/** RegistryWrapper: a read-only view of the entries of one registry. */
public interface class_7225<T> extends class_7871<T> {
    /** Impl: the view of one registry, which knows the registry's key. */
    interface class_7226<T> extends class_7225<T> {
        /** Stand-in: a view of the entries of a registry (Registry.getReadOnlyWrapper). */
        static <T> class_7226<T> ofRegistry(class_2378<T> registry) {
            return new class_7226<>() {
                @Override
                public Optional<class_6880.class_6883<T>> method_46746(class_5321<T> key) {
                    return registry.method_40264(key);
                }
            };
        }
    }

    /** WrapperLookup: the views of every registry, found by registry key. */
    interface class_7874 {
        /** getOptionalWrapper(registryKey) */
        <T> Optional<class_7226<T>> method_46759(class_5321<? extends class_2378<? extends T>> registryKey);

        /** getWrapperOrThrow(registryKey) */
        default <T> class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> registryKey) {
            return this.<T>method_46759(registryKey).orElseThrow(() -> new IllegalStateException("Registry " + registryKey.method_29177() + " not found"));
        }
    }
}
