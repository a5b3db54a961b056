// Stand-in for net.minecraft.item.Item (Minecraft 1.21.1, intermediary class_1792), written for running this project here.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Item: a kind of item, with its default components (max count, damage) and what using it does. */
public class class_1792 implements class_1935 {
    /** BLOCK_ITEMS: the item of each block that has one */
    public static final Map<class_2248, class_1792> field_8003 = new IdentityHashMap<>();

    /** components: the default components of stacks of this item */
    private final Map<class_9331<?>, Object> field_49245;
    /** recipeRemainder */
    private final class_1792 field_8008;
    /** translationKey */
    private String field_8014;

    public class_1792(class_1793 settings) {
        this.field_49245 = new LinkedHashMap<>(settings.components);
        this.field_8008 = settings.recipeRemainder;
    }

    /** fromBlock: the block's item, or air */
    public static class_1792 method_7867(class_2248 block) {
        return field_8003.getOrDefault(block, class_1802.field_8162);
    }

    /** getRawId */
    public static int method_7880(class_1792 item) {
        return item == null ? 0 : class_7923.field_41178.method_10206(item);
    }

    /** byRawId */
    public static class_1792 method_7875(int id) {
        return class_7923.field_41178.method_10200(id);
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

    /** getMaxCount */
    public int method_7882() {
        Object o = field_49245.get(class_9334.field_50071);
        return o instanceof Integer i ? i : 64;
    }

    /** getDefaultStack */
    public class_1799 method_7854() {
        return new class_1799(this);
    }

    /** getRecipeRemainder */
    public class_1792 method_7858() {
        return field_8008;
    }

    /** hasRecipeRemainder */
    public boolean method_7857() {
        return field_8008 != null;
    }

    /** useOnBlock: passes by default */
    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    /** use: passes by default */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    /** useOnEntity: passes by default */
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        return class_1269.field_5811;
    }

    /** inventoryTick */
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
    }

    /** finishUsing */
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        return stack;
    }

    /** postHit */
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        return false;
    }

    /** appendTooltip */
    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    /** hasGlint */
    public boolean method_7886(class_1799 stack) {
        return false;
    }

    /** getOrCreateTranslationKey */
    protected String method_7869() {
        if (field_8014 == null) {
            class_2960 id = class_7923.field_41178.method_10221(this);
            field_8014 = id.method_42093("item");
        }
        return field_8014;
    }

    /** getTranslationKey */
    public String method_7876() {
        return method_7869();
    }

    /** getTranslationKey(stack) */
    public String method_7866(class_1799 stack) {
        return method_7876();
    }

    /** getName */
    public class_2561 method_7848() {
        return class_2561.method_43471(method_7876());
    }

    /** getName(stack) */
    public class_2561 method_7864(class_1799 stack) {
        return class_2561.method_43471(method_7866(stack));
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41178.method_29113(this).map(class_5321::method_29177).orElse(null);
        return id == null ? getClass().getSimpleName() : id.method_12832();
    }

    /** Settings: the default components and the recipe remainder of an item. */
    public static class class_1793 {
        final Map<class_9331<?>, Object> components = new LinkedHashMap<>();
        class_1792 recipeRemainder;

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

        /** maxDamage: a damageable item stacks to one */
        public class_1793 method_7895(int maxDamage) {
            method_57349(class_9334.field_50072, maxDamage);
            method_57349(class_9334.field_50071, 1);
            return method_57349(class_9334.field_49629, 0);
        }

        /** recipeRemainder */
        public class_1793 method_7896(class_1792 remainder) {
            this.recipeRemainder = remainder;
            return this;
        }

        /** food: makes the item edible */
        public class_1793 method_19265(class_4174 food) {
            return method_57349(class_9334.field_50075, food);
        }

        /** fireproof: recorded only */
        public class_1793 method_24359() {
            return this;
        }
    }

    /** TooltipContext: what a tooltip may read (registries). */
    public interface class_9635 {
        /** DEFAULT */
        class_9635 field_51353 = new class_9635() {
            @Override
            public class_7225.class_7874 method_59527() {
                return null;
            }
        };

        /** getRegistryLookup */
        class_7225.class_7874 method_59527();

        /** create(world) */
        static class_9635 method_59528(class_1937 world) {
            if (world == null) return field_51353;
            return world::method_30349;
        }
    }
}
