// Stand-in for net.minecraft.util.collection.DefaultedList (Minecraft 1.21.1, intermediary class_2371), written for running this project here.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.Nullable;

/**
 * A list that never holds null. A fixed-size one (ofSize with a default) puts the default back on clear.
 */
public class class_2371<E> extends AbstractList<E> {
    /** delegate */
    private final List<E> field_11115;
    /** initialElement */
    @Nullable
    private final E field_11116;

    protected class_2371(List<E> delegate, @Nullable E initialElement) {
        this.field_11115 = delegate;
        this.field_11116 = initialElement;
    }

    /** of: an empty list that grows. */
    public static <E> class_2371<E> method_10211() {
        return new class_2371<>(new ArrayList<>(), null);
    }

    /** ofSize(size): an empty list that grows, with room for size elements. */
    public static <E> class_2371<E> method_37434(int size) {
        return new class_2371<>(new ArrayList<>(size), null);
    }

    /** ofSize(size, default): a fixed-size list filled with the default. */
    public static <E> class_2371<E> method_10213(int size, E defaultValue) {
        Objects.requireNonNull(defaultValue);
        Object[] values = new Object[size];
        Arrays.fill(values, defaultValue);
        return new class_2371<>((List<E>) Arrays.asList(values), defaultValue);
    }

    /** copyOf(default, values): a fixed-size list of the values. */
    @SafeVarargs
    public static <E> class_2371<E> method_10212(E defaultValue, E... values) {
        for (E value : values) Objects.requireNonNull(value);
        return new class_2371<>(Arrays.asList(values.clone()), defaultValue);
    }

    @Override
    public E get(int index) {
        return field_11115.get(index);
    }

    @Override
    public E set(int index, E element) {
        Objects.requireNonNull(element);
        return field_11115.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        Objects.requireNonNull(element);
        field_11115.add(index, element);
    }

    @Override
    public E remove(int index) {
        return field_11115.remove(index);
    }

    @Override
    public int size() {
        return field_11115.size();
    }

    @Override
    public void clear() {
        if (field_11116 == null) {
            super.clear();
        } else {
            for (int i = 0; i < size(); i++) set(i, field_11116);
        }
    }
}
