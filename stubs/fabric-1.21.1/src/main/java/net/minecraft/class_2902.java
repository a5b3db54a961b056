// Stand-in for net.minecraft.world.Heightmap (Minecraft 1.21.1, intermediary class_2902), written for running this project here.
package net.minecraft;

/** Heightmap: the highest blocks of a column by some rule (the stand-in computes none; the type names the rule). */
public final class class_2902 {
    private class_2902() {
    }

    /** Type (only the one the project names) */
    public enum class_2903 {
        /** MOTION_BLOCKING_NO_LEAVES */
        field_13203
    }
}
