// Stand-in for dev.architectury.registry.level.entity.EntityAttributeRegistry (Architectury API), written for running this project here.
package dev.architectury.registry.level.entity;

import java.util.function.Supplier;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_5132;
import net.minecraft.class_5135;

/**
 * Gives living entity types their default attributes (put into the host's default attribute registry).
 */
public final class EntityAttributeRegistry {
    private EntityAttributeRegistry() {
    }

    public static void register(Supplier<? extends class_1299<? extends class_1309>> type, Supplier<class_5132.class_5133> attribute) {
        class_5135.field_23730.put(type.get(), attribute.get().method_26866());
    }
}
