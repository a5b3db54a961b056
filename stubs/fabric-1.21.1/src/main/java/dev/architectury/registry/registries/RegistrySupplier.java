// Stand-in for dev.architectury.registry.registries.RegistrySupplier (Architectury API 13), written for running this project here.
package dev.architectury.registry.registries;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Supplier;

/** A registry entry that a DeferredRegister fills in when its register() runs; get() answers the registered object. */
public final class RegistrySupplier<T> implements Supplier<T> {
    private final class_2378<? super T> registry;
    private final class_2960 id;
    private final Supplier<? extends T> factory;
    private final List<Consumer<T>> listeners = new ArrayList<>();
    private T value;

    RegistrySupplier(class_2378<? super T> registry, class_2960 id, Supplier<? extends T> factory) {
        this.registry = registry;
        this.id = id;
        this.factory = factory;
    }

    /** Makes the object and puts it into the registry (called by DeferredRegister.register()). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    void registerNow() {
        if (value != null) {
            return;
        }
        T made = factory.get();
        class_2378.method_10230((class_2378) registry, id, made);
        value = made;
        for (Consumer<T> l : listeners) {
            l.accept(made);
        }
        listeners.clear();
    }

    /** The registered object; throws when the register has not run yet. */
    @Override
    public T get() {
        if (value == null) {
            throw new NullPointerException("Registry Object not present: " + id);
        }
        return value;
    }

    /** The registered object, or null before registration. */
    public T getOrNull() {
        return value;
    }

    /** Whether the object is registered. */
    public boolean isPresent() {
        return value != null;
    }

    /** The entry's id, e.g. jurassicrevived:test_tube. */
    public class_2960 getId() {
        return id;
    }

    /** The id of the registry it goes into. */
    public class_2960 getRegistryId() {
        return registry.method_30517().method_29177();
    }

    /** The key of the registry it goes into. */
    @SuppressWarnings("unchecked")
    public class_5321<class_2378<T>> getRegistryKey() {
        return (class_5321<class_2378<T>>) (class_5321<?>) registry.method_30517();
    }

    /** The entry's key. */
    public class_5321<T> getKey() {
        return class_5321.method_29179(getRegistryKey(), id);
    }

    /** The registry it goes into. */
    @SuppressWarnings("unchecked")
    public class_2378<T> getRegistry() {
        return (class_2378<T>) registry;
    }

    public Optional<T> toOptional() {
        return Optional.ofNullable(value);
    }

    public void ifPresent(Consumer<? super T> action) {
        if (value != null) action.accept(value);
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }

    public T orElseGet(Supplier<? extends T> other) {
        return value != null ? value : other.get();
    }

    /** Calls the callback with the object once registered (at once when it already is). */
    public void listen(Consumer<T> callback) {
        if (value != null) callback.accept(value);
        else listeners.add(callback);
    }

    @Override
    public String toString() {
        return "RegistrySupplier[" + id + "]";
    }
}
