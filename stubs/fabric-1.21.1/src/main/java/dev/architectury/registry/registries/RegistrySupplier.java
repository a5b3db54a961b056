// Stand-in for dev.architectury.registry.registries.RegistrySupplier (Architectury API 13), written for running this project here.
package dev.architectury.registry.registries;

import net.minecraft.class_2378;
import net.minecraft.class_2960;

import java.util.function.Supplier;

/** A registry entry that a DeferredRegister fills in when its register() runs; get() answers the registered object. */
public final class RegistrySupplier<T> implements Supplier<T> {
    private final class_2378<? super T> registry;
    private final class_2960 id;
    private final Supplier<? extends T> factory;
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
    }

    /** The registered object; throws when the register has not run yet. */
    @Override
    public T get() {
        if (value == null) {
            throw new NullPointerException("Registry Object not present: " + id);
        }
        return value;
    }

    /** The entry's id, e.g. jurassicrevived:test_tube. */
    public class_2960 getId() {
        return id;
    }

    /** The registry it goes into. */
    @SuppressWarnings("unchecked")
    public class_2378<T> getRegistry() {
        return (class_2378<T>) registry;
    }
}
