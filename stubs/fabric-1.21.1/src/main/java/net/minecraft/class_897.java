// Stand-in for net.minecraft.client.render.entity.EntityRenderer (Minecraft 1.21.1, intermediary class_897), written for running this project here.
package net.minecraft;

/**
 * Draws one kind of entity. The base class draws nothing; subclasses record what they were asked to draw.
 */
public abstract class class_897<T extends class_1297> {
    protected class_897(class_5617.class_5618 ctx) {
    }

    /** render: draws the entity at the top of the given matrix stack (the base draws nothing) */
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
    }

    /** getTexture */
    public abstract class_2960 method_3931(T entity);
}
