// Stand-in for net.minecraft.entity.data.DataTracker (Minecraft 1.21.1, intermediary class_2945), written for running this project here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * DataTracker: an entity's synced values by key id. Keys are numbered per class, following on from the ids of
 * the superclasses; every key must be given a default in initDataTracker before it is read or set.
 */
public class class_2945 {
    private static final Map<Class<?>, Integer> CLASS_TO_LAST_ID = new HashMap<>();

    private final class_9221 field_13333;
    private final Object[] values;

    class_2945(class_9221 trackedEntity, Object[] values) {
        this.field_13333 = trackedEntity;
        this.values = values;
    }

    /** registerData: a new key for the given class, numbered after the keys of its superclasses. */
    public static synchronized <T> class_2940<T> method_12791(Class<?> entityClass, class_2941<T> handler) {
        int id;
        if (CLASS_TO_LAST_ID.containsKey(entityClass)) {
            id = CLASS_TO_LAST_ID.get(entityClass) + 1;
        } else {
            int last = -1;
            for (Class<?> c = entityClass.getSuperclass(); c != null; c = c.getSuperclass()) {
                if (CLASS_TO_LAST_ID.containsKey(c)) {
                    last = CLASS_TO_LAST_ID.get(c);
                    break;
                }
            }
            id = last + 1;
        }
        CLASS_TO_LAST_ID.put(entityClass, id);
        return handler.method_12717(id);
    }

    /** get */
    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        int id = key.comp_2327();
        if (id >= this.values.length || this.values[id] == null) {
            throw new IllegalArgumentException("Tracked data " + id + " was never given a default");
        }
        return (T) this.values[id];
    }

    /** set */
    public <T> void method_12778(class_2940<T> key, T value) {
        method_49743(key, value, false);
    }

    /** set(key, value, force) */
    public <T> void method_49743(class_2940<T> key, T value, boolean force) {
        method_12789(key);
        int id = key.comp_2327();
        if (force || !Objects.equals(this.values[id], value)) {
            this.values[id] = value;
            this.field_13333.method_5674(key);
        }
    }

    /** Builder: collects each key's default while the entity is made. */
    public static class class_9222 {
        private final class_9221 field_49022;
        private final Map<Integer, Object> defaults = new HashMap<>();

        public class_9222(class_9221 entity) {
            this.field_49022 = entity;
        }

        /** add */
        public <T> class_9222 method_56912(class_2940<T> key, T value) {
            if (this.defaults.containsKey(key.comp_2327())) {
                throw new IllegalArgumentException("Duplicate id value for " + key.comp_2327() + "!");
            }
            this.defaults.put(key.comp_2327(), value);
            return this;
        }

        /** build */
        public class_2945 method_56911() {
            int size = this.defaults.keySet().stream().mapToInt(Integer::intValue).max().orElse(-1) + 1;
            Object[] values = new Object[size];
            this.defaults.forEach((id, v) -> values[id] = v);
            return new class_2945(this.field_49022, values);
        }
    }
}
