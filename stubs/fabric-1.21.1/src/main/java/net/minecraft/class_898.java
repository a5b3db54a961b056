// Stand-in for net.minecraft.client.render.entity.EntityRenderDispatcher (Minecraft 1.21.1, intermediary class_898), written for running this project here.
package net.minecraft;

import java.util.Collections;
import java.util.Map;

/**
 * Finds each entity's renderer by its type and draws the entity with it.
 */
public class class_898 {
    private Map<class_1299<?>, class_897<?>> renderers = Map.of();

    public class_898() {
    }

    /** Stands in for reload(ResourceManager) (method_14491): makes the renderers from the registered factories. */
    public void reload() {
        this.renderers = class_5619.method_32176(new class_5617.class_5618(this));
    }

    /** The renderers made by the last reload, by entity type (stand-in accessor). */
    public Map<class_1299<?>, class_897<?>> getRenderers() {
        return Collections.unmodifiableMap(this.renderers);
    }

    /** getRenderer: the renderer for the entity's type, or null if none was registered */
    @SuppressWarnings("unchecked")
    public <T extends class_1297> class_897<? super T> method_3953(T entity) {
        return (class_897<? super T>) this.renderers.get(entity.method_5864());
    }

    /** render: draws the entity at (x, y, z) relative to the camera */
    public <E extends class_1297> void method_3954(E entity, double x, double y, double z, float yaw, float tickDelta,
                                                  class_4587 matrices, class_4597 vertexConsumers, int light) {
        class_897<? super E> renderer = method_3953(entity);
        if (renderer == null) throw new IllegalStateException("No renderer registered for " + entity.method_5864());
        matrices.method_22903();
        matrices.method_22904(x, y, z);
        try {
            renderer.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
        } finally {
            matrices.method_22909();
        }
    }
}
