// Stand-in for net.minecraft.nbt.NbtList (Minecraft 1.21.1, intermediary class_2499), written for running this project here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** NbtList: a list of NBT values, all of one type. */
public class class_2499 extends class_2483<class_2520> {
    private final List<class_2520> value;
    private byte type;

    public class_2499() {
        this(new ArrayList<>(), class_2520.field_33250);
    }

    class_2499(List<class_2520> value, byte type) {
        this.value = value;
        this.type = type;
    }

    @Override public byte method_10711() { return field_33259; }

    @Override
    public class_2499 method_10707() {
        List<class_2520> copy = new ArrayList<>();
        for (class_2520 e : value) copy.add(e.method_10707());
        return new class_2499(copy, type);
    }

    /**
     * The string is List.toString over the elements, so each element's toString is used and they
     * are joined by ", ", unlike Minecraft's NbtList, whose asString writes SNBT with bare commas
     * between the elements.
     */
    @Override
    public String method_10714() { return value.toString(); }

    @Override public byte method_10601() { return type; }

    private boolean canAdd(class_2520 e) {
        if (e.method_10711() == field_33250) return false;
        if (type == field_33250) {
            type = e.method_10711();
            return true;
        }
        return type == e.method_10711();
    }

    @Override
    public boolean method_10535(int index, class_2520 element) {
        if (!canAdd(element)) return false;
        value.set(index, element);
        return true;
    }

    @Override
    public boolean method_10533(int index, class_2520 element) {
        if (!canAdd(element)) return false;
        value.add(index, element);
        return true;
    }

    @Override
    public class_2520 get(int index) { return value.get(index); }

    @Override
    public class_2520 set(int index, class_2520 element) {
        class_2520 old = value.get(index);
        if (!method_10535(index, element)) throw new UnsupportedOperationException("Trying to add tag of type " + element.method_10711() + " to list of " + type);
        return old;
    }

    @Override
    public void add(int index, class_2520 element) {
        if (!method_10533(index, element)) throw new UnsupportedOperationException("Trying to add tag of type " + element.method_10711() + " to list of " + type);
    }

    @Override
    public class_2520 remove(int index) {
        class_2520 old = value.remove(index);
        if (value.isEmpty()) type = field_33250;
        return old;
    }

    @Override
    public int size() { return value.size(); }

    /** getCompound(index) */
    public class_2487 method_10602(int index) {
        return index >= 0 && index < value.size() && value.get(index) instanceof class_2487 c ? c : new class_2487();
    }

    @Override
    public boolean equals(Object o) { return this == o || (o instanceof class_2499 l && l.value.equals(value)); }

    @Override
    public int hashCode() { return value.hashCode(); }
}
