// Stand-in for net.minecraft.entity.ai.goal.WanderAroundFarGoal (Minecraft 1.21.1, intermediary class_1394), written for running this project here.
package net.minecraft;

/** WanderAroundFarGoal: wandering that keeps to land (the plain target choice here is the same). */
public class class_1394 extends class_1379 {
    public class_1394(class_1314 mob, double speed) {
        this(mob, speed, 0.001F);
    }

    public class_1394(class_1314 mob, double speed, float probability) {
        super(mob, speed);
    }
}
