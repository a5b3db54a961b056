// Stand-in for net.minecraft.registry.RegistryKeys (Minecraft 1.21.1, intermediary class_7924), written for running this project here.
package net.minecraft;

/** RegistryKeys: the keys of the registries the project names. */
public final class class_7924 {
    private class_7924() {
    }

    private static <T> class_5321<class_2378<T>> of(String id) {
        return class_5321.method_29180(class_2960.method_60656(id));
    }

    /** ITEM */
    public static final class_5321<class_2378<class_1792>> field_41197 = of("item");
    /** BLOCK */
    public static final class_5321<class_2378<class_2248>> field_41254 = of("block");
    /** FLUID */
    public static final class_5321<class_2378<class_3611>> field_41270 = of("fluid");
    /** ENTITY_TYPE */
    public static final class_5321<class_2378<class_1299<?>>> field_41266 = of("entity_type");
    /** BLOCK_ENTITY_TYPE */
    public static final class_5321<class_2378<class_2591<?>>> field_41255 = of("block_entity_type");
    /** SCREEN_HANDLER */
    public static final class_5321<class_2378<class_3917<?>>> field_41207 = of("menu");
    /** RECIPE_TYPE */
    public static final class_5321<class_2378<class_3956<?>>> field_41217 = of("recipe_type");
    /** RECIPE_SERIALIZER */
    public static final class_5321<class_2378<class_1865<?>>> field_41216 = of("recipe_serializer");
    /** SOUND_EVENT */
    public static final class_5321<class_2378<class_3414>> field_41225 = of("sound_event");
    /** ITEM_GROUP */
    public static final class_5321<class_2378<class_1761>> field_44688 = of("creative_mode_tab");
    /** LOOT_TABLE (a data-driven registry; the key only) */
    public static final class_5321<class_2378<class_52>> field_50079 = of("loot_table");
    /** DATA_COMPONENT_TYPE */
    public static final class_5321<class_2378<class_9331<?>>> field_49659 = of("data_component_type");
    /** ENCHANTMENT (a data-driven registry; the key only) */
    public static final class_5321<class_2378<class_1887>> field_41265 = of("enchantment");
    /** BIOME (the stand-in models no biomes; the key names biome tags) */
    public static final class_5321<class_2378<class_1959>> field_41236 = of("worldgen/biome");
    /** PLACED_FEATURE (a data-driven registry; the key only) */
    public static final class_5321<class_2378<class_6796>> field_41245 = of("worldgen/placed_feature");
}
