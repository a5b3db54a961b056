// Stand-in for net.minecraft.registry.SimpleRegistry (Minecraft 1.21.1, intermediary class_2370), written for running this project here.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

/** SimpleRegistry: the registry kept in maps (id to entry, value to entry, raw id list, tags). */
public class class_2370<T> implements class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final List<class_6880.class_6883<T>> rawIdToEntry = new ArrayList<>();
    private final Map<class_2960, class_6880.class_6883<T>> idToEntry = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> valueToEntry = new IdentityHashMap<>();
    private final Map<T, Integer> rawIds = new IdentityHashMap<>();
    private final Map<class_6862<T>, class_6885.class_6888<T>> tags = new LinkedHashMap<>();

    public class_2370(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    /** add(key, value): registers a value; throws when the id or the value is already taken */
    public class_6880.class_6883<T> add(class_5321<T> entryKey, T value) {
        // No frozen state is kept, so a value can still be added at any time here, whereas
        // Minecraft's SimpleRegistry throws an IllegalStateException once the registry is frozen.
        class_2960 id = entryKey.method_29177();
        if (value == null) {
            throw new NullPointerException("Registering null as " + id + " in " + key.method_29177());
        }
        if (idToEntry.containsKey(id)) {
            throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + key.method_29177());
        }
        if (valueToEntry.containsKey(value)) {
            throw new IllegalStateException("Adding duplicate value '" + value + "' to registry " + key.method_29177());
        }
        class_6880.class_6883<T> entry = new class_6880.class_6883<>(entryKey, value);
        rawIds.put(value, rawIdToEntry.size());
        rawIdToEntry.add(entry);
        idToEntry.put(id, entry);
        valueToEntry.put(value, entry);
        if (value instanceof class_1747 blockItem) {
            // As the loader's block item tracker does: a registered block item becomes its block's item.
            blockItem.method_7713(class_1792.field_8003, blockItem);
        }
        return entry;
    }

    /** populateTags: replaces every tag's members (called when tags load) */
    public void method_40257(Map<class_6862<T>, List<class_6880<T>>> tagMap) {
        Map<class_6880.class_6883<T>, Set<class_6862<T>>> perEntry = new HashMap<>();
        for (Map.Entry<class_6862<T>, List<class_6880<T>>> e : tagMap.entrySet()) {
            method_40260(e.getKey()).method_40250(e.getValue());
            for (class_6880<T> h : e.getValue()) {
                // A holder that is not a registry reference is skipped here, so it still joins the
                // tag's list but gives no entry that tag; Minecraft's registry throws on such a
                // direct holder instead.
                if (h instanceof class_6880.class_6883<T> ref) {
                    perEntry.computeIfAbsent(ref, r -> new LinkedHashSet<>()).add(e.getKey());
                }
            }
        }
        for (class_6880.class_6883<T> ref : rawIdToEntry) {
            ref.setTags(perEntry.getOrDefault(ref, new LinkedHashSet<>()));
        }
    }

    @Override public class_5321<? extends class_2378<T>> method_30517() { return key; }

    @Override
    public class_2960 method_10221(T value) {
        class_6880.class_6883<T> e = valueToEntry.get(value);
        return e == null ? null : e.method_40237().method_29177();
    }

    @Override
    public T method_10223(class_2960 id) {
        class_6880.class_6883<T> e = id == null ? null : idToEntry.get(id);
        return e == null ? null : e.comp_349();
    }

    @Override
    public Optional<class_5321<T>> method_29113(T value) {
        return Optional.ofNullable(valueToEntry.get(value)).map(class_6880.class_6883::method_40237);
    }

    @Override public boolean method_10250(class_2960 id) { return idToEntry.containsKey(id); }

    @Override public Set<class_2960> method_10235() { return Collections.unmodifiableSet(idToEntry.keySet()); }

    @Override public Stream<T> method_10220() { return rawIdToEntry.stream().map(class_6880.class_6883::comp_349); }

    @Override public int method_10204() { return rawIdToEntry.size(); }

    @Override
    public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> entryKey) {
        return Optional.ofNullable(idToEntry.get(entryKey.method_29177()));
    }

    @Override
    public class_6880<T> method_47983(T value) {
        class_6880.class_6883<T> e = valueToEntry.get(value);
        return e != null ? e : class_6880.method_40223(value);
    }

    @Override
    public Optional<class_6885.class_6888<T>> method_40266(class_6862<T> tag) {
        return Optional.ofNullable(tags.get(tag));
    }

    @Override
    public class_6885.class_6888<T> method_40260(class_6862<T> tag) {
        return tags.computeIfAbsent(tag, class_6885.class_6888::new);
    }

    @Override
    public Iterator<T> iterator() {
        return method_10220().iterator();
    }

    @Override
    public String toString() {
        return "Registry[" + key.method_29177() + " (" + rawIdToEntry.size() + " entries)]";
    }
}
