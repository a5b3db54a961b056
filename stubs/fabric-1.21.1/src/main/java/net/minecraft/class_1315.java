// Stand-in for net.minecraft.entity.EntityData (Minecraft 1.21.1, intermediary class_1315), written for running this project here.
package net.minecraft;

/** EntityData: data shared by mobs spawned together, passed through initialize. */
public interface class_1315 {
}
