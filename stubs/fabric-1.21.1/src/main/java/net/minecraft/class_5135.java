// Stand-in for net.minecraft.entity.attribute.DefaultAttributeRegistry (Minecraft 1.21.1, intermediary class_5135), written for running this project here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * DefaultAttributeRegistry: the default attributes of each living entity type. Mods add theirs to the map
 * (Fabric's and Architectury's attribute registries do that).
 */
public final class class_5135 {
    /** DEFAULT_ATTRIBUTE_REGISTRY: the game's own types (the player) to begin with */
    public static final Map<class_1299<?>, class_5132> field_23730 =
            new HashMap<>(Map.of(class_1299.field_6097, class_1657.method_26956().method_26866()));

    private class_5135() {
    }

    /** get */
    public static class_5132 method_26873(class_1299<?> type) {
        return field_23730.get(type);
    }
}
