// Stand-in for net.minecraft.entity.MovementType (Minecraft 1.21.1, intermediary class_1313), written for running this project here.
package net.minecraft;

/** MovementType: what moved an entity (constant names from memory). */
public enum class_1313 {
    /** SELF */
    field_6308
}
