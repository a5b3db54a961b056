// Stand-in for net.minecraft.client.render.entity.EntityRenderer (Minecraft 1.21.1, intermediary class_897), written for running this project here.
package net.minecraft;

/**
 * Draws one kind of entity. The base class draws nothing; subclasses record what they were asked to draw.
 */
public abstract class class_897<T extends class_1297> {
    /** dispatcher */
    protected final class_898 field_4676;
    /** shadowRadius */
    protected float field_4673;
    /** shadowOpacity */
    protected float field_4672 = 1.0F;

    protected class_897(class_5617.class_5618 ctx) {
        this.field_4676 = ctx.method_32166();
    }

    /** render: draws the entity at the top of the given matrix stack (the base draws nothing) */
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
    }

    /** getTexture */
    public abstract class_2960 method_3931(T entity);

    /** getShadowRadius */
    protected float method_55831(T entity) {
        return this.field_4673;
    }
}
