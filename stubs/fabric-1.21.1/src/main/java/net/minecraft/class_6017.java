// Stand-in for net.minecraft.util.math.intprovider.IntProvider (Minecraft 1.21.1, intermediary class_6017), written for running this project here.
package net.minecraft;

/** IntProvider: picks an int from a range with a random source. */
public abstract class class_6017 {
}
