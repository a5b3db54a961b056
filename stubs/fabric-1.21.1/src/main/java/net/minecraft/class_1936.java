// Stand-in for net.minecraft.world.level.LevelAccessor (Minecraft 1.21.1, intermediary class_1936), written for running this project here.
package net.minecraft;

/** WorldAccess: a world that blocks may read and change (what neighbour updates are given). */
public interface class_1936 extends class_4538, class_1945, class_1924 {
    /** getRandom */
    class_5819 method_8409();

    /** scheduleBlockTick(pos, block, delay) */
    void method_39279(class_2338 pos, class_2248 block, int delay);

    /** addParticle (recorded) */
    void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ);

    /** syncWorldEvent(player, eventId, pos, data) (recorded) */
    void method_8444(class_1657 player, int eventId, class_2338 pos, int data);

    /** syncWorldEvent(eventId, pos, data) */
    default void method_20290(int eventId, class_2338 pos, int data) {
        method_8444(null, eventId, pos, data);
    }

    /** getDifficulty */
    class_1267 method_8407();

    /** getLocalDifficulty */
    class_1266 method_8404(class_2338 pos);
}
