// Stand-in for net.minecraft.world.biome.Biome (Minecraft 1.21.1, intermediary class_1959), written for running this project here.
package net.minecraft;

/** Biome: the stand-in models no biomes; the type names the biome registry and biome tags. */
public final class class_1959 {
    private class_1959() {
    }
}
