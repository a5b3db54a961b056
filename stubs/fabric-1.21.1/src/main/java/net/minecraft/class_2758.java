// Stand-in for net.minecraft.state.property.IntProperty (Minecraft 1.21.1, intermediary class_2758), written for running this project here.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

/** IntProperty: the integers from min to max. */
public class class_2758 extends class_2769<Integer> {
    /** min */
    public final int field_37655;
    /** max */
    public final int field_37656;
    private final List<Integer> values;

    protected class_2758(String name, int min, int max) {
        super(name, Integer.class);
        if (min < 0 || max <= min) throw new IllegalArgumentException("Bad range for " + name + ": " + min + ".." + max);
        this.field_37655 = min;
        this.field_37656 = max;
        List<Integer> l = new ArrayList<>();
        for (int i = min; i <= max; i++) l.add(i);
        this.values = Collections.unmodifiableList(l);
    }

    /** of(name, min, max) */
    public static class_2758 method_11867(String name, int min, int max) {
        return new class_2758(name, min, max);
    }

    @Override public Collection<Integer> method_11898() { return values; }
    @Override public String method_11901(Integer value) { return value.toString(); }

    @Override
    public Optional<Integer> method_11900(String name) {
        try {
            int i = Integer.parseInt(name);
            return i >= field_37655 && i <= field_37656 ? Optional.of(i) : Optional.empty();
        } catch (NumberFormatException e) {
            return Optional.empty();
        }
    }
}
