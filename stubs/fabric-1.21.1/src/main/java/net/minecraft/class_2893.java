// Stand-in for net.minecraft.world.gen.GenerationStep (Minecraft 1.21.1, intermediary class_2893), written for running this project here.
package net.minecraft;

/** GenerationStep: the steps of world generation. */
public final class class_2893 {
    private class_2893() {
    }

    /** Feature: the steps at which placed features generate (only the one the project names). */
    public enum class_2895 {
        /** UNDERGROUND_ORES */
        field_13176
    }
}
