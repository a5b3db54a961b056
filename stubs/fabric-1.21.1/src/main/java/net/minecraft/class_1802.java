// Stand-in for net.minecraft.item.Items (Minecraft 1.21.1, intermediary class_1802), written for running this project here.
package net.minecraft;

/** Items: the vanilla items the project names, registered in the item registry. */
public final class class_1802 {
    private class_1802() {
    }

    /**
     * Unlike vanilla, this register never records a block item in the block-to-item map, and each
     * item gets only the settings written above, so the meats, fish and apples have no food
     * component and the golden apples lack their vanilla rarity.
     */
    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10226(class_7923.field_41178, id, item);
    }

    /** AIR */
    public static final class_1792 field_8162 = register("air", new class_1747(class_2246.field_10124, new class_1792.class_1793()));
    /** BUCKET */
    public static final class_1792 field_8550 = register("bucket", new class_1792(new class_1792.class_1793().method_7889(16)));
    /** WATER_BUCKET */
    public static final class_1792 field_8705 = register("water_bucket", new class_1792(new class_1792.class_1793().method_7896(field_8550).method_7889(1)));
    /** LAVA_BUCKET */
    public static final class_1792 field_8187 = register("lava_bucket", new class_1792(new class_1792.class_1793().method_7896(field_8550).method_7889(1)));
    /** EGG */
    public static final class_1792 field_8803 = register("egg", new class_1792(new class_1792.class_1793().method_7889(16)));
    /** COAL */
    public static final class_1792 field_8713 = register("coal", new class_1792(new class_1792.class_1793()));
    /** CHARCOAL */
    public static final class_1792 field_8665 = register("charcoal", new class_1792(new class_1792.class_1793()));
    /** FLOWER_POT */
    public static final class_1792 field_8469 = register("flower_pot", new class_1747(class_2246.field_10495, new class_1792.class_1793()));

    // The items of the game's #minecraft:meat, #minecraft:fishes and #minecraft:horse_food (what dinosaurs eat).
    /** BEEF */
    public static final class_1792 field_8046 = register("beef", new class_1792(new class_1792.class_1793()));
    /** CHICKEN */
    public static final class_1792 field_8726 = register("chicken", new class_1792(new class_1792.class_1793()));
    /** COOKED_BEEF */
    public static final class_1792 field_8176 = register("cooked_beef", new class_1792(new class_1792.class_1793()));
    /** COOKED_CHICKEN */
    public static final class_1792 field_8544 = register("cooked_chicken", new class_1792(new class_1792.class_1793()));
    /** COOKED_MUTTON */
    public static final class_1792 field_8347 = register("cooked_mutton", new class_1792(new class_1792.class_1793()));
    /** COOKED_PORKCHOP */
    public static final class_1792 field_8261 = register("cooked_porkchop", new class_1792(new class_1792.class_1793()));
    /** COOKED_RABBIT */
    public static final class_1792 field_8752 = register("cooked_rabbit", new class_1792(new class_1792.class_1793()));
    /** MUTTON */
    public static final class_1792 field_8748 = register("mutton", new class_1792(new class_1792.class_1793()));
    /** PORKCHOP */
    public static final class_1792 field_8389 = register("porkchop", new class_1792(new class_1792.class_1793()));
    /** RABBIT */
    public static final class_1792 field_8504 = register("rabbit", new class_1792(new class_1792.class_1793()));
    /** ROTTEN_FLESH */
    public static final class_1792 field_8511 = register("rotten_flesh", new class_1792(new class_1792.class_1793()));
    /** COD */
    public static final class_1792 field_8429 = register("cod", new class_1792(new class_1792.class_1793()));
    /** COOKED_COD */
    public static final class_1792 field_8373 = register("cooked_cod", new class_1792(new class_1792.class_1793()));
    /** COOKED_SALMON */
    public static final class_1792 field_8509 = register("cooked_salmon", new class_1792(new class_1792.class_1793()));
    /** PUFFERFISH */
    public static final class_1792 field_8323 = register("pufferfish", new class_1792(new class_1792.class_1793()));
    /** SALMON */
    public static final class_1792 field_8209 = register("salmon", new class_1792(new class_1792.class_1793()));
    /** TROPICAL_FISH */
    public static final class_1792 field_8846 = register("tropical_fish", new class_1792(new class_1792.class_1793()));
    /** WHEAT */
    public static final class_1792 field_8861 = register("wheat", new class_1792(new class_1792.class_1793()));
    /** SUGAR */
    public static final class_1792 field_8479 = register("sugar", new class_1792(new class_1792.class_1793()));
    /** APPLE */
    public static final class_1792 field_8279 = register("apple", new class_1792(new class_1792.class_1793()));
    /** GOLDEN_CARROT */
    public static final class_1792 field_8071 = register("golden_carrot", new class_1792(new class_1792.class_1793()));
    /** GOLDEN_APPLE */
    public static final class_1792 field_8463 = register("golden_apple", new class_1792(new class_1792.class_1793()));
    /** ENCHANTED_GOLDEN_APPLE */
    public static final class_1792 field_8367 = register("enchanted_golden_apple", new class_1792(new class_1792.class_1793()));
    /** HAY_BLOCK */
    public static final class_1792 field_17528 = register("hay_block", new class_1747(class_2246.field_10359, new class_1792.class_1793()));
}
