// Stand-in for net.minecraft.registry.RegistryKey (Minecraft 1.21.1, intermediary class_5321), written for running this project here.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** RegistryKey: the id of an entry together with the id of the registry it lives in. */
public final class class_5321<T> {
    private static final Map<String, class_5321<?>> INSTANCES = new ConcurrentHashMap<>();
    private static final class_2960 ROOT = class_2960.method_60656("root");

    private final class_2960 registry;
    private final class_2960 value;

    private class_5321(class_2960 registry, class_2960 value) {
        this.registry = registry;
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    private static <T> class_5321<T> intern(class_2960 registry, class_2960 value) {
        return (class_5321<T>) INSTANCES.computeIfAbsent(registry + "/" + value, k -> new class_5321<>(registry, value));
    }

    /** of(registryKey, id): the key of an entry in the given registry */
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) {
        return intern(registry.value, value);
    }

    /** ofRegistry(id): the key of a registry itself */
    public static <T> class_5321<class_2378<T>> method_29180(class_2960 registry) {
        return intern(ROOT, registry);
    }

    /** getValue */
    public class_2960 method_29177() {
        return value;
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registry + " / " + value + "]";
    }
}
