// Stand-in for net.minecraft.entity.Flutterer (Minecraft 1.21.1, intermediary class_1432), written for running this project here.
package net.minecraft;

/** Flutterer: an entity that can fly. */
public interface class_1432 {
    /** isInAir */
    boolean method_6581();
}
