// Stand-in for net.minecraft.world.LocalDifficulty (Minecraft 1.21.1, intermediary class_1266), written for running this project here.
package net.minecraft;

/** LocalDifficulty: the difficulty at a place. */
public class class_1266 {
    public class_1266(class_1267 difficulty, long timeOfDay, long inhabitedTime, float moonSize) {
    }
}
