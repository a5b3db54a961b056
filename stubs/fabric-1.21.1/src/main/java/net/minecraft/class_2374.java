// Stand-in for net.minecraft.util.math.Position (Minecraft 1.21.1, intermediary class_2374), written for running this project here.
package net.minecraft;

/** Position: three double coordinates. */
public interface class_2374 {
}
