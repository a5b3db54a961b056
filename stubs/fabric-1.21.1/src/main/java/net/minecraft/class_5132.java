// Stand-in for net.minecraft.entity.attribute.DefaultAttributeContainer (Minecraft 1.21.1, intermediary class_5132), written for running this project here.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/** DefaultAttributeContainer: the default attribute values of an entity type. */
public class class_5132 {
    /** instances */
    private final Map<class_6880<class_1320>, class_1324> field_23713;

    public class_5132(Map<class_6880<class_1320>, class_1324> instances) {
        this.field_23713 = instances;
    }

    /** builder */
    public static class_5133 method_26861() {
        return new class_5133();
    }

    /** require */
    public class_1324 method_26865(class_6880<class_1320> attribute) {
        class_1324 instance = this.field_23713.get(attribute);
        if (instance == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute.method_55840());
        }
        return instance;
    }

    /** getValue */
    public double method_26862(class_6880<class_1320> attribute) {
        return method_26865(attribute).method_6194();
    }

    /** createOverride: a fresh instance for one entity with this default's base value, or null when absent */
    public class_1324 method_26863(Consumer<class_1324> updateCallback, class_6880<class_1320> attribute) {
        class_1324 def = this.field_23713.get(attribute);
        if (def == null) return null;
        class_1324 instance = new class_1324(attribute, updateCallback);
        instance.method_6192(def.method_6201());
        return instance;
    }

    /** Every attribute this container has a default for. */
    public Iterable<class_6880<class_1320>> attributes() {
        return this.field_23713.keySet();
    }

    /** Builder */
    public static class class_5133 {
        private final Map<class_6880<class_1320>, class_1324> instances = new LinkedHashMap<>();

        /** add(attribute) with its default value */
        public class_5133 method_26867(class_6880<class_1320> attribute) {
            this.instances.put(attribute, new class_1324(attribute, i -> { }));
            return this;
        }

        /** add(attribute, baseValue) */
        public class_5133 method_26868(class_6880<class_1320> attribute, double baseValue) {
            class_1324 instance = new class_1324(attribute, i -> { });
            instance.method_6192(baseValue);
            this.instances.put(attribute, instance);
            return this;
        }

        /** build */
        public class_5132 method_26866() {
            return new class_5132(new LinkedHashMap<>(this.instances));
        }
    }
}
