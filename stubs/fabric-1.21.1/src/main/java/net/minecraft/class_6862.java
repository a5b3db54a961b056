// Stand-in for net.minecraft.registry.tag.TagKey (Minecraft 1.21.1, intermediary class_6862), written for running this project here.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** TagKey: the id of a tag within one registry. Equal ids in the same registry give the same key. */
public final class class_6862<T> {
    private static final Map<String, class_6862<?>> INTERNER = new ConcurrentHashMap<>();

    private final class_5321<? extends class_2378<T>> registry;
    private final class_2960 id;

    private class_6862(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        this.registry = registry;
        this.id = id;
    }

    /** of(registryKey, id) */
    @SuppressWarnings("unchecked")
    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return (class_6862<T>) INTERNER.computeIfAbsent(registry.method_29177() + "#" + id, k -> new class_6862<>(registry, id));
    }

    /** id */
    public class_2960 comp_327() {
        return id;
    }

    @Override
    public String toString() {
        return "TagKey[" + registry.method_29177() + " / " + id + "]";
    }
}
