// Stand-in for net.minecraft.world.level.LevelReader (Minecraft 1.21.1, intermediary class_4538), written for running this project here.
package net.minecraft;

/** WorldView: a readable world. */
public interface class_4538 extends class_1922 {
    /** isClient */
    boolean method_8608();

    /** getRegistryManager */
    class_5455 method_30349();
}
