// Stand-in for net.minecraft.sound.SoundCategory (Minecraft 1.21.1, intermediary class_3419), written for running this project here.
package net.minecraft;

/** SoundCategory: the volume slider a sound belongs to (constant names from memory). */
public enum class_3419 {
    /** MASTER */
    field_15250,
    /** MUSIC */
    field_15253,
    /** RECORDS */
    field_15247,
    /** WEATHER */
    field_15252,
    /** BLOCKS */
    field_15245,
    /** HOSTILE */
    field_15251,
    /** NEUTRAL */
    field_15254,
    /** PLAYERS */
    field_15248,
    /** AMBIENT */
    field_15256,
    /** VOICE */
    field_15246
}
