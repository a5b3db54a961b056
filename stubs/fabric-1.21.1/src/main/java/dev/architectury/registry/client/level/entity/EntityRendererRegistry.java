// Stand-in for dev.architectury.registry.client.level.entity.EntityRendererRegistry (Architectury API 13), written for running this project here.
package dev.architectury.registry.client.level.entity;

import java.util.function.Supplier;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;
import net.minecraft.class_5619;

/**
 * Registers entity renderers on the client, as Architectury does on Fabric: at once, into the game's renderer
 * factories.
 */
public final class EntityRendererRegistry {
    private EntityRendererRegistry() {
    }

    public static <T extends class_1297> void register(Supplier<? extends class_1299<? extends T>> type, class_5617<T> provider) {
        class_5619.method_32173(type.get(), provider);
    }
}
