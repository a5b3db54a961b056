// Stand-in for net.minecraft.world.phys.shapes.EntityCollisionContext (Minecraft 1.21.1, intermediary class_3727), written for running this project here.
package net.minecraft;

/** EntityShapeContext: a shape context that remembers the entity asking (null when absent). */
public class class_3727 implements class_3726 {
    public class_3727(class_1297 entity) {
    }
}
