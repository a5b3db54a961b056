// Stand-in for net.minecraft.state.State (Minecraft 1.21.1, intermediary class_2688), written for running this project here.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** State: one combination of property values of an owner (a block). with() looks the sibling state up in the owner's table. */
public abstract class class_2688<O, S> {
    /** owner */
    protected final O field_24739;
    /** propertyMap */
    private final Map<class_2769<?>, Comparable<?>> field_24738;
    /** withTable: every state of the owner by its property values */
    private Map<Map<class_2769<?>, Comparable<?>>, S> field_24741;

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> propertyMap) {
        this.field_24739 = owner;
        this.field_24738 = Collections.unmodifiableMap(new LinkedHashMap<>(propertyMap));
    }

    /** createWithTable: gives this state the table of all its siblings */
    public void method_28496(Map<Map<class_2769<?>, Comparable<?>>, S> states) {
        this.field_24741 = states;
    }

    /** get(property); throws when the state has no such property */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> v = field_24738.get(property);
        if (v == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + field_24739);
        }
        return (T) v;
    }

    /** contains(property) */
    public <T extends Comparable<T>> boolean method_28498(class_2769<T> property) {
        return field_24738.containsKey(property);
    }

    /** with(property, value): the sibling state with that value */
    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        Comparable<?> old = field_24738.get(property);
        if (old == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + field_24739);
        }
        if (old.equals(value)) {
            return self();
        }
        if (!property.method_11898().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + field_24739 + ", it is not an allowed value");
        }
        Map<class_2769<?>, Comparable<?>> key = new LinkedHashMap<>(field_24738);
        key.put(property, value);
        S s = field_24741.get(key);
        if (s == null) {
            throw new IllegalStateException("No state for " + key + " in " + field_24739);
        }
        return s;
    }

    @SuppressWarnings("unchecked")
    private S self() {
        return (S) this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(String.valueOf(field_24739));
        if (!field_24738.isEmpty()) {
            sb.append('[');
            boolean first = true;
            for (Map.Entry<class_2769<?>, Comparable<?>> e : field_24738.entrySet()) {
                if (!first) sb.append(',');
                first = false;
                sb.append(e.getKey().method_11899()).append('=').append(name(e.getKey(), e.getValue()));
            }
            sb.append(']');
        }
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String name(class_2769<T> p, Comparable<?> v) {
        return p.method_11901((T) v);
    }
}
