// Stand-in for net.minecraft.state.property.DirectionProperty (Minecraft 1.21.1, intermediary class_2753), written for running this project here.
package net.minecraft;

import java.util.Arrays;
import java.util.Collection;
import java.util.function.Predicate;

/** DirectionProperty: some of the six directions. */
public class class_2753 extends class_2754<class_2350> {
    protected class_2753(String name, Collection<class_2350> values) {
        super(name, class_2350.class, values);
    }

    /** of(name): all six */
    public static class_2753 method_35305(String name) {
        return method_11844(name, d -> true);
    }

    /** of(name, filter) */
    public static class_2753 method_11844(String name, Predicate<class_2350> filter) {
        return new class_2753(name, Arrays.stream(class_2350.values()).filter(filter).toList());
    }
}
