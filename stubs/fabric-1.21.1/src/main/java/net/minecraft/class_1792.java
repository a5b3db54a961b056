// Stand-in for net.minecraft.item.Item (Minecraft 1.21.1, intermediary class_1792), written for running this project here.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Item: a kind of item, with its default components (max count, damage) and what using it does. */
public class class_1792 implements class_1935 {
    /** BLOCK_ITEMS: the item of each block that has one */
    public static final Map<class_2248, class_1792> field_8003 = new IdentityHashMap<>();

    /** components: the default components of stacks of this item */
    private final Map<class_9331<?>, Object> field_49245;

    public class_1792(class_1793 settings) {
        this.field_49245 = new LinkedHashMap<>(settings.components);
    }

    /** fromBlock: the block's item, or air */
    public static class_1792 method_7867(class_2248 block) {
        return field_8003.getOrDefault(block, class_1802.field_8162);
    }

    /** useOnBlock: plain items do nothing */
    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    /** useOnEntity: plain items do nothing */
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        return class_1269.field_5811;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    /** getRegistryEntry */
    public class_6880<class_1792> method_40131() {
        return class_7923.field_41178.method_47983(this);
    }

    /** The default components (stand-in: a read-only map). */
    public Map<class_9331<?>, Object> defaultComponents() {
        return java.util.Collections.unmodifiableMap(field_49245);
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41178.method_29113(this).map(class_5321::method_29177).orElse(null);
        return id == null ? getClass().getSimpleName() : id.method_12832();
    }

    /** Settings: the default components and the recipe remainder of an item. */
    public static class class_1793 {
        final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

        public class_1793() {
            components.put(class_9334.field_50071, 64);
        }

        /** component(type, value) */
        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            components.put(type, value);
            return this;
        }

        /** maxCount */
        public class_1793 method_7889(int maxCount) {
            return method_57349(class_9334.field_50071, maxCount);
        }

        /** recipeRemainder */
        public class_1793 method_7896(class_1792 remainder) {
            return this;
        }

        /** food: makes the item edible */
        public class_1793 method_19265(class_4174 food) {
            return method_57349(class_9334.field_50075, food);
        }
    }

    /** TooltipContext: what a tooltip may read (registries). */
    public interface class_9635 {
    }
}
