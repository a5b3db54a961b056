// Stand-in for net.minecraft.entity.SpawnReason (Minecraft 1.21.1, intermediary class_3730), written for running this project here.
package net.minecraft;

/** SpawnReason: why a mob was spawned (constant names other than the project's from memory). */
public enum class_3730 {
    /** NATURAL */
    field_16459,
    /** TRIGGERED (used by the egg blocks when a mob hatches) */
    field_16461,
    /** SPAWN_EGG */
    field_16465
}
