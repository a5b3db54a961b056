// Stand-in for net.minecraft.registry.Registry (Minecraft 1.21.1, intermediary class_2378), written for running this project here.
package net.minecraft;

import java.util.Map;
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

    /** get(key) */
    default T method_29107(class_5321<T> key) {
        return key == null ? null : method_10223(key.method_29177());
    }

    /** getOrThrow(key) */
    default T method_31140(class_5321<T> key) {
        T t = method_10250(key.method_29177()) ? method_29107(key) : null;
        if (t == null) throw new IllegalStateException("Missing key in " + method_30517() + ": " + key);
        return t;
    }

    /** getOrEmpty(id) */
    default Optional<T> method_17966(class_2960 id) {
        return method_10250(id) ? Optional.ofNullable(method_10223(id)) : Optional.empty();
    }

    /** getOrEmpty(key) */
    default Optional<T> method_31189(class_5321<T> key) {
        return key == null ? Optional.empty() : method_17966(key.method_29177());
    }

    /** containsId */
    boolean method_10250(class_2960 id);

    /** contains(key) */
    default boolean method_35842(class_5321<T> key) {
        return method_10250(key.method_29177());
    }

    /** getIds */
    Set<class_2960> method_10235();

    /** getEntrySet */
    Set<Map.Entry<class_5321<T>, T>> method_29722();

    /** getKeys */
    Set<class_5321<T>> method_42021();

    /** stream */
    Stream<T> method_10220();

    /** size */
    int method_10204();

    /** getRawId */
    int method_10206(T value);

    /** get(rawId) */
    T method_10200(int rawId);

    /** getRandom */
    default Optional<class_6880.class_6883<T>> method_10240(class_5819 random) {
        int n = method_10204();
        return n == 0 ? Optional.empty() : method_40265(random.method_43048(n));
    }

    /** getEntry(rawId) */
    Optional<class_6880.class_6883<T>> method_40265(int rawId);

    /** getEntry(key) */
    Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key);

    /** getEntry(id) */
    default Optional<class_6880.class_6883<T>> method_55841(class_2960 id) {
        return method_40264(class_5321.method_29179(method_30517(), id));
    }

    /** getEntry(value) */
    class_6880<T> method_47983(T value);

    /** entryOf(key) */
    default class_6880.class_6883<T> method_40290(class_5321<T> key) {
        return method_40264(key).orElseThrow(() -> new IllegalStateException("Missing key in " + method_30517() + ": " + key));
    }

    /** streamEntries */
    Stream<class_6880.class_6883<T>> method_40270();

    /** getEntryList(tag): the members of a loaded tag */
    Optional<class_6885.class_6888<T>> method_40266(class_6862<T> tag);

    /** getOrCreateEntryList(tag) */
    class_6885.class_6888<T> method_40260(class_6862<T> tag);

    /** iterateEntries(tag) */
    default Iterable<class_6880<T>> method_40286(class_6862<T> tag) {
        return method_40266(tag).<Iterable<class_6880<T>>>map(l -> l).orElse(java.util.List.of());
    }

    /** streamTags */
    Stream<class_6862<T>> method_40273();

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

    /** registerReference(registry, id, value) */
    @SuppressWarnings("unchecked")
    static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T value) {
        return ((class_2370<T>) registry).add(class_5321.method_29179(registry.method_30517(), id), value);
    }
}
