// Stand-in for net.minecraft.enchantment.Enchantments (Minecraft 1.21.1, intermediary class_1893), written for running this project here.
package net.minecraft;

import java.util.List;

/** Enchantments: the keys of the vanilla enchantments the project names (enchantments are data-driven in 1.21). */
public final class class_1893 {
    private class_1893() {
    }

    /** of(id) */
    private static class_5321<class_1887> method_60183(String id) {
        return class_5321.method_29179(class_7924.field_41265, class_2960.method_60656(id));
    }

    /** SILK_TOUCH */
    public static final class_5321<class_1887> field_9099 = method_60183("silk_touch");
    /** FORTUNE */
    public static final class_5321<class_1887> field_9130 = method_60183("fortune");

    /** Stand-in: every key above, for building the in-memory enchantment registry. */
    public static List<class_5321<class_1887>> keys() {
        return List.of(field_9099, field_9130);
    }

    /** Stand-in for the data-driven enchantment registry a world loads: one entry per key above. */
    public static class_2378<class_1887> createRegistry() {
        class_2370<class_1887> registry = new class_2370<>(class_7924.field_41265);
        for (class_5321<class_1887> key : keys()) registry.add(key, new class_1887());
        return registry;
    }
}
