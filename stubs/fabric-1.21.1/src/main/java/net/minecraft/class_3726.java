// Stand-in for net.minecraft.world.phys.shapes.CollisionContext (Minecraft 1.21.1, intermediary class_3726), written for running this project here.
package net.minecraft;

/** ShapeContext: who asks for a block's shape (an entity, or nobody). */
public interface class_3726 {
    /** of */
    static class_3726 method_16195(class_1297 entity) {
        return new class_3727(entity);
    }
}
