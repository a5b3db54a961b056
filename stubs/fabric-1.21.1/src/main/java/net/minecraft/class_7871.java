// Stand-in for net.minecraft.registry.RegistryEntryLookup (Minecraft 1.21.1, intermediary class_7871), written for running this project here.
package net.minecraft;

import java.util.Optional;

/** RegistryEntryLookup: finds registered entries by key. */
public interface class_7871<T> {
    /** getOptional(key) */
    Optional<class_6880.class_6883<T>> method_46746(class_5321<T> key);

    /** getOrThrow(key) */
    default class_6880.class_6883<T> method_46747(class_5321<T> key) {
        return method_46746(key).orElseThrow(() -> new IllegalStateException("Missing element " + key));
    }
}
