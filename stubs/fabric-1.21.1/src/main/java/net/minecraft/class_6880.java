// Stand-in for net.minecraft.registry.entry.RegistryEntry (Minecraft 1.21.1, intermediary class_6880), written for running this project here.
package net.minecraft;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

/** RegistryEntry: a value, with its key and tags when it is registered. */
public interface class_6880<T> {
    /** value */
    T comp_349();

    /** getKey */
    Optional<class_5321<T>> method_40230();

    /** isIn(tag) */
    boolean method_40220(class_6862<T> tag);

    /** getIdAsString */
    default String method_55840() {
        return method_40230().map(k -> k.method_29177().toString()).orElse("[unregistered]");
    }

    /** of(value): an entry that is not in any registry */
    static <T> class_6880<T> method_40223(T value) {
        return new class_6880<T>() {
            @Override public T comp_349() { return value; }
            @Override public Optional<class_5321<T>> method_40230() { return Optional.empty(); }
            @Override public boolean method_40220(class_6862<T> tag) { return false; }
        };
    }

    /** Reference: a registered entry; its tags are set when the tags load. */
    class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;
        /** tags */
        Set<class_6862<T>> field_36450 = new HashSet<>();

        public class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override public T comp_349() { return value; }
        @Override public Optional<class_5321<T>> method_40230() { return Optional.of(key); }
        @Override public boolean method_40220(class_6862<T> tag) { return field_36450.contains(tag); }

        /** registryKey */
        public class_5321<T> method_40237() {
            return key;
        }

        /** setTags */
        void setTags(Set<class_6862<T>> tags) {
            this.field_36450 = tags;
        }

        @Override
        public String toString() {
            return "Reference{" + key + "=" + value + "}";
        }
    }
}
