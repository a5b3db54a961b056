// Stand-in for net.minecraft.entity.SpawnLocation (Minecraft 1.21.1, intermediary class_9168), written for running this project here.
package net.minecraft;

/** SpawnLocation: where a mob type may spawn naturally (on the ground, in water, ...). */
public interface class_9168 {
}
