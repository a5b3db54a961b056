// Stand-in for dev.architectury.registry.registries.DeferredRegister (Architectury API 13), written for running this project here.
package dev.architectury.registry.registries;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

/**
 * Collects entries for one registry of one mod; register() puts them all into the built-in registry, in the
 * order they were added. Entries added after register() are registered at once.
 */
public final class DeferredRegister<T> implements Iterable<RegistrySupplier<T>> {
    private final String modId;
    private final class_5321<? extends class_2378<T>> key;
    private final List<RegistrySupplier<T>> entries = new ArrayList<>();
    private boolean registered;

    private DeferredRegister(String modId, class_5321<? extends class_2378<T>> key) {
        this.modId = modId;
        this.key = key;
    }

    /** A register for the registry with the given key, for ids in the given mod's namespace. */
    public static <T> DeferredRegister<T> create(String modId, class_5321<class_2378<T>> key) {
        return new DeferredRegister<>(modId, key);
    }

    /** Adds an entry with id modId:id; the supplier runs when register() runs. */
    public <R extends T> RegistrySupplier<R> register(String id, Supplier<? extends R> supplier) {
        return register(class_2960.method_60655(modId, id), supplier);
    }

    /** Adds an entry with the given id. */
    @SuppressWarnings("unchecked")
    public <R extends T> RegistrySupplier<R> register(class_2960 id, Supplier<? extends R> supplier) {
        RegistrySupplier<R> s = new RegistrySupplier<>(registry(), id, supplier);
        entries.add((RegistrySupplier<T>) s);
        if (registered) {
            s.registerNow();
        }
        return s;
    }

    /** Registers every entry added so far (once). */
    public void register() {
        if (registered) {
            throw new IllegalStateException("Cannot register a deferred register twice!");
        }
        registered = true;
        for (RegistrySupplier<T> s : new ArrayList<>(entries)) {
            s.registerNow();
        }
    }

    private class_2378<T> registry() {
        class_2378<T> r = class_7923.byKey(key);
        if (r == null) {
            throw new IllegalArgumentException("No built-in registry " + key.method_29177());
        }
        return r;
    }

    /** The entries added so far. */
    @Override
    public Iterator<RegistrySupplier<T>> iterator() {
        return Collections.unmodifiableList(entries).iterator();
    }
}
