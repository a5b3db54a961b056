// Stand-in for net.minecraft.entity.mob.PathAwareEntity (Minecraft 1.21.1, intermediary class_1314), written for running this project here.
package net.minecraft;

/** PathAwareEntity: a mob that finds its way with paths (the base of creatures that wander and flee). */
public abstract class class_1314 extends class_1308 {
    protected class_1314(class_1299<? extends class_1314> type, class_1937 world) {
        super(type, world);
    }
}
