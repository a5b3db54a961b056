// Stand-in for net.minecraft.sound.SoundCategory (Minecraft 1.21.1, intermediary class_3419), written for running this project here.
package net.minecraft;

/** SoundCategory: the volume slider a sound belongs to (constant names from memory). */
public enum class_3419 {
    /** NEUTRAL */
    field_15254
}
