// Stand-in for net.minecraft.entity.SpawnRestriction (Minecraft 1.21.1, intermediary class_1317), written for running this project here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** SpawnRestriction: the natural spawn rule of each mob type: where it spawns, on which heightmap, and its test. */
public final class class_1317 {
    /** RESTRICTIONS */
    private static final Map<class_1299<?>, class_1318> field_6313 = new HashMap<>();

    private class_1317() {
    }

    /** register: a type has at most one rule */
    public static <T extends class_1308> void method_20637(class_1299<T> type, class_9168 location, class_2902.class_2903 heightmapType,
                                                           class_4306<T> predicate) {
        if (field_6313.putIfAbsent(type, new class_1318(heightmapType, location, predicate)) != null) {
            throw new IllegalStateException("Spawn restriction already registered for " + type);
        }
    }

    /** getLocation: unrestricted for a type without a rule */
    public static class_9168 method_6159(class_1299<?> type) {
        class_1318 entry = field_6313.get(type);
        return entry == null ? class_9169.field_48742 : entry.comp_2254();
    }

    /** getHeightmapType */
    public static class_2902.class_2903 method_6160(class_1299<?> type) {
        class_1318 entry = field_6313.get(type);
        return entry == null ? class_2902.class_2903.field_13203 : entry.comp_2253();
    }

    /** canSpawn: the type's test passes (a type without a rule always may) */
    @SuppressWarnings("unchecked")
    public static <T extends class_1297> boolean method_20638(class_1299<T> type, class_5425 world, class_3730 spawnReason, class_2338 pos,
                                                              class_5819 random) {
        class_1318 entry = field_6313.get(type);
        return entry == null || ((class_4306<T>) entry.comp_2255()).test(type, world, spawnReason, pos, random);
    }

    /** Entry */
    public record class_1318(class_2902.class_2903 comp_2253, class_9168 comp_2254, class_4306<?> comp_2255) {
    }

    /** SpawnPredicate */
    @FunctionalInterface
    public interface class_4306<T extends class_1297> {
        boolean test(class_1299<T> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random);
    }
}
