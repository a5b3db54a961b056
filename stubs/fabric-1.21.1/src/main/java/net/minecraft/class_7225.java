// Stand-in for net.minecraft.registry.RegistryWrapper (Minecraft 1.21.1, intermediary class_7225), written for running this project here.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** RegistryWrapper: a read-only view of the entries of one registry. */
public interface class_7225<T> extends class_7871<T> {
    /** streamEntries */
    Stream<class_6880.class_6883<T>> method_42017();

    /** Impl: the view of one registry, which knows the registry's key. */
    interface class_7226<T> extends class_7225<T> {
        /** getRegistryKey */
        class_5321<? extends class_2378<? extends T>> method_46765();

        /** Stand-in: a view of the entries of a registry (Registry.getReadOnlyWrapper). */
        static <T> class_7226<T> ofRegistry(class_2378<T> registry) {
            return new class_7226<>() {
                @Override
                public class_5321<? extends class_2378<? extends T>> method_46765() {
                    return registry.method_30517();
                }

                @Override
                public Optional<class_6880.class_6883<T>> method_46746(class_5321<T> key) {
                    return registry.method_40264(key);
                }

                @Override
                public Stream<class_6880.class_6883<T>> method_42017() {
                    return registry.method_40270();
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

        /** streamAllRegistryKeys */
        Stream<class_5321<? extends class_2378<?>>> method_55282();

        /** of(wrappers) */
        static class_7874 method_46761(Stream<class_7226<?>> wrappers) {
            Map<class_5321<?>, class_7226<?>> byKey = wrappers.collect(Collectors.toMap(class_7226::method_46765, Function.identity(), (a, b) -> a, LinkedHashMap::new));
            return new class_7874() {
                @Override
                @SuppressWarnings("unchecked")
                public <T> Optional<class_7226<T>> method_46759(class_5321<? extends class_2378<? extends T>> registryKey) {
                    return Optional.ofNullable((class_7226<T>) byKey.get(registryKey));
                }

                @Override
                @SuppressWarnings("unchecked")
                public Stream<class_5321<? extends class_2378<?>>> method_55282() {
                    return List.copyOf(byKey.keySet()).stream().map(k -> (class_5321<? extends class_2378<?>>) k);
                }
            };
        }
    }
}
