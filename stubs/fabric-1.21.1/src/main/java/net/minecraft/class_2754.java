// Stand-in for net.minecraft.state.property.EnumProperty (Minecraft 1.21.1, intermediary class_2754), written for running this project here.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** EnumProperty: some constants of an enum whose values have names. */
public class class_2754<T extends Enum<T> & class_3542> extends class_2769<T> {
    /** values */
    private final List<T> field_12595;
    /** byName */
    private final Map<String, T> field_12596 = new LinkedHashMap<>();

    protected class_2754(String name, Class<T> type, Collection<T> values) {
        super(name, type);
        this.field_12595 = Collections.unmodifiableList(new ArrayList<>(values));
        for (T t : values) field_12596.put(t.method_15434(), t);
    }

    /** of(name, type): every constant */
    public static <T extends Enum<T> & class_3542> class_2754<T> method_11850(String name, Class<T> type) {
        return method_11848(name, type, t -> true);
    }

    /** of(name, type, filter) */
    public static <T extends Enum<T> & class_3542> class_2754<T> method_11848(String name, Class<T> type, Predicate<T> filter) {
        List<T> l = new ArrayList<>();
        for (T t : type.getEnumConstants()) if (filter.test(t)) l.add(t);
        return new class_2754<>(name, type, l);
    }

    @Override public Collection<T> method_11898() { return field_12595; }
    @Override public String method_11901(T value) { return value.method_15434(); }
}
