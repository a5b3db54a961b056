// Stand-in for net.minecraft.registry.Registry (Minecraft 1.21.1, intermediary class_2378), written for running this project here.
package net.minecraft;

import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

/** Registry: maps ids to objects and back, in the order they were registered; keeps the tags of its entries. */
public interface class_2378<T> extends Iterable<T> {
    /** getKey: the key of this registry */
    class_5321<? extends class_2378<T>> method_30517();

    /** getId(value), null when the value is not registered */
    class_2960 method_10221(T value);

    /** get(id), null when absent (the default entry for defaulted registries) */
    T method_10223(class_2960 id);

    /** getKey(value) */
    Optional<class_5321<T>> method_29113(T value);

    /** containsId */
    boolean method_10250(class_2960 id);

    /** getIds */
    Set<class_2960> method_10235();

    /** stream */
    Stream<T> method_10220();

    /** size */
    int method_10204();

    /** getEntry(key) */
    Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key);

    /** getEntry(id) */
    default Optional<class_6880.class_6883<T>> method_55841(class_2960 id) {
        return method_40264(class_5321.method_29179(method_30517(), id));
    }

    /** getEntry(value) */
    class_6880<T> method_47983(T value);

    /** getEntryList(tag): the members of a loaded tag */
    Optional<class_6885.class_6888<T>> method_40266(class_6862<T> tag);

    /** getOrCreateEntryList(tag) */
    class_6885.class_6888<T> method_40260(class_6862<T> tag);

    /** register(registry, id, value) */
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        return method_39197(registry, class_5321.method_29179(registry.method_30517(), id), value);
    }

    /** register(registry, "id", value) */
    static <T> T method_10226(class_2378<? super T> registry, String id, T value) {
        return method_10230(registry, class_2960.method_60654(id), value);
    }

    /** register(registry, key, value) */
    @SuppressWarnings("unchecked")
    static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
        ((class_2370<V>) registry).add(key, value);
        return value;
    }
}
