// Stand-in for net.minecraft.world.gen.feature.PlacedFeature (Minecraft 1.21.1, intermediary class_6796), written for running this project here.
package net.minecraft;

/** PlacedFeature: the stand-in generates no world; the type names the placed feature registry (the data lives in worldgen/placed_feature). */
public final class class_6796 {
    private class_6796() {
    }
}
