// Stand-in for net.minecraft.client.render.entity.EntityRenderers (Minecraft 1.21.1, intermediary class_5619), written for running this project here.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The renderer factory registered for each entity type, and the step that makes the renderers from them.
 */
public final class class_5619 {
    /** RENDERER_FACTORIES */
    private static final Map<class_1299<?>, class_5617<?>> field_27768 = new LinkedHashMap<>();

    private class_5619() {
    }

    /** register */
    public static <T extends class_1297> void method_32173(class_1299<? extends T> type, class_5617<T> factory) {
        field_27768.put(type, factory);
    }

    /** reloadEntityRenderers: one new renderer per registered type */
    public static Map<class_1299<?>, class_897<?>> method_32176(class_5617.class_5618 ctx) {
        Map<class_1299<?>, class_897<?>> renderers = new LinkedHashMap<>();
        field_27768.forEach((type, factory) -> {
            try {
                renderers.put(type, factory.create(ctx));
            } catch (RuntimeException e) {
                throw new IllegalStateException("Failed to create model for " + type, e);
            }
        });
        return renderers;
    }
}
