// Stand-in for net.minecraft.state.property.Property (Minecraft 1.21.1, intermediary class_2769), written for running this project here.
package net.minecraft;

import java.util.Collection;

/** Property: a named block state property with a finite set of values. */
public abstract class class_2769<T extends Comparable<T>> {
    /** type */
    private final Class<T> field_24742;
    /** name */
    private final String field_24743;

    protected class_2769(String name, Class<T> type) {
        this.field_24743 = name;
        this.field_24742 = type;
    }

    /** getName */
    public String method_11899() {
        return field_24743;
    }

    /** getValues */
    public abstract Collection<T> method_11898();

    /** name(value) */
    public abstract String method_11901(T value);

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{name=" + field_24743 + ", clazz=" + field_24742 + ", values=" + method_11898() + "}";
    }
}
