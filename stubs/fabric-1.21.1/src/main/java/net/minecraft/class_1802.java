// Stand-in for net.minecraft.item.Items (Minecraft 1.21.1, intermediary class_1802), written for running this project here.
package net.minecraft;

/** Items: the vanilla items the project names, registered in the item registry. */
public final class class_1802 {
    private class_1802() {
    }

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
}
