// Stand-in for net.minecraft.registry.Registries (Minecraft 1.21.1, intermediary class_7923), written for running this project here.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Registries: the built-in registries, each found by its key. */
public final class class_7923 {
    private static final Map<class_5321<?>, class_2378<?>> BY_KEY = new LinkedHashMap<>();

    private class_7923() {
    }

    private static <T> class_2378<T> simple(class_5321<class_2378<T>> key) {
        class_2370<T> r = new class_2370<>(key);
        BY_KEY.put(key, r);
        return r;
    }

    private static <T> class_7922<T> defaulted(class_5321<class_2378<T>> key, String defaultId) {
        class_2348<T> r = new class_2348<>(defaultId, key);
        BY_KEY.put(key, r);
        return r;
    }

    /** BLOCK */
    public static final class_7922<class_2248> field_41175 = defaulted(class_7924.field_41254, "air");
    /** ITEM */
    public static final class_7922<class_1792> field_41178 = defaulted(class_7924.field_41197, "air");
    /** ENTITY_TYPE */
    public static final class_7922<class_1299<?>> field_41177 = defaulted(class_7924.field_41266, "pig");
    /** FLUID */
    public static final class_7922<class_3611> field_41173 = defaulted(class_7924.field_41270, "empty");
    /** BLOCK_ENTITY_TYPE */
    public static final class_2378<class_2591<?>> field_41181 = simple(class_7924.field_41255);
    /** SCREEN_HANDLER */
    public static final class_2378<class_3917<?>> field_41187 = simple(class_7924.field_41207);
    /** RECIPE_TYPE */
    public static final class_2378<class_3956<?>> field_41188 = simple(class_7924.field_41217);
    /** RECIPE_SERIALIZER */
    public static final class_2378<class_1865<?>> field_41189 = simple(class_7924.field_41216);
    /** SOUND_EVENT */
    public static final class_2378<class_3414> field_41172 = simple(class_7924.field_41225);
    /** ITEM_GROUP */
    public static final class_2378<class_1761> field_44687 = simple(class_7924.field_44688);

    /** DATA_COMPONENT_TYPE */
    public static final class_2378<class_9331<?>> field_49658 = simple(class_7924.field_49659);

    /** The built-in registry with the given key, or null (stand-in lookup, used by the registry manager and DeferredRegister). */
    @SuppressWarnings("unchecked")
    public static <T> class_2378<T> byKey(class_5321<? extends class_2378<T>> key) {
        return (class_2378<T>) BY_KEY.get(key);
    }

    /** Every built-in registry, in creation order (stand-in, for the launcher's report). */
    public static Map<class_5321<?>, class_2378<?>> all() {
        return java.util.Collections.unmodifiableMap(BY_KEY);
    }
}
