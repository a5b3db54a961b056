// Stand-in for net.minecraft.entity.data.DataTracker (Minecraft 1.21.1, intermediary class_2945), written for running this project here.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * DataTracker: an entity's synced values by key id. Keys are numbered per class, following on from the ids of
 * the superclasses; every key must be given a default in initDataTracker before it is read or set. A value that
 * changes is marked dirty until the server's entity tracker takes it to the client's copy.
 */
public class class_2945 {
    private static final Map<Class<?>, Integer> CLASS_TO_LAST_ID = new HashMap<>();

    private final class_9221 field_13333;
    private final Object[] values;
    private final class_2940<?>[] keys;
    private final Object[] initialValues;
    private final boolean[] dirtyValues;
    /** dirty */
    private boolean field_13329;

    class_2945(class_9221 trackedEntity, Object[] values, class_2940<?>[] keys) {
        this.field_13333 = trackedEntity;
        this.values = values;
        this.keys = keys;
        this.initialValues = values.clone();
        this.dirtyValues = new boolean[values.length];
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
            this.dirtyValues[id] = true;
            this.field_13329 = true;
        }
    }

    /** isDirty: a value changed since the tracker last took the dirty entries */
    public boolean method_12786() {
        return this.field_13329;
    }

    /** getDirtyEntries: the values changed since the last call (null when none), which are then clean */
    public List<class_7834<?>> method_12781() {
        if (!this.field_13329) return null;
        List<class_7834<?>> out = new ArrayList<>();
        for (int id = 0; id < this.values.length; id++) {
            if (this.dirtyValues[id]) {
                this.dirtyValues[id] = false;
                out.add(entry(id));
            }
        }
        this.field_13329 = false;
        return out;
    }

    /** getChangedEntries: the values that differ from their defaults (null when none), sent with a spawn */
    public List<class_7834<?>> method_46357() {
        List<class_7834<?>> out = new ArrayList<>();
        for (int id = 0; id < this.values.length; id++) {
            if (this.keys[id] != null && !Objects.equals(this.values[id], this.initialValues[id])) out.add(entry(id));
        }
        return out.isEmpty() ? null : out;
    }

    /** writeUpdatedEntries: takes the values the server sent, telling the tracked entity of each */
    public void method_12779(List<class_7834<?>> entries) {
        for (class_7834<?> entry : entries) {
            this.values[entry.comp_1115()] = entry.comp_1117();
            this.field_13333.method_5674(this.keys[entry.comp_1115()]);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private class_7834<?> entry(int id) {
        return new class_7834(id, this.keys[id].comp_2328(), this.values[id]);
    }

    /** SerializedEntry: one value as sent to the client: its id, kind and value (all values here are immutable) */
    public record class_7834<T>(int comp_1115, class_2941<T> comp_1116, T comp_1117) {
    }

    /** Builder: collects each key's default while the entity is made. */
    public static class class_9222 {
        private final class_9221 field_49022;
        private final Map<Integer, Object> defaults = new HashMap<>();
        private final Map<Integer, class_2940<?>> keys = new HashMap<>();

        public class_9222(class_9221 entity) {
            this.field_49022 = entity;
        }

        /** add */
        public <T> class_9222 method_56912(class_2940<T> key, T value) {
            if (this.defaults.containsKey(key.comp_2327())) {
                throw new IllegalArgumentException("Duplicate id value for " + key.comp_2327() + "!");
            }
            this.defaults.put(key.comp_2327(), value);
            this.keys.put(key.comp_2327(), key);
            return this;
        }

        /** build */
        public class_2945 method_56911() {
            int size = this.defaults.keySet().stream().mapToInt(Integer::intValue).max().orElse(-1) + 1;
            Object[] values = new Object[size];
            this.defaults.forEach((id, v) -> values[id] = v);
            class_2940<?>[] keys = new class_2940<?>[size];
            this.keys.forEach((id, k) -> keys[id] = k);
            return new class_2945(this.field_49022, values, keys);
        }
    }
}
