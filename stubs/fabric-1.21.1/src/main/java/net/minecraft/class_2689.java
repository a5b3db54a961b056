// Stand-in for net.minecraft.world.level.block.state.StateDefinition (Minecraft 1.21.1, intermediary class_2689), written for running this project here.
package net.minecraft;

import com.google.common.collect.ImmutableList;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * StateManager: every state of an owner (a block), one per combination of its properties' values.
 * Each state is given the table of all states (createWithTable) so that `with` can find its
 * neighbours.
 */
public class class_2689<O, S extends class_2688<O, S>> {
    /** owner */
    private final O field_12317;
    /** properties (by name, in the order added) */
    private final Map<String, class_2769<?>> field_12316;
    /** states */
    private final ImmutableList<S> field_12315;

    protected class_2689(Function<O, S> defaultStateGetter, O owner, class_2691<O, S> factory, Map<String, class_2769<?>> propertiesMap) {
        this.field_12317 = owner;
        this.field_12316 = new LinkedHashMap<>(propertiesMap);

        // Every combination of values, the first property varying slowest.
        List<Map<class_2769<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (class_2769<?> property : field_12316.values()) {
            List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> combo : combos) {
                for (Comparable<?> value : property.method_11898()) {
                    Map<class_2769<?>, Comparable<?>> m = new LinkedHashMap<>(combo);
                    m.put(property, value);
                    next.add(m);
                }
            }
            combos = next;
        }

        Map<Map<class_2769<?>, Comparable<?>>, S> table = new LinkedHashMap<>();
        List<S> states = new ArrayList<>();
        for (Map<class_2769<?>, Comparable<?>> combo : combos) {
            S state = factory.create(owner, combo, null);
            table.put(combo, state);
            states.add(state);
        }
        for (S state : states) {
            state.method_28496(table);
        }
        this.field_12315 = ImmutableList.copyOf(states);
    }

    /** getStates */
    public ImmutableList<S> method_11662() {
        return field_12315;
    }

    /** getDefaultState: the first state, each property at its first value */
    public S method_11664() {
        return field_12315.get(0);
    }

    @Override
    public String toString() {
        return "StateDefinition{owner=" + field_12317 + ", properties=" + field_12316.keySet() + "}";
    }

    /** Factory: makes one state from its owner and property values. */
    public interface class_2691<O, S> {
        /** create */
        S create(O owner, Map<class_2769<?>, Comparable<?>> entries, MapCodec<S> codec);
    }

    /** Builder: collects the properties a block adds in appendProperties. */
    public static class class_2690<O, S extends class_2688<O, S>> {
        /** owner */
        private final O field_12318;
        /** namedProperties */
        private final Map<String, class_2769<?>> field_12319 = new LinkedHashMap<>();

        public class_2690(O owner) {
            this.field_12318 = owner;
        }

        /** add */
        public class_2690<O, S> method_11667(class_2769<?>... properties) {
            for (class_2769<?> property : properties) {
                method_11669(property);
                field_12319.put(property.method_11899(), property);
            }
            return this;
        }

        /** validate: a property needs a name and at least two values, and no other property of that name */
        private <T extends Comparable<T>> void method_11669(class_2769<T> property) {
            String name = property.method_11899();
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException(field_12318 + " has a property without a name");
            }
            if (property.method_11898().size() <= 1) {
                throw new IllegalArgumentException(field_12318 + " attempted use property " + name + " with <= 1 possible values");
            }
            if (field_12319.containsKey(name)) {
                throw new IllegalArgumentException(field_12318 + " has duplicate property: " + name);
            }
        }

        /** build */
        public class_2689<O, S> method_11668(Function<O, S> defaultStateGetter, class_2691<O, S> factory) {
            return new class_2689<>(defaultStateGetter, field_12318, factory, field_12319);
        }
    }
}
